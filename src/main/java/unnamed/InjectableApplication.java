package unnamed;

import android.app.Application;

import com.example.footballlovers2.application.FootballApplication;

/**
 * Injects dependencies into the application once, before the framework onCreate runs.
 */
public abstract class InjectableApplication extends Application implements GeneratedComponentSource {
    public boolean injected = false;
    public final ComponentManager component = new ComponentManager(new FragmentDependencies(this));

    @Override
    public final Object getComponent() {
        return component.getComponent();
    }

    @Override
    public void onCreate() {
        // The flag keeps a repeated onCreate from injecting twice. The cast only succeeds for
        // FootballApplication.
        if (!injected) {
            injected = true;
            ((FootballApplication) this).themePrefs = (ThemePreferences) ((ApplicationComponentImpl) 
                ((AppComponent) component.getComponent())).themePrefsProvider.get();
        }
        super.onCreate();
    }
}
