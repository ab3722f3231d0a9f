/*
 * Builds an activity's dependency component at most once per manager. A mode-0 manager creates a
 * mode-1 manager for the same activity as its host. It then combines the application component
 * with the retained component reached through that host. A mode-1 manager takes its component from
 * a RetainedComponentViewModel fetched from the activity's view model store.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.activity.ComponentActivity;

/**
 * Mode 0 manages the activity component; mode 1 manages the retained component
 * kept in a view model of the activity.
 */
public final class ActivityComponentManager
        implements
            GeneratedComponentManager {
    public final Object lock;

    public final Activity activity;

    /**
     * Mode 0: the mode-1 manager; mode 1: the activity itself. createComponent and
     * getViewModelHolder cast it to ActivityComponentManager, so only mode-0 managers can call
     * them without a ClassCastException.
     */
    public final Object host;

    /**
     * Volatile for the unlocked check in generatedComponent; it holds a ConfigBuilder in mode 0
     * and a RetainedComponentImpl in mode 1.
     */
    public volatile ComponentBase componentInstance;

    public final int mode;

    /**
     * activity0 must also be a ComponentActivity, or the cast that builds the host throws.
     */
    public ActivityComponentManager(final Activity activity0) {
        this.mode = 0;
        this.lock = new Object();
        this.activity = activity0;
        this.host = new ActivityComponentManager(((ComponentActivity) activity0));
    }

    public ActivityComponentManager(final ComponentActivity activity0) {
        super();
        this.mode = 1;
        this.lock = new Object();
        this.activity = activity0;
        this.host = activity0;
    }

    public ConfigBuilder createComponent() {
        // The message tells a bare Application, where no custom class was named, apart from any
        // other class, whose name it prints.
        if (!(this.activity.getApplication() instanceof GeneratedComponentManager)) {
            final String messageTail;
            if (Application.class.equals(this.activity.getApplication().getClass())) {
                messageTail = "Did you forget to specify your Application\'s class name in your manifest\'s <application />\'s android:name attribute?";
            }
            else {
                messageTail = "Found: " + this.activity.getApplication().getClass();
            }
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. " + messageTail);
        }
        else {
            final RetainedComponentImpl retained = (RetainedComponentImpl) (ActivityEntryPoint) LifecycleScope.get(ActivityEntryPoint.class, (ActivityComponentManager) this.host);
            return new ConfigBuilder(retained.appComponent, retained.retainedComponent);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Both branches use double-checked creation: the repeat test inside the lock keeps two
        // racing threads from both building the component.
        switch (this.mode) {
            case 0:
                if ((ConfigBuilder) this.componentInstance == null) {
                    Object lock = this.lock;
                    synchronized (lock) {
                        if ((ConfigBuilder) this.componentInstance == null) {
                            this.componentInstance = this.createComponent();
                        }
                    }
                }
                return (ConfigBuilder) this.componentInstance;
            default:
                if ((RetainedComponentImpl) this.componentInstance == null) {
                    Object lock = this.lock;
                    synchronized (lock) {
                        if ((RetainedComponentImpl) this.componentInstance == null) {
                            // In mode 1 host is the activity, so both arguments are the same
                            // object.
                            final RetainedComponentViewModel viewModel = ((RetainedComponentViewModel) createViewModelProvider(((ComponentActivity) activity), ((ComponentActivity) host)).get(ClassHashes.forClass(RetainedComponentViewModel.class)));
                            this.componentInstance = viewModel.component;
                        }
                    }
                }
                return (RetainedComponentImpl) this.componentInstance;
        }
    }

    /**
     * Extras come from that when it is a DefaultExtrasOwner, else EmptyViewModelExtras.INSTANCE;
     * context goes only to the ViewModelFactory.
     */
    public static FragmentDependencies createViewModelProvider(final ViewModelStoreHolder that, final Context context) {
        Object companion = FragmentDependencies.Companion;
        return new FragmentDependencies(that.getViewModelStore(), new ViewModelFactory(context, 0), that instanceof DefaultExtrasOwner ? ((DefaultExtrasOwner) that).getDefaultViewModelCreationExtras() : EmptyViewModelExtras.INSTANCE);
    }

    public MultiPurposeHelper getViewModelHolder() {
        final ActivityComponentManager retainedManager = (ActivityComponentManager) this.host;
        // Reaches the same view model that mode 1 uses, but returns its helper rather than its
        // component.
        return ((RetainedComponentViewModel) ActivityComponentManager.createViewModelProvider(((ComponentActivity) retainedManager.activity), ((ComponentActivity) retainedManager.host)).get(ClassHashes.forClass(RetainedComponentViewModel.class))).helper;
    }
}
