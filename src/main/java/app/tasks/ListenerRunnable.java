/*
 * Runs on the wrapper's executor and, while holding the wrapper's lock, hands the completed task
 * to the stored listener if it is still set.
 */
package app.tasks;

final class ListenerRunnable implements Runnable {
    final SuccessListenerWrapper owner;
    final Task task;

    ListenerRunnable(SuccessListenerWrapper wrapper, Task task) {
        this.owner = wrapper;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (SuccessListenerWrapper.getLock(this.owner)) {
            SuccessListenerWrapper owner = this.owner;
            if (SuccessListenerWrapper.getListener(owner) != null) {
                SuccessListenerWrapper.getListener(owner).onComplete(task);
            }
        }
    }
}
