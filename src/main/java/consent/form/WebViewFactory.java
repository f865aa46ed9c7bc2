/*
 * Creates a ConsentWebView from a form context, the shared main-thread handler and a new bridge,
 * so script calls on the view are posted to the main thread.
 */
package consent.form;

import android.os.Handler;

import checks.NullChecks;

public final class WebViewFactory implements InstanceFactory {
    private final InstanceSource contextSource;
    private final InstanceSource bridgeSource;

    public WebViewFactory(InstanceSource contextSource, JsBridgeFactory bridgeSource) {
        this.contextSource = contextSource;
        this.bridgeSource = bridgeSource;
    }

    @Override
    public final ConsentWebView create() {
        FormContext context = (FormContext) this.contextSource.create();

        Handler handler = ThreadUtils.mainHandler;
        NullChecks.checkNotNull(handler);

        // This cast always succeeds, because the constructor only accepts a JsBridgeFactory for
        // this source.
        JsBridge safeBridge = ((JsBridgeFactory) bridgeSource).create();
        return new ConsentWebView(context, handler, safeBridge);
    }
}
