/*
 * Dagger Hilt's activity-retained component holds the application component and a single lazily
 * created ActivityRetainedLifecycle, and it hands out a new ActivityBuilder on each request.
 * Builder needs a SavedStateHandleHolder and ActivityBuilder needs an Activity. Each rejects a
 * null argument in its setter and fails in build if its input was never set. Builder's build
 * creates this component from the application component. ActivityBuilder's build creates a
 * ConfigBuilder from the application component and this component.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The activity-retained component: one per activity, kept across configuration changes in a view
 * model of the activity. It builds the activity components (ConfigBuilder).
 */
public final class RetainedComponentImpl
        implements ActivityRetainedComponent,
            GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Passed unchanged to each ActivityBuilder this component creates.
     */
    public final ApplicationComponentImpl appComponent;

    public final RetainedComponentImpl retainedComponent = this;

    public final Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public RetainedComponentImpl(ApplicationComponentImpl appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck creates the lifecycle on the first get and returns that same instance
        // afterwards, so every caller of getActivityRetainedLifecycle on this component shares one
        // lifecycle.
        this.lifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call gives a new builder tied to this instance, so every component it builds
        // reaches the same retained component.
        return new ActivityBuilder(appComponent, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycleProvider.get();
    }

    public static final class Builder implements ActivityRetainedComponentBuilder {
        public final ApplicationComponentImpl appComponent;

        public SavedStateHandleHolder savedStateHandleHolder;

        public Builder(ApplicationComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Builder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // Preconditions.checkNotNull throws a NullPointerException for a null holder here in
            // the setter, not later in build.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Throws an IllegalStateException when savedStateHandleHolder was never set.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new RetainedComponentImpl(appComponent);
        }
    }

    public static final class ActivityBuilder implements ActivityComponentBuilder {
        public final ApplicationComponentImpl appComponent;

        public final RetainedComponentImpl retainedComponent;

        public Activity activity;

        public ActivityBuilder(ApplicationComponentImpl appComponent, RetainedComponentImpl retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityBuilder activity(Activity activity) {
            // A null activity fails here with a NullPointerException.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ConfigBuilder build() {
            // Throws an IllegalStateException if activity was never set, so build cannot run
            // before activity().
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ConfigBuilder(appComponent, retainedComponent);
        }
    }
}
