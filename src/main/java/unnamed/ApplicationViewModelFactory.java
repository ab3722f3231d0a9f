package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

/**
 * Factory that creates view models, passing an {@link Application} to those that take one.
 * The application comes from the constructor or, when that is absent, from the creation extras.
 */
public final class ApplicationViewModelFactory extends ModelFactory {

    /**
     * Never set by this class.
     */
    public static ApplicationViewModelFactory instance;

    /**
     * Key under which the creation extras carry the {@link Application}.
     */
    public static final ExtrasKey APPLICATION_KEY = new ExtrasKey(15);

    public final Application application;

    public ApplicationViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final LifecycleModel create(Class modelClass, ExtrasBundle extras) {
        if (application != null) {
            // if application is provided in constructor we ignore value from extras because as by
            // contract we are prioritising value provided manually
            return create(modelClass);
        }

        ExtrasKey key = APPLICATION_KEY;
        Application application = (Application) extras.values.get(key);
        if (application != null) {
            return createWithApplication(modelClass, application);
        }
        if (!BaseViewModel.class.isAssignableFrom(modelClass)) {
            return ModelInstantiator.newInstance(modelClass);
        }
        IllegalArgs.raise("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }

    @Override
    public final LifecycleModel create(Class modelClass) {
        Application application = this.application;
        if (application != null) {
            return createWithApplication(modelClass, application);
        }
        Unsupported.raise(
                "AndroidViewModelFactory constructed with empty "
                        + "constructor works only with create(modelClass: Class<T>, extras: CreationExtras)."
        );
        return null;
    }

    public final LifecycleModel createWithApplication(Class modelClass, Application app) {
        // A BaseViewModel subclass must have a public constructor taking Application. All four
        // reflection failures are raised with the cause attached.
        if (BaseViewModel.class.isAssignableFrom(modelClass)) {
            LifecycleModel model;
            try {
                model = (LifecycleModel) modelClass.getConstructor(Application.class).newInstance(app);
            } catch (NoSuchMethodException exception) {
                RuntimeFailures.raise(StringJoin.join("Cannot create an instance of ", modelClass), exception);
                return null;
            } catch (IllegalAccessException exception) {
                RuntimeFailures.raise(StringJoin.join("Cannot create an instance of ", modelClass), exception);
                return null;
            } catch (InstantiationException exception) {
                RuntimeFailures.raise(StringJoin.join("Cannot create an instance of ", modelClass), exception);
                return null;
            } catch (InvocationTargetException exception) {
                RuntimeFailures.raise(StringJoin.join("Cannot create an instance of ", modelClass), exception);
                return null;
            }
            return model;
        }
        // Classes outside BaseViewModel are left to the base factory.
        return super.create(modelClass);
    }
}
