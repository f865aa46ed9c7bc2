/*
 * Posted by SignInCoordinator when there are no scopes to sign in with. It fails the client's
 * sign-in with status code 4.
 */
package app.auth.client;

import common.ConnectionStatus;

final class ClientStartFailure implements Runnable {
    final SignInCoordinator coordinator;

    ClientStartFailure(SignInCoordinator signInCoordinator) {
        this.coordinator = signInCoordinator;
    }

    @Override
    public final void run() {
        SignInHandler clientHandler = SignInCoordinator.getClientHandler(this.coordinator);
        ConnectionStatus connectionStatus = new ConnectionStatus(4);
        // The cast requires the handler given to startSignIn to be a ClientSignInHandler.
        ClientSignInHandler clientSignInHandler = (ClientSignInHandler) clientHandler;
        clientSignInHandler.handleSignInFailure(connectionStatus);
    }
}
