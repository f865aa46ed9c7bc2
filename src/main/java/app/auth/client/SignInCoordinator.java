/*
 * Drives a separate sign-in client for one API client and feeds its outcome to a SignInHandler.
 * startSignIn replaces any previous sign-in client, tags the setup with a session id, and then
 * either connects or posts a failure when no scopes are required. onConnected asks the client to
 * sign in with this object as its callbacks. dispatchSignInResult posts the response so that
 * handleSignInResult runs on the handler's thread, reports success or failure to the
 * ClientSignInHandler, and then disconnects the sign-in client.
 */
package app.auth.client;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.Set;

import api.ApiClient;
import api.ClientBuilder;
import api.ConnectionFailureListener;
import api.ConnectionListener;
import common.ConnectionStatus;
import looper.ApiHandler;
import remote.SignInCallbacks;
import remote.SignInResponse;
import service.AccountAccess;
import service.AccountResolution;
import service.Checks;
import service.ClientSetup;
import signin.SignInApiClient;
import signin.SignInFactory;

public final class SignInCoordinator extends SignInCallbacks implements ConnectionListener, ConnectionFailureListener {
    /**
     * Builder used for each sign-in client, fixed when the class loads.
     */
    private static final ClientBuilder DEFAULT_CLIENT_FACTORY = SignInFactory.clientBuilder;
    private final Context context;
    private final Handler handler;
    private final ClientSetup settings;
    /**
     * Taken once from the setup at construction. A null or empty set makes startSignIn post a
     * failure instead of connecting.
     */
    private final Set scopes;
    private final ClientBuilder clientFactory;
    /**
     * Null until startSignIn runs; the methods that use it assume startSignIn has already run.
     */
    private SignInApiClient client;
    /**
     * Holds the handler from the latest startSignIn. Results are cast to ClientSignInHandler, so
     * the handler must be of that type.
     */
    private SignInHandler clientHandler;

    public SignInCoordinator(Context context, ApiHandler apiHandler, ClientSetup clientSetup) {
        ClientBuilder clientBuilder = DEFAULT_CLIENT_FACTORY;
        this.context = context;
        this.handler = apiHandler;
        this.settings = clientSetup;
        this.scopes = clientSetup.getRequiredScopes();
        this.clientFactory = clientBuilder;
    }

    static void handleSignInResult(SignInCoordinator signInCoordinator, SignInResponse signInResponse) {
        ConnectionStatus status = signInResponse.getConnectionStatus();
        if (status.isSuccess()) {
            AccountResolution resolution = signInResponse.getAccountResolution();
            // A successful response must carry an account resolution, and it is checked for null
            // before use.
            Checks.checkNotNull(resolution);
            ConnectionStatus resolutionStatus = resolution.getConnectionStatus();
            if (resolutionStatus.isSuccess()) {
                SignInHandler signInHandler = signInCoordinator.clientHandler;
                AccountAccess accountAccess = resolution.getAccountAccess();
                Set set = signInCoordinator.scopes;
                ((ClientSignInHandler) signInHandler).onSignInSuccess(accountAccess, set);
            } else {
                String valueOf = String.valueOf(resolutionStatus);
                Exception exception = new Exception();
                // A successful outer status with a failed account resolution is logged, then
                // reported with the resolution's status rather than the outer one.
                Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exception);
                ((ClientSignInHandler) signInCoordinator.clientHandler).handleSignInFailure(resolutionStatus);
            }
        } else {
            ((ClientSignInHandler) signInCoordinator.clientHandler).handleSignInFailure(status);
        }
        // Runs after every branch, so the sign-in client is disconnected once any result is
        // handled.
        signInCoordinator.client.disconnect();
    }

    static SignInHandler getClientHandler(SignInCoordinator signInCoordinator) {
        return signInCoordinator.clientHandler;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.client.disconnect();
    }

    public final void startSignIn(SignInHandler signInHandler) {
        ApiClient apiClient = this.client;
        if (apiClient != null) {
            // Disconnects the previous sign-in client before a new one is built.
            apiClient.disconnect();
        }
        // The session id is this coordinator's identity hash, so repeated sign-ins from one
        // coordinator share the same id.
        Integer sessionId = Integer.valueOf(System.identityHashCode(this));
        ClientSetup clientSetup = this.settings;
        clientSetup.setSessionId(sessionId);
        ClientBuilder clientBuilder = this.clientFactory;
        Context context = this.context;
        Handler handler = this.handler;
        this.client = (SignInApiClient) clientBuilder.buildClient(context, handler.getLooper(), clientSetup, clientSetup.getSignInOptions(), this, this);
        // Set before connecting, so callbacks from the new client find the current handler.
        this.clientHandler = signInHandler;
        Set set = this.scopes;
        if (set == null || set.isEmpty()) {
            // The failure is posted rather than run inline, so the handler learns of it only after
            // startSignIn returns.
            handler.post(new ClientStartFailure(this));
        } else {
            this.client.connect();
        }
    }

    @Override
    public final void onConnected() {
        this.client.signIn(this);
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus connectionStatus) {
        SignInHandler signInHandler = this.clientHandler;
        ((ClientSignInHandler) signInHandler).handleSignInFailure(connectionStatus);
    }

    public final void dispatchSignInResult(SignInResponse signInResponse) {
        SignInResultRunnable signInResultRunnable = new SignInResultRunnable(this, signInResponse);
        // Posting moves the result onto the handler's thread before handleSignInResult reads the
        // coordinator's fields.
        this.handler.post(signInResultRunnable);
    }

    /**
     * Does nothing when no client has been built yet.
     */
    public final void stopClient() {
        ApiClient apiClient = this.client;
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }
}
