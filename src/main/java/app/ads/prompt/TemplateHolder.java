package app.ads.prompt;

import android.view.ViewGroup;

import com.caldazo.ads.TemplateView;

/**
 * Pairs a template view with the container it sits in; both are fixed when constructed.
 */
public final class TemplateHolder {
    public final TemplateView templateView;
    public final ViewGroup container;

    public TemplateHolder(TemplateView templateView, ViewGroup viewGroup) {
        this.templateView = templateView;
        this.container = viewGroup;
    }
}
