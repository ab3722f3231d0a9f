package unnamed;

/**
 * One object implements every listed entry point and injector, backed by an app-level provider and
 * a retained provider.
 */
public final class ConfigBuilder
    implements ActivityEntryPoint,
        FragmentBuilderEntryPoint,
        ViewBuilderEntryPoint,
        ViewModelKeysEntryPoint,
        ActivityComponentMarker,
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

  public final AppComponentImpl primaryProvider;

  public final RetainedComponentImpl fallbackProvider;

  public ConfigBuilder(AppComponentImpl primaryProvider, RetainedComponentImpl fallbackProvider) {
    this.primaryProvider = primaryProvider;
    this.fallbackProvider = fallbackProvider;
  }

  public final SegmentIndex buildConfig() {
    // The expected size 7 must match the seven keys put below, so change them together.
    CollectionChecks.checkNonnegative(7, "expectedSize");
    MapBuilder buildBaseConfig = new MapBuilder(7);
    // The key holder fields are read so their classes stay loaded alongside the keys
    int ks2Keep = Ks2KeyModule.keepField;
    // All seven keys map to the same Boolean.TRUE.
    Boolean enabled = Boolean.TRUE;
    buildBaseConfig.put("ks2", enabled);
    int ts2Keep = Ts2KeyModule.keepField;
    buildBaseConfig.put("ts2", enabled);
    int mf3Keep = Mf3KeyModule.keepField;
    buildBaseConfig.put("mf3", enabled);
    int bi3Keep = Bi3KeyModule.keepField;
    buildBaseConfig.put("bi3", enabled);
    int vb4Keep = Vb4KeyModule.keepField;
    buildBaseConfig.put("vb4", enabled);
    int gw4Keep = Gw4KeyModule.keepField;
    buildBaseConfig.put("gw4", enabled);
    int i36Keep = I36KeyModule.keepField;
    buildBaseConfig.put("i36", enabled);
    ImmutableFlagMap keys = buildBaseConfig.build();

    ClassKeyMap overriddenConfig = new ClassKeyMap(keys);
    SegmentIndex stringConfig = new SegmentIndex(this.primaryProvider, this.fallbackProvider);
    // The result pairs the class-key map with an index over both providers.
    return new SegmentIndex(overriddenConfig, stringConfig);
  }
}
