package app.ads.prompt;

import android.view.ViewGroup;

import adsdk.NativeAdLoadedListener;
import nativead.NativeAd;

import com.caldazo.ads.TemplateView;

/**
 * Pairs a template view with the container it sits in; both are fixed when constructed. A loaded
 * native ad is bound to the template, which then replaces the container's views and shows it.
 */
public final class TemplateHolder implements NativeAdLoadedListener {
    public final TemplateView templateView;
    public final ViewGroup container;

    public TemplateHolder(TemplateView templateView, ViewGroup viewGroup) {
        this.templateView = templateView;
        this.container = viewGroup;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        templateView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(templateView);
        container.setVisibility(ViewGroup.VISIBLE);
    }
}
