/*
 * Carries one TelemetryData from sendTelemetry to the connected client, writes it through the
 * service proxy, then completes the task.
 */
package app.telemetry;

import app.api.ApiClient;
import app.auth.client.ClientCallback;
import app.client.TelemetryData;
import app.tasks.TaskCompletionSource;

public final class TelemetryRequestCallback implements ClientCallback {
    public final TelemetryData request;

    public TelemetryRequestCallback(TelemetryData data) {
        this.request = data;
    }

    @Override
    public final void execute(ApiClient client, TaskCompletionSource completionSource) {
        // Assumes the client is a ClientTelemetryClient whose service is a TelemetryServiceProxy;
        // anything else fails the cast.
        TelemetryServiceProxy service = (TelemetryServiceProxy)((ClientTelemetryClient) client).getService();
        service.writeRequest(this.request);
        // Completes with null, only after writeRequest has returned without throwing.
        completionSource.setResult(null);
    }
}
