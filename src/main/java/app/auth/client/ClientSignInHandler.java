/*
 * Tracks the sign-in state of one API client, keyed by its ApiKey in the manager's client map. A
 * successful sign-in stores the account and scopes. The remote service is requested only after
 * both that and markSignInReady have happened; whichever comes second triggers the request,
 * through onSignInSuccess or sendPendingSignIn. Failures are either posted to the manager's
 * handler or passed straight to the client entry's onConnectionFailed.
 */
package app.auth.client;

import android.util.Log;

import java.util.Set;

import api.ApiClient;
import common.ConnectionStatus;
import service.AccountAccess;
import service.BindingReportCallbacks;

final class ClientSignInHandler implements BindingReportCallbacks, SignInHandler {
    final ApiManager manager;
    private final ApiClient clientSettings;
    private final ApiKey apiKey;
    private AccountAccess signInClient;
    private Set scopes;
    /**
     * Set by markSignInReady. Until then, onSignInSuccess only stores its arguments.
     */
    private boolean signInReady;

    static void sendPendingSignIn(ClientSignInHandler clientSignInHandler) {
        if (clientSignInHandler.signInReady) {
            AccountAccess accountAccess = clientSignInHandler.signInClient;
            if (accountAccess != null) {
                // Uses the stored scopes. These are non-null whenever signInClient is, because
                // onSignInSuccess sets both together.
                clientSignInHandler.clientSettings.getRemoteService(accountAccess, clientSignInHandler.scopes);
            }
        }
    }

    public final void onSignInSuccess(AccountAccess accountAccess, Set set) {
        // A null account or a null scope set is treated as a failure with status code 4.
        if (accountAccess != null) {
            if (set != null) {
                this.signInClient = accountAccess;
                this.scopes = set;
                if (this.signInReady) {
                    this.clientSettings.getRemoteService(accountAccess, set);
                    return;
                }
                return;
            }
        }
        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
        handleSignInFailure(new ConnectionStatus(4));
    }

    public ClientSignInHandler(ApiManager apiManager, ApiClient apiClient, ApiKey apiKey) {
        this.manager = apiManager;
        this.signInClient = null;
        this.scopes = null;
        this.signInReady = false;
        this.clientSettings = apiClient;
        this.apiKey = apiKey;
    }

    static ApiClient getClientSettings(ClientSignInHandler clientSignInHandler) {
        return clientSignInHandler.clientSettings;
    }

    static ApiKey getApiKey(ClientSignInHandler clientSignInHandler) {
        return clientSignInHandler.apiKey;
    }

    static void markSignInReady(ClientSignInHandler clientSignInHandler) {
        clientSignInHandler.signInReady = true;
    }

    @Override
    public final void onSignInFailed(ConnectionStatus connectionStatus) {
        ApiManager apiManager = this.manager;
        // Posted to the manager's handler rather than handled here, so ServiceConnectRunnable
        // processes the failure on that handler's thread.
        ApiManager.getHandler(apiManager).post(new ServiceConnectRunnable(this, connectionStatus));
    }

    public final void handleSignInFailure(ConnectionStatus connectionStatus) {
        ClientEntry clientEntry = (ClientEntry) ApiManager.getClientMap(this.manager).get(this.apiKey);
        // Does nothing when the client is no longer in the manager's map.
        if (clientEntry != null) {
            clientEntry.onConnectionFailed(connectionStatus);
        }
    }
}
