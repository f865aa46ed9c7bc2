/*
 * A call of type 4 that removes its descriptor from the client's request map and, when no record
 * was held, sets the task result to false. A RemoteException fails the completer with an
 * ApiStatusException, and a runtime error fails it directly. A DeadObjectException is reported as
 * a status failure and then rethrown. completeWith is empty, so the completer is settled only
 * inside doExecute.
 */
package app.auth.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.ApiStatusException;
import common.FeatureInfo;
import tasks.TaskCompleter;

public final class ApiCallWithDescriptor extends FeatureCheckedCall {
    protected final TaskCompleter completer;
    public final ApiDescriptor descriptor;

    public ApiCallWithDescriptor(ApiDescriptor apiDescriptor, TaskCompleter taskCompleter) {
        super(4);
        this.completer = taskCompleter;
        this.descriptor = apiDescriptor;
    }

    @Override
    public final void onStatusFailure(Status status) {
        ApiStatusException exception = new ApiStatusException(status);
        this.completer.setException(exception);
    }

    @Override
    public final void onRuntimeError(RuntimeException runtimeException) {
        this.completer.setException(runtimeException);
    }

    @Override
    public final void doExecute(ClientEntry clientEntry) throws DeadObjectException {
        try {
            // lets the checked exceptions below be caught
            if (false) {
                throw (DeadObjectException) null;
            }
            removeAndExecute(clientEntry);
        } catch (DeadObjectException e) {
            // Unlike ApiCallTask, this class fails the completer before the exception is rethrown.
            onStatusFailure(BaseApiCall.toStatus(e));
            throw e;
        } catch (RemoteException e) {
            onStatusFailure(BaseApiCall.toStatus(e));
        } catch (RuntimeException e) {
            this.completer.setException(e);
        }
    }

    @Override
    public final void completeWith(TaskNotifier taskNotifier, boolean flag) {
    }

    @Override
    public final boolean requiresFeatureResolution(ClientEntry clientEntry) {
        // Both feature queries only look the descriptor up. When no record is held, they report no
        // resolution and no features.
        if (((RequestRecord) clientEntry.getRequests().get(this.descriptor)) != null) {
            throw null;
        }
        return false;
    }

    @Override
    public final FeatureInfo[] getRequiredFeatures(ClientEntry clientEntry) {
        if (((RequestRecord) clientEntry.getRequests().get(this.descriptor)) != null) {
            throw null;
        }
        return null;
    }

    public final void removeAndExecute(ClientEntry clientEntry) {
        if (((RequestRecord) clientEntry.getRequests().remove(this.descriptor)) != null) {
            throw null;
        }
        // Reached only when the map held no record. The result is false, not an error.
        this.completer.setResult(Boolean.FALSE);
    }
}
