/*
 * Holds a native ad's target container, unit id, numeric type and listener, with equality and
 * hashing over all four fields, so two requests built from the same values compare equal.
 */
package com.caldazo.ads;

import adsdk.AdListener;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

final class NativeAdRequest {
  private ViewGroup parent;
  private String unitId;
  private int type;
  private AdListener listener;

  @Override
  public final int hashCode() {
    // Folds the four fields with the usual multiplier 31; parent, unitId and listener must be
    // non-null here because each is dereferenced, whereas equals accepts nulls.
    return ((((this.parent.hashCode() * 31) + this.unitId.hashCode()) * 31 + this.type) * 31)
        + this.listener.hashCode();
  }

  public NativeAdRequest(ViewGroup parent, String unitId, int type, AdListener listener) {
    this.parent = parent;
    this.unitId = unitId;
    this.type = type;
    this.listener = listener;
  }

  public final AdListener getListener() {
    return this.listener;
  }

  public final ViewGroup getParent() {
    return this.parent;
  }

  public final int getType() {
    return this.type;
  }

  public final String getUnitId() {
    return this.unitId;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NativeAdRequest)) return false;
    NativeAdRequest other = (NativeAdRequest) o;
    // Intrinsics.areEqual compares with equals and treats two nulls as equal.
    if (!Intrinsics.areEqual(this.parent, other.parent)) return false;
    if (!Intrinsics.areEqual(this.unitId, other.unitId)) return false;
    if (this.type != other.type) return false;
    if (!Intrinsics.areEqual(this.listener, other.listener)) return false;
    return true;
  }

  @Override
  public final String toString() {
    // Produces text like NativeAdRequest(parent=..., unitId=..., type=2, listener=...), using each
    // field's own toString.
    StringBuilder sb = new StringBuilder("NativeAdRequest(parent=");
    sb.append(this.parent);
    sb.append(", unitId=");
    sb.append(this.unitId);
    sb.append(", type=");
    sb.append(this.type);
    sb.append(", listener=");
    sb.append(this.listener);
    sb.append(")");
    return sb.toString();
  }
}
