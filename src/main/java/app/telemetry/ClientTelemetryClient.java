/*
 * Defines how the telemetry client finds and binds its service: the start action, the service
 * descriptor, required features and extra request arguments. createServiceInterface turns the
 * bound binder into a TelemetryServiceProxy, which TelemetryRequestCallback later gets through
 * getService.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.auth.client.ClientSettings;
import app.auth.client.ConnectionFailedListener;
import app.client.ConnectionCallbacks;
import app.client.ServiceClient;
import app.client.TelemetryOptions;
import app.common.Feature;
import app.internal.TelemetryFeatures;

public final class ClientTelemetryClient extends ServiceClient {
    private final TelemetryOptions optionsSource;

    public ClientTelemetryClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, TelemetryOptions options, ClientSettings clientSettings, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, connectionCallbacks, clientSettings, connectionFailedListener);
        this.optionsSource = options;
    }

    @Override
    protected final boolean usesTelemetryService() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        IInterface obj = null;
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (localInterface instanceof TelemetryServiceProxy) {
                obj = localInterface;
            } else {
                obj = new TelemetryServiceProxy(binder);
            }
        }
        return obj;
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return TelemetryFeatures.FEATURES;
    }

    @Override
    protected final Bundle getServiceRequestExtraArgs() {
        // The options given at construction are serialized into the Bundle sent with the service
        // request.
        return this.optionsSource.toBundle();
    }
}
