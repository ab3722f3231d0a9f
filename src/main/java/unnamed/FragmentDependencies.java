package unnamed;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies the application's singleton component to its component manager.
 */
public final class FragmentDependencies implements ComponentSupplier {
    public final InjectableApplication application;

    public FragmentDependencies(InjectableApplication application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new ApplicationComponentImpl(new ApplicationContextModule(application));
    }
}
