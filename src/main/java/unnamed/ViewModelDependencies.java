/*
 * Acts as Hilt's per-view-model component. Builder collects the SavedStateHandle and
 * ViewModelLifecycle, and build checks that both were given before it creates the component.
 * HiltViewModelFactory then asks the component for its map of view-model providers. Each map entry
 * constructs a new view model every time it is called, wiring in repositories from the application
 * component or fresh HighlightsRepository instances. No assisted view models are registered.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component, one per Hilt view model, with the view model's SavedStateHandle.
 * Its maps hold the providers of the @HiltViewModel classes keyed by ConfigBuilder.
 */
public final class ViewModelDependencies
        implements ViewModelComponent,
            GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * The source of the shared repository providers and of the application context module.
     */
    public final ApplicationComponentImpl component;

    public final RetainedComponentImpl repositoryProvider;

    public final SavedStateHandle savedStateHandle;

    public ViewModelDependencies(ApplicationComponentImpl component, RetainedComponentImpl repositoryProvider, SavedStateHandle savedStateHandle) {
        this.component = component;
        this.repositoryProvider = repositoryProvider;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The 6 is the expected entry count that sizes the builder, and it matches the puts below.
        MapBuilder<String, Provider<ViewModel>> providers = MapBuilder.newMapBuilder(6);
        // Keys are fully qualified class names, and LazyClassKeyMap matches them against a
        // requested class's name, so a misspelled key simply never matches.
        providers.put("unnamed.NewsViewModel", () -> new NewsViewModel(new HighlightsRepository(ApiClients.INSTANCE.backendApi())));
        // The highlights-based view models each get a new HighlightsRepository on every creation,
        // while the ones below share providers from the component.
        providers.put("unnamed.HighlightsViewModel", () -> new HighlightsViewModel(new HighlightsRepository(ApiClients.INSTANCE.backendApi())));
        providers.put("unnamed.ShortsViewModel", () -> new ShortsViewModel(new HighlightsRepository(ApiClients.INSTANCE.backendApi())));
        // These take their repositories from the application component's providers, plus the
        // Application for context.
        providers.put("unnamed.HomeViewModel", () -> new HomeViewModel(component.leagueFixturesRepositoryProvider.get(), application()));
        providers.put("unnamed.HomeIssueViewModel", () -> new HomeIssueViewModel(component.leagueFixturesRepositoryProvider.get(), component.fixturesRepositoryProvider.get(), application()));
        providers.put("unnamed.LiveMatchesViewModel", () -> new LiveMatchesViewModel(component.leagueFixturesRepositoryProvider.get(), application()));
        return LazyClassKeyMap.of(providers.build());
    }

    /**
     * Reads the Application from the module that the application component was built with.
     */
    private Application application() {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty because no view model here uses assisted injection.
        return Collections.emptyMap();
    }

    public static final class Builder implements ViewModelComponentBuilder {
        public final ApplicationComponentImpl component;

        public final RetainedComponentImpl repositoryProvider;

        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle viewModelLifecycle;

        public Builder(ApplicationComponentImpl component, RetainedComponentImpl repositoryProvider) {
            this.component = component;
            this.repositoryProvider = repositoryProvider;
        }

        @Override
        public Builder savedStateHandle(SavedStateHandle savedStateHandle) {
            // checkNotNull throws at once on null, so a missing handle fails here rather than
            // inside a view model.
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        @Override
        public Builder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Both setters must have run before build, and if either is missing, this throws
            // IllegalStateException naming the class.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelDependencies(component, repositoryProvider, savedStateHandle);
        }
    }
}
