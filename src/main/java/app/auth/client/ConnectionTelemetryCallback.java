/*
 * Times one API call and reports its outcome as a telemetry record when the task completes. create
 * decides up front whether the call may be logged. It checks the global config and, for a
 * connected ServiceClient, the per-client allow and deny lists and call cap. onComplete repeats
 * these checks, maps the task result to status and error codes, and passes the record with
 * batching limits to ApiManager.reportTelemetry. Start times are captured only when timing is
 * enabled, and a zero start time later turns timing off.
 */
package app.auth.client;

import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

import api.ApiStatusException;
import common.ConnectionStatus;
import service.MethodCallRecord;
import service.RootTelemetryConfig;
import service.ServiceClient;
import service.TelemetryConfig;
import service.TelemetryConfigManager;
import tasks.TaskCompleteListener;
import tasks.TaskResult;

final class ConnectionTelemetryCallback implements TaskCompleteListener {
    private final ApiManager apiManager;
    private final int requestId;
    private final ApiKey apiKey;
    /**
     * Wall-clock start in milliseconds, or 0 when timing was off at creation. onComplete treats 0
     * as timing disabled.
     */
    private final long startTime;
    /**
     * Elapsed-realtime start, used for the duration because this clock does not jump when the wall
     * clock is changed.
     */
    private final long startElapsed;

    // Returns the client's telemetry config if this method key may still be logged, else null.
    private static TelemetryConfig findLoggableConfig(ClientEntry clientEntry, ServiceClient serviceClient, int methodKey) {
        TelemetryConfig config = serviceClient.getTelemetryConfig();
        if (config != null && config.isCallTelemetryEnabled()) {
            // An allow list takes precedence: when one is present, the deny list is not consulted.
            int[] allowedKeys = config.getAllowedMethodKeys();
            // Stays true only if the key is found; each loop sets it to false once it runs past
            // the end.
            boolean matched = true;
            if (allowedKeys != null) {
                int length = allowedKeys.length;
                int index = 0;
                while (true) {
                    if (index < length) {
                        if (allowedKeys[index] != methodKey) {
                            index++;
                            continue;
                        }
                    } else {
                        matched = false;
                    }
                    // Example: with allowed keys {3, 7}, methodKey 5 runs off the end, so matched
                    // becomes false and null is returned. With methodKey 7, the loop breaks at
                    // index 1 and checking continues.
                    if (!matched) {
                        return null;
                    }
                    break;
                }
            } else {
                int[] disallowedKeys = config.getDisallowedMethodKeys();
                if (disallowedKeys != null) {
                    int length = disallowedKeys.length;
                    int index = 0;
                    while (true) {
                        if (index < length) {
                            if (disallowedKeys[index] != methodKey) {
                                index++;
                                continue;
                            }
                        } else {
                            matched = false;
                        }
                        // For the deny list a match rejects the key, so this test is the inverse
                        // of the allow-list branch.
                        if (matched) {
                            return null;
                        }
                        break;
                    }
                }
            }
            // The attempt count must be below maxCallsLogged. For example, a cap of 10 admits
            // counts 0 through 9.
            if (clientEntry.getAttempts() < config.getMaxCallsLogged()) {
                return config;
            }
        }
        return null;
    }

    ConnectionTelemetryCallback(ApiManager apiManager, int requestId, ApiKey apiKey, long startTime, long startElapsed) {
        this.apiManager = apiManager;
        this.requestId = requestId;
        this.apiKey = apiKey;
        this.startTime = startTime;
        this.startElapsed = startElapsed;
    }

    static ConnectionTelemetryCallback create(ApiManager apiManager, int requestId, ApiKey apiKey) {
        // No record is made before the manager is ready.
        if (!apiManager.isReady()) {
            return null;
        }
        RootTelemetryConfig rootConfig = TelemetryConfigManager.getInstance().getConfig();
        boolean timingEnabled;
        // When there is no global config, the call is still logged, with timing on.
        if (rootConfig != null) {
            if (!rootConfig.isCallTelemetryEnabled()) {
                return null;
            }
            timingEnabled = rootConfig.isTimingEnabled();
            ClientEntry clientEntry = apiManager.getClient(apiKey);
            if (clientEntry != null) {
                // Clients that are not ServiceClient instances produce no callback here and no
                // record later.
                if (!(clientEntry.getClient() instanceof ServiceClient)) {
                    return null;
                }
                ServiceClient serviceClient = (ServiceClient) clientEntry.getClient();
                // Per-client filtering applies only once the client has connection info and is not
                // mid-connection; otherwise the global timing flag stands.
                if (serviceClient.hasConnectionInfo() && !serviceClient.isConnecting()) {
                    TelemetryConfig config = findLoggableConfig(clientEntry, serviceClient, requestId);
                    if (config == null) {
                        return null;
                    }
                    // The count rises only for calls that pass the filter, which is what caps
                    // logging in findLoggableConfig.
                    clientEntry.incrementAttempts();
                    timingEnabled = config.isTimingEnabled();
                }
            }
        } else {
            timingEnabled = true;
        }
        // Both start values are 0 when timing is off.
        return new ConnectionTelemetryCallback(apiManager, requestId, apiKey, timingEnabled ? System.currentTimeMillis() : 0L, timingEnabled ? SystemClock.elapsedRealtime() : 0L);
    }

    @Override
    public final void onComplete(TaskResult task) {
        ApiManager apiManager = this.apiManager;
        // The readiness and global enable checks are repeated at completion, so a change since
        // create stops the record.
        if (!apiManager.isReady()) {
            return;
        }
        RootTelemetryConfig rootConfig = TelemetryConfigManager.getInstance().getConfig();
        if (rootConfig != null && !rootConfig.isCallTelemetryEnabled()) {
            return;
        }
        ClientEntry clientEntry = apiManager.getClient(this.apiKey);
        // A client that has left the map, or is not a ServiceClient, produces no record.
        if (clientEntry != null && clientEntry.getClient() instanceof ServiceClient) {
            ServiceClient serviceClient = (ServiceClient) clientEntry.getClient();
            long startTime = this.startTime;
            // Timing stays on only if a start time was captured.
            boolean timingEnabled = startTime > 0L;
            int minApkVersion = serviceClient.getMinApkVersion();
            int version;
            int batchPeriodMillis;
            int maxCalls;
            if (rootConfig != null) {
                timingEnabled &= rootConfig.isTimingEnabled();
                batchPeriodMillis = rootConfig.getBatchPeriodMillis();
                maxCalls = rootConfig.getMaxCallsPerBatch();
                version = rootConfig.getVersion();
                if (serviceClient.hasConnectionInfo() && !serviceClient.isConnecting()) {
                    // This check sees the count already raised by create. For example, with a cap
                    // of 10 and 9 prior attempts, create passes and raises the count to 10, so
                    // this check returns null and no record is sent.
                    TelemetryConfig config = findLoggableConfig(clientEntry, serviceClient, this.requestId);
                    if (config == null) {
                        return;
                    }
                    timingEnabled = config.isTimingEnabled() && startTime > 0L;
                    maxCalls = config.getMaxCallsLogged();
                }
            } else {
                // Defaults when there is no global config: 5000 ms batches, version 0, and at most
                // 100 calls.
                batchPeriodMillis = 5000;
                version = 0;
                maxCalls = 100;
            }
            int statusCode;
            int errorCode;
            // Codes: success gives 0 and 0, cancellation gives 100 and -1, and a non-status
            // exception gives 101 and -1. A status exception supplies its status code, plus its
            // connection status's error code when one exists, else -1.
            if (task.isSuccessful()) {
                statusCode = 0;
                errorCode = 0;
            } else if (task.isCanceled()) {
                statusCode = 100;
                errorCode = -1;
            } else {
                Exception exception = task.getException();
                if (exception instanceof ApiStatusException) {
                    Status status = ((ApiStatusException) exception).getStatus();
                    statusCode = status.m();
                    ConnectionStatus connectionStatus = status.c();
                    errorCode = connectionStatus == null ? -1 : connectionStatus.getErrorCode();
                } else {
                    statusCode = 101;
                    errorCode = -1;
                }
            }
            long endTime;
            int duration;
            if (timingEnabled) {
                endTime = System.currentTimeMillis();
                // The elapsed-time difference in milliseconds is narrowed to int.
                duration = (int) (SystemClock.elapsedRealtime() - this.startElapsed);
            } else {
                startTime = 0L;
                endTime = 0L;
                // -1 marks an untimed call, and both timestamps are then 0.
                duration = -1;
            }
            apiManager.reportTelemetry(new MethodCallRecord(this.requestId, statusCode, errorCode, startTime, endTime, null, null, minApkVersion, duration), version, batchPeriodMillis, maxCalls);
        }
    }
}
