/*
 * Runs on the cancel wrapper's executor and, while holding its lock, cancels the stored listener's
 * task source through ContinuationRelay.cancel if the listener is still set.
 */
package app.tasks;

final class UnregisterRunnable implements Runnable {
    final CancellationListenerWrapper owner;

    UnregisterRunnable(CancellationListenerWrapper wrapper) {
        this.owner = wrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (CancellationListenerWrapper.getLock(this.owner)) {
            CancellationListenerWrapper owner = this.owner;
            if (CancellationListenerWrapper.getListener(owner) != null) {
                ((ContinuationRelay) CancellationListenerWrapper.getListener(owner)).cancel();
            }
        }
    }
}
