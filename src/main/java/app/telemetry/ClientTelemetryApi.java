/*
 * Lets app code send TelemetryData through a client that a factory builds. sendTelemetry wraps the
 * data in a callback, tags the call with the telemetry feature, and hands it to doWrite, returning
 * the resulting Task.
 */
package app.telemetry;

import android.content.Context;

import app.api.Api;
import app.api.ApiSettings;
import app.api.ClientKey;
import app.api.GoogleApi;
import app.auth.client.ApiCallBuilder;
import app.auth.client.ApiCalls;
import app.client.TelemetryData;
import app.client.TelemetryOptions;
import app.internal.TelemetryFeatures;
import app.tasks.Task;

public final class ClientTelemetryApi extends GoogleApi {
    public static final int defaultFlags = 0;
    private static final Api API;

    static {
        // Built once per class load. Together with the factory, it tells the base API how to
        // create ClientTelemetryClient instances.
        ClientKey clientKey = new ClientKey();
        API = new Api("ClientTelemetry.API", new TelemetryClientFactory(), clientKey);
    }

    public ClientTelemetryApi(Context context) {
        super(context, ClientTelemetryApi.API, TelemetryOptions.defaults, ApiSettings.DEFAULT);
    }

    public final Task sendTelemetry(TelemetryData data) {
        ApiCallBuilder builder = ApiCalls.builder();
        // Cleared before setFeatures, so the call carries the telemetry feature.
        builder.clearFeatures();
        builder.setFeatures(TelemetryFeatures.FEATURE);
        builder.run(new TelemetryRequestCallback(data));
        return this.doWrite(builder.build());
    }
}
