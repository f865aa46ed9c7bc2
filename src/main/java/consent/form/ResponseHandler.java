/*
 * A handler for a typed response with a JSON payload, which names the executor its callbacks
 * should run on.
 */
package consent.form;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface ResponseHandler {
    Executor getCallbackExecutor();

    boolean onResponse(String responseType, JSONObject jsonObject);
}
