/*
 * A WebView that holds a JavaScript bridge and a loaded flag, both reached through static
 * accessors, and runs script calls by posting them to its handler.
 */
package consent.form;

import android.os.Handler;
import android.webkit.WebView;

public final class ConsentWebView extends WebView {
    private final Handler handler;
    private final JsBridge bridge;
    private boolean loaded;

    public ConsentWebView(FormContext context, Handler handler, JsBridge bridge) {
        super(context);
        this.loaded = false;
        this.handler = handler;
        this.bridge = bridge;
    }

    static JsBridge getBridge(ConsentWebView webView) {
        return webView.bridge;
    }

    static void markLoaded(ConsentWebView webView) {
        webView.loaded = true;
    }

    static boolean isLoaded(ConsentWebView webView) {
        return webView.loaded;
    }

    /**
     * Builds the script by joining the parts as text. For example, callJs("setData", "{\"a\":1}")
     * gives setData({"a":1});. So arg must already be a valid script expression. Evaluation
     * happens later, on the handler's thread.
     */
    public final void callJs(String fnName, String arg) {
        String script = fnName + "(" + arg + ");";
        Runnable task = () -> ScriptRunner.evaluate(this, script);
        this.handler.post(task);
    }
}
