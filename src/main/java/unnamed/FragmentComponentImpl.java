package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/**
 * The fragment component, one per fragment. appComponent and singletonComponent are the same
 * application component.
 */
public final class FragmentComponentImpl
        implements FragmentComponent,
            GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            TeamSquadFragmentInjector,
            TeamTableFragmentInjector,
            FixtureInjector,
            HeadToHeadFragmentInjector,
            LineUpFragmentInjector,
            InfoFragmentInjector,
            LeagueFollowingFragmentInjector,
            LeagueDetailsFragmentInjector,
            NewsFragmentInjector,
            FragmentInjector,
            WorldCupEntryPoint,
            LeagueTableComponent {
    public final ApplicationComponentImpl appComponent;

    public final ApplicationComponentImpl singletonComponent;

    public final RetainedComponentImpl retainedComponent;

    public final ConfigBuilder activityComponent;

    public FragmentComponentImpl(ApplicationComponentImpl appComponent, RetainedComponentImpl retainedComponent, ConfigBuilder activityComponent) {
        this.appComponent = appComponent;
        this.singletonComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(Fragment fragment) {
    }

    public static final class Builder implements FragmentComponentBuilder {
        public final ApplicationComponentImpl appComponent;

        public final RetainedComponentImpl retainedComponent;

        public final ConfigBuilder activityComponent;

        public Fragment fragment;

        public Builder(ApplicationComponentImpl appComponent, RetainedComponentImpl retainedComponent, ConfigBuilder activityComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public Builder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponentImpl build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, retainedComponent, activityComponent);
        }
    }
}
