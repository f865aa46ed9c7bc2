/*
 * A feature-checked API call that runs a stored request against a connected client and settles a
 * TaskCompleter with the result or error. doExecute takes the client from the ClientEntry and
 * passes it, with the completer, to the request's controller. Status failures become an
 * ApiStatusException or a ResolvableStatusException, runtime errors are set directly, and
 * DeadObjectException is rethrown to the caller. The two feature queries answer from the stored
 * FeatureHolder.
 */
package app.auth.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.ApiClient;
import api.ApiStatusException;
import api.ResolvableStatusException;
import base.ExceptionMapper;
import common.FeatureInfo;
import tasks.TaskCompleter;

public final class ApiCallTask extends FeatureCheckedCall {
    private final TaskCompleter completer;
    private final ExceptionMapper exceptionMapper;
    private final FeatureHolder request;

    public ApiCallTask(int callType, FeatureHolder featureHolder, TaskCompleter taskCompleter, ExceptionMapper exceptionMapper) {
        super(callType);
        this.completer = taskCompleter;
        this.request = featureHolder;
        this.exceptionMapper = exceptionMapper;
        // Call type 2 may not carry an auto-resolving request; such a call fails at construction.
        if (callType == 2 && featureHolder.isAutoResolving()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void onStatusFailure(Status status) {
        // Here getClass serves only to throw for a null mapper; the mapping itself is done in the
        // next line.
        this.exceptionMapper.getClass();
        // A status for which status.o() is true becomes the resolvable subclass; any other status
        // becomes the plain exception.
        ApiStatusException exception = status.o() ? new ResolvableStatusException(status) : new ApiStatusException(status);
        this.completer.setException(exception);
    }

    @Override
    public final void onRuntimeError(RuntimeException runtimeException) {
        this.completer.setException(runtimeException);
    }

    @Override
    public final void completeWith(TaskNotifier taskNotifier, boolean flag) {
        taskNotifier.complete(this.completer, flag);
    }

    @Override
    public final void doExecute(ClientEntry clientEntry) throws DeadObjectException {
        TaskCompleter taskCompleter = this.completer;
        try {
            // lets the checked exceptions below be caught
            if (false) {
                throw (DeadObjectException) null;
            }
            FeatureHolder featureHolder = this.request;
            ApiClient client = clientEntry.getClient();
            // The cast requires the FeatureHolder given to the constructor to be a
            // FeatureCheckedRequest.
            MixedController.getCall(((FeatureCheckedRequest) featureHolder).requestHolder).execute(client, taskCompleter);
        } catch (DeadObjectException e) {
            // Rethrown without settling the completer, unlike the other failures.
            throw e;
        } catch (RemoteException e) {
            // Other remote errors are turned into a status and reported through onStatusFailure.
            onStatusFailure(BaseApiCall.toStatus(e));
        } catch (RuntimeException e) {
            taskCompleter.setException(e);
        }
    }

    @Override
    public final boolean requiresFeatureResolution(ClientEntry clientEntry) {
        return this.request.isAutoResolving();
    }

    @Override
    public final FeatureInfo[] getRequiredFeatures(ClientEntry clientEntry) {
        return this.request.getFeatures();
    }
}
