/*
 * Runs on the manager's handler to act on a sign-in result. On success it marks sign-in ready and
 * then either sends the pending sign-in or requests the service with no account. On failure it
 * reports the status to the client entry.
 */
package app.auth.client;

import android.util.Log;

import common.ConnectionStatus;

final class ServiceConnectRunnable implements Runnable {
    final ClientSignInHandler owner;
    final ConnectionStatus signInResult;

    ServiceConnectRunnable(ClientSignInHandler clientSignInHandler, ConnectionStatus connectionStatus) {
        this.owner = clientSignInHandler;
        this.signInResult = connectionStatus;
    }

    @Override
    public final void run() {
        ClientSignInHandler owner = this.owner;
        ClientEntry clientEntry = (ClientEntry) ApiManager.getClientMap(owner.manager).get(ClientSignInHandler.getApiKey(owner));
        // Skipped when the client has left the manager's map.
        if (clientEntry == null) {
            return;
        }
        ConnectionStatus result = this.signInResult;
        if (result.isSuccess()) {
            ClientSignInHandler.markSignInReady(owner);
            // Clients that need sign-in wait for the account from onSignInSuccess. Other clients
            // request the service at once, with their own scopes.
            if (ClientSignInHandler.getClientSettings(owner).requiresSignIn()) {
                ClientSignInHandler.sendPendingSignIn(owner);
                return;
            }
            try {
                ClientSignInHandler.getClientSettings(owner).getRemoteService(null, ClientSignInHandler.getClientSettings(owner).getScopes());
                return;
            } catch (SecurityException e) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                ClientSignInHandler.getClientSettings(owner).disconnectWithReason("Failed to get service from broker.");
                clientEntry.reportFailure(new ConnectionStatus(10), null);
                return;
            }
        }
        clientEntry.reportFailure(result, null);
    }
}
