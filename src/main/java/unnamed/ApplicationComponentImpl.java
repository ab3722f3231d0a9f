package unnamed;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * The singleton component. Its providers hand out the application-wide instances; the settings
 * store is one instance, read as preferencesProvider, appPreferencesProvider and themePrefsProvider,
 * and the following view model is one instance that Home, Following and See all leagues share.
 */
public final class ApplicationComponentImpl implements AppComponent {
    public final ApplicationContextModule applicationContextModule;

    public final ApplicationComponentImpl self = this;

    public final Provider<AdManagerState> preferencesProvider;

    public final Provider<AdManagerState> appPreferencesProvider;

    public final Provider<AdManagerState> themePrefsProvider;

    public final Provider<FollowingViewModel> followingViewModelProvider;

    public final Provider<LeagueFixturesRepository> leagueFixturesRepositoryProvider;

    public final Provider<FixturesRepository> fixturesRepositoryProvider;

    public ApplicationComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<AdManagerState>(this, 0));
        this.appPreferencesProvider = this.preferencesProvider;
        this.themePrefsProvider = this.preferencesProvider;
        this.followingViewModelProvider = DoubleCheck.provider(new SwitchingProvider<FollowingViewModel>(this, 1));
        this.leagueFixturesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LeagueFixturesRepository>(this, 2));
        this.fixturesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FixturesRepository>(this, 3));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentImpl.Builder(this);
    }

    /**
     * No module disables the fragment getContext fix, so the set is empty.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Creates the instance of binding id; the scoped providers above wrap it so it is made once.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
        public final ApplicationComponentImpl component;

        public final int id;

        public SwitchingProvider(ApplicationComponentImpl component, int id) {
            this.component = component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                case 0:
                    return (T) new AdManagerState(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
                case 1:
                    return (T) new FollowingViewModel(new FixturesRepository(ApiClients.INSTANCE.backendApi()), ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule));
                case 2:
                    // The football API carries the api_token remote setting with every request.
                    return (T) new LeagueFixturesRepository(ApiClients.INSTANCE.footballApi(() -> AppConfig.apiToken));
                case 3:
                    return (T) new FixturesRepository(ApiClients.INSTANCE.backendApi());
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
