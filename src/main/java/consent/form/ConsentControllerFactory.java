/*
 * Puts a consent controller together on each create call, pulling a status store, an info updater
 * and a form loader from the three sources it was given.
 */
package consent.form;

public final class ConsentControllerFactory implements InstanceFactory {
    private final InstanceSource infoSource;
    private final InstanceSource formSource;
    private final InstanceSource loaderSource;

    public ConsentControllerFactory(InstanceSource infoSource, ConsentInfoUpdaterFactory formSource, InstanceSource loaderSource) {
        this.infoSource = infoSource;
        this.formSource = formSource;
        this.loaderSource = loaderSource;
    }

    @Override
    public final Object create() {
        ConsentStatusStore info = (ConsentStatusStore)this.infoSource.create();
        // This cast always succeeds, because the constructor only accepts a
        // ConsentInfoUpdaterFactory for this source.
        ConsentInfoUpdater formLoader = ((ConsentInfoUpdaterFactory)this.formSource).create();
        ConsentFormLoader loader = (ConsentFormLoader)this.loaderSource.create();

        return new ConsentController(info, formLoader, loader);
    }
}
