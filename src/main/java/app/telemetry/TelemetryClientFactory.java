/*
 * Creates a ClientTelemetryClient for the Api declared in ClientTelemetryApi, passing every
 * argument through unchanged.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import app.api.ApiClient;
import app.api.ApiClientFactory;
import app.api.ApiOptions;
import app.auth.client.ClientSettings;
import app.auth.client.ConnectionFailedListener;
import app.client.ConnectionCallbacks;
import app.client.TelemetryOptions;

final class TelemetryClientFactory extends ApiClientFactory {
    TelemetryClientFactory() {
    }

    @Override
    public final ApiClient createClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ApiOptions options, ClientSettings clientSettings, ConnectionFailedListener listener) {
        // The options must be TelemetryOptions; any other ApiOptions type throws
        // ClassCastException here.
        return new ClientTelemetryClient(context, looper, connectionCallbacks, (TelemetryOptions) options, clientSettings, listener);
    }
}
