/*
 * Renders a native ad inside a themed template inflated from a layout chosen by an XML attribute.
 * The constructor inflates that layout into this frame, onFinishInflate caches its child views,
 * and setNativeAd fills them from the ad. setNativeAd applies AdManager's custom color when one is
 * set and picks one of star rating, price or store for the secondary slot. It then hands the ad to
 * NativeAdView.
 */
package com.caldazo.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.prompt.AdStyleables;
import app.util.ThemeColors;

import com.caldazo.walkr.theme.ThemeIcon;
import com.caldazo.walkr.theme.ThemeRectColorView;
import com.caldazo.walkr.theme.ThemeRectRelativeLayout;
import com.caldazo.walkr.theme.ThemeTextView;
import nativead.MediaView;
import nativead.NativeAd;
import nativead.NativeAdImage;
import nativead.NativeAdView;

public class TemplateView extends FrameLayout {
  private NativeAdView nativeAdView;
  private ThemeTextView headlineView;
  private ThemeTextView bodyView;
  private TextView callToActionView;
  private ImageView iconView;
  private View starRatingView;
  private ThemeRectRelativeLayout callToActionContainer;
  private ThemeTextView priceView;
  private MediaView mediaView;

  public TemplateView(Context context, AttributeSet attrs) {
    super(context, attrs);

    int layout;

    // Reads the template's layout from the first AdTemplate attribute, falling back to
    // R.layout.ad_small when the XML sets none.
    TypedArray attributes =
        context.getTheme().obtainStyledAttributes(attrs, AdStyleables.AdTemplate, 0, 0);

    try {
      layout = attributes.getResourceId(0, R.layout.ad_small);
    } finally {
      // Recycling in finally returns the TypedArray to the pool even if reading the attribute
      // throws.
      attributes.recycle();
    }

    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Passing this as root attaches the inflated children directly under this frame.
    inflater.inflate(layout, this);
  }

  @Override
  public final void onFinishInflate() {
    // Caches child views once so setNativeAd need not look them up; each field is null if the
    // chosen layout lacks that id.
    super.onFinishInflate();
    nativeAdView = findViewById(R.id.nativeAdView);
    iconView = findViewById(R.id.native_ad_icon);
    headlineView = findViewById(R.id.native_ad_headline);
    bodyView = findViewById(R.id.native_ad_body);
    priceView = findViewById(R.id.native_ad_price);
    callToActionContainer = findViewById(R.id.native_ad_call_to_action_container);
    callToActionView = findViewById(R.id.native_ad_call_to_action);
    mediaView = findViewById(R.id.native_ad_media);
    starRatingView = findViewById(R.id.native_ad_stars);
  }

  // Binds the given native ad to this template's views.
  public final void setNativeAd(NativeAd nativeAd) {
    Double starRating = nativeAd.getStarRating();
    String price = nativeAd.getPrice();
    String store = nativeAd.getStore();

    String headline = nativeAd.getHeadline();
    String body = nativeAd.getBody();
    String cta = nativeAd.getCallToAction();
    NativeAdImage icon = nativeAd.getIcon();

    // Registers the asset views with NativeAdView before setNativeAd at the end attaches the ad to
    // them.
    nativeAdView.setCallToActionView(callToActionContainer);
    nativeAdView.setHeadlineView(headlineView);
    nativeAdView.setMediaView(mediaView);

    // -1024 marks that no custom color is set
    if (AdManager.getCustomColor() != -1024) {
      int color = AdManager.getCustomColor();
      // Background stars are tinted with the same color at 0.3 alpha, while filled stars get it at
      // full strength.
      int fadeColor = ThemeColors.withAlpha(color, 0.3F);
      headlineView.setCustomColor(color);
      callToActionContainer.setStartColor(color);
      ((ThemeRectColorView) findViewById(R.id.ad_stars_bg)).setColor(color);
      ((ThemeIcon) findViewById(R.id.star1_bg)).setTintColor(fadeColor);
      ((ThemeIcon) findViewById(R.id.star2_bg)).setTintColor(fadeColor);
      ((ThemeIcon) findViewById(R.id.star3_bg)).setTintColor(fadeColor);
      ((ThemeIcon) findViewById(R.id.star4_bg)).setTintColor(fadeColor);
      ((ThemeIcon) findViewById(R.id.star5_bg)).setTintColor(fadeColor);
      ((ThemeIcon) findViewById(R.id.star1)).setTintColor(color);
      ((ThemeIcon) findViewById(R.id.star2)).setTintColor(color);
      ((ThemeIcon) findViewById(R.id.star3)).setTintColor(color);
      ((ThemeIcon) findViewById(R.id.star4)).setTintColor(color);
      ((ThemeIcon) findViewById(R.id.star5)).setTintColor(color);
    }

    // Rating takes precedence over price and store; only one of the three fills the secondary
    // slot, and priceView doubles as the store view.
    if (starRating != null) {
      priceView.setVisibility(View.GONE);
      starRatingView.setVisibility(View.VISIBLE);
      int stars = starRating.intValue();
      // Example: 3.6 gives stars 3 and a fraction of about 0.6, so star5 is hidden and star4
      // becomes a half star; 4.05 gives a fraction of 0.05, so star5 is simply hidden, leaving
      // four full stars.
      boolean hasHalf = (starRating - stars) > 0.1;
      ThemeIcon partialStar;
      // A whole part of 0, 5 or any value outside 1 to 4 matches no branch, so all five stars stay
      // as laid out.
      if (stars == 4) {
        partialStar = findViewById(R.id.star5);
        if (!hasHalf) {
          partialStar.setVisibility(View.INVISIBLE);
        } else {
          partialStar.setResId(R.drawable.ic_half);
        }
      } else if (stars == 3) {
        findViewById(R.id.star5).setVisibility(View.INVISIBLE);
        partialStar = findViewById(R.id.star4);
        if (!hasHalf) {
          partialStar.setVisibility(View.INVISIBLE);
        } else {
          partialStar.setResId(R.drawable.ic_half);
        }
      } else if (stars == 2) {
        findViewById(R.id.star5).setVisibility(View.INVISIBLE);
        findViewById(R.id.star4).setVisibility(View.INVISIBLE);
        partialStar = findViewById(R.id.star3);
        if (!hasHalf) {
          partialStar.setVisibility(View.INVISIBLE);
        } else {
          partialStar.setResId(R.drawable.ic_half);
        }
      } else if (stars == 1) {
        findViewById(R.id.star5).setVisibility(View.INVISIBLE);
        findViewById(R.id.star4).setVisibility(View.INVISIBLE);
        findViewById(R.id.star3).setVisibility(View.INVISIBLE);
        partialStar = findViewById(R.id.star2);
        if (!hasHalf) {
          partialStar.setVisibility(View.INVISIBLE);
        } else {
          partialStar.setResId(R.drawable.ic_half);
        }
      }
    } else if ((price != null) && !price.isEmpty()) {
      nativeAdView.setPriceView(priceView);
      priceView.setVisibility(View.VISIBLE);
      starRatingView.setVisibility(View.GONE);
      priceView.setText(price);
    } else if ((store != null) && !store.isEmpty()) {
      nativeAdView.setStoreView(priceView);
      priceView.setVisibility(View.VISIBLE);
      starRatingView.setVisibility(View.GONE);
      priceView.setText(store);
    } else {
      priceView.setVisibility(View.GONE);
      starRatingView.setVisibility(View.GONE);
    }

    headlineView.setText(headline);
    bodyView.setText(body);
    callToActionView.setText(cta);
    nativeAdView.setBodyView(bodyView);

    // A missing icon collapses its view with GONE rather than leaving an empty gap.
    if (icon != null) {
      iconView.setVisibility(View.VISIBLE);
      iconView.setImageDrawable(icon.getDrawable());
    } else {
      iconView.setVisibility(View.GONE);
    }

    // Called last so every view registered above, including the price or store view, is in place
    // when the ad is bound.
    nativeAdView.setNativeAd(nativeAd);
  }
}
