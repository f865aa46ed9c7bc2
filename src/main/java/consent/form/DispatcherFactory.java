/*
 * Creates a TaskDispatcher that runs on the shared background executor, and fails if that executor
 * is null.
 */
package consent.form;

import checks.NullChecks;

import java.util.concurrent.Executor;

public final class DispatcherFactory implements InstanceFactory {
    @Override
    public final Object create() {
        Executor executor = ThreadUtils.backgroundExecutor;
        NullChecks.checkNotNull(executor);
        return new TaskDispatcher(executor);
    }
}
