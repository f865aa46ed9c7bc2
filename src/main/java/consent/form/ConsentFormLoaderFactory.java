/*
 * Creates a ConsentFormLoader that shares the given builder source and uses the shared background
 * executor.
 */
package consent.form;

import checks.NullChecks;

import java.util.concurrent.Executor;

public final class ConsentFormLoaderFactory implements InstanceFactory {
    private final InstanceSource builderSource;

    public ConsentFormLoaderFactory(InstanceSource builderSource) {
        this.builderSource = builderSource;
    }

    @Override
    public final Object create() {
        Executor executor = ThreadUtils.backgroundExecutor;
        // Fails here, at creation time, if the shared background executor is null, instead of
        // later inside the loader.
        NullChecks.checkNotNull(executor);
        return new ConsentFormLoader(builderSource, executor);
    }
}
