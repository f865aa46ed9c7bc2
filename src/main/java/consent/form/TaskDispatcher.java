/*
 * Wraps an event name, a JSON string and handlers in a ResponseTask and runs it on the executor,
 * so postTask returns before any handler runs.
 */
package consent.form;

import java.util.concurrent.Executor;

public final class TaskDispatcher {
    private final Executor executor;

    TaskDispatcher(Executor executor) {
        this.executor = executor;
    }

    public final void postTask(String eventName, String jsonString, ResponseHandler... handlers) {
        ResponseTask task = new ResponseTask(eventName, jsonString, handlers);
        executor.execute(task);
    }

    public final Executor getExecutor() {
        return executor;
    }
}
