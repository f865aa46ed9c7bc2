/*
 * Bundles an API call, its request id and its handle; the constructor accepts only an ApiCallTask.
 */
package app.auth.client;

import api.ApiHandle;

public final class ApiRequest {
    public final BaseApiCall apiCall;
    public final int requestId;
    public final ApiHandle callback;

    public ApiRequest(ApiCallTask apiCallTask, int requestId, ApiHandle apiHandle) {
        this.apiCall = apiCallTask;
        this.requestId = requestId;
        this.callback = apiHandle;
    }
}
