/*
 * Wraps a single ad unit id as a value object whose equality, hash and text form all derive from
 * that id alone.
 */
package com.caldazo.ads;

import kotlin.jvm.internal.Intrinsics;

final class UnitAdRequest {
  private String unitId;

  @Override
  public final String toString() {
    return "UnitAdRequest(unitId=" + this.unitId + ")";
  }

  public UnitAdRequest(String unitId) {
    this.unitId = unitId;
  }

  public final String getUnitId() {
    return this.unitId;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UnitAdRequest)) return false;
    UnitAdRequest other = (UnitAdRequest) o;
    if (!Intrinsics.areEqual(this.unitId, other.unitId)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Throws NullPointerException for a null id, though equals accepts one.
    return this.unitId.hashCode();
  }
}
