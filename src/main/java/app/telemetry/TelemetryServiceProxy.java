/*
 * Writes TelemetryData into a Parcel from the base proxy and sends it over the binder under the
 * telemetry service descriptor.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.Parcel;

import app.client.TelemetryData;
import app.internal.ServiceProxy;

public final class TelemetryServiceProxy extends ServiceProxy {
    TelemetryServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    public final void writeRequest(TelemetryData data) {
        Parcel parcel = obtainParcel();
        // Presence marker: 0 for null, otherwise 1 followed by the data
        if (data == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // Flag 0 writes the data with default Parcelable write flags.
            data.writeToParcel(parcel, 0);
        }
        transact(parcel);
    }
}
