/*
 * Serves as the activity-level Hilt component and holds the application component and the retained
 * component. From these it builds the view-model key map, a view-model component builder and a
 * fragment component builder. getHiltInternalFactoryFactory passes the key map and the view-model
 * builder to Hilt's default view-model factory, which uses the keys to decide which view models it
 * builds itself. Fragment components get this instance as well as both providers.
 */
package unnamed;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

public final class ConfigBuilder
    implements DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        ActivityComponent,
        GeneratedComponent,
        MainScreenInjector,
        SplashScreenInjector,
        SettingsScreenInjector,
        LanguageScreenInjector,
        OnboardingScreenInjector,
        DetailsScreenInjector,
        MatchScreenInjector,
        TeamScreenInjector,
        LeagueScreenInjector,
        PlayerScreenInjector,
        NewsScreenInjector {
  public final ConfigBuilder self = this;

  /**
   * Application-level provider passed to every view-model and fragment builder made here.
   */
  public final ApplicationComponentImpl primaryProvider;

  /**
   * Retained component passed alongside the primary provider to the same builders.
   */
  public final RetainedComponentImpl fallbackProvider;

  public ConfigBuilder(ApplicationComponentImpl primaryProvider, RetainedComponentImpl fallbackProvider) {
    this.primaryProvider = primaryProvider;
    this.fallbackProvider = fallbackProvider;
  }

  /**
   * The keys are the class names of the @HiltViewModel classes, the first seven as the release
   * build names them.
   */
  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // The capacity of 13 matches the thirteen entries added below (seven short names, three
    // news-related names and three home-screen names).
    MapBuilder<String, Boolean> buildBaseConfig = MapBuilder.newMapBuilder(13);
    // All keys map to the same Boolean.TRUE.
    Boolean enabled = Boolean.TRUE;
    buildBaseConfig.put("ks2", enabled);
    buildBaseConfig.put("ts2", enabled);
    buildBaseConfig.put("mf3", enabled);
    buildBaseConfig.put("bi3", enabled);
    buildBaseConfig.put("vb4", enabled);
    buildBaseConfig.put("gw4", enabled);
    buildBaseConfig.put("i36", enabled);
    // The news, highlights and shorts view models, under the names this build gives them.
    buildBaseConfig.put("unnamed.NewsViewModel", enabled);
    buildBaseConfig.put("unnamed.HighlightsViewModel", enabled);
    buildBaseConfig.put("unnamed.ShortsViewModel", enabled);
    // The home screen's view models, which take repositories (ViewModelDependencies provides them).
    buildBaseConfig.put("unnamed.HomeViewModel", enabled);
    buildBaseConfig.put("unnamed.HomeIssueViewModel", enabled);
    buildBaseConfig.put("unnamed.LiveMatchesViewModel", enabled);
    // LazyClassKeyMap keeps the string keys and lets the result be read as a Class-keyed map,
    // matching a class by its name when it is looked up.
    return LazyClassKeyMap.of(buildBaseConfig.build());
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Returns a new builder on every call, each holding the same two providers.
    return new ViewModelDependencies.Builder(this.primaryProvider, this.fallbackProvider);
  }

  /**
   * The result pairs the class-key map with a view-model component builder over both providers.
   */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Both the key map and the builder are built again on every call, and nothing here caches
    // them.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Unlike the view-model builder, the fragment builder also receives this instance, so fragment
    // components are built beneath this activity component.
    return new FragmentComponentImpl.Builder(this.primaryProvider, this.fallbackProvider, this);
  }
}
