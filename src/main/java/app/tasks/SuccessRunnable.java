/*
 * Reads the task's result and passes it to the ListController's listener, cast to
 * ContinuationRelay, whose onSuccess stores it in the relay's task source. The listener check and
 * the call both happen under the controller's lock.
 */
package app.tasks;

final class SuccessRunnable implements Runnable {
    final ListController owner;
    final Task task;

    SuccessRunnable(ListController listController, Task task) {
        this.owner = listController;
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (ListController.getLock(this.owner)) {
            ListController owner = this.owner;
            if (ListController.getListener(owner) != null) {
                OnSuccessListener listener = ListController.getListener(owner);
                Object result = task.getResult();
                ((ContinuationRelay) listener).onSuccess(result);
            }
        }
    }
}
