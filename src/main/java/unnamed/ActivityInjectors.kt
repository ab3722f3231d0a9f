package unnamed

// The injectors of the Hilt activities. The activity component (ConfigBuilder) implements them;
// each Hilt_ activity base fills its activity's fields from the component's providers.

interface MainScreenInjector

interface SplashScreenInjector

interface SettingsScreenInjector

interface LanguageScreenInjector

interface OnboardingScreenInjector

interface DetailsScreenInjector

interface MatchScreenInjector

interface TeamScreenInjector

interface LeagueScreenInjector

interface PlayerScreenInjector

interface NewsScreenInjector
