/*
 * Carries a sign-in response onto the coordinator's handler and runs handleSignInResult there;
 * dispatchSignInResult posts it.
 */
package app.auth.client;

import remote.SignInResponse;

final class SignInResultRunnable implements Runnable {
    final SignInCoordinator coordinator;
    final SignInResponse result;

    SignInResultRunnable(SignInCoordinator signInCoordinator, SignInResponse signInResponse) {
        this.coordinator = signInCoordinator;
        this.result = signInResponse;
    }

    @Override
    public final void run() {
        SignInCoordinator.handleSignInResult(this.coordinator, this.result);
    }
}
