/*
 * Base application that owns the Hilt application component and, on the first onCreate, injects
 * the theme preferences into FootballApplication. The component manager is created together with
 * the instance and builds its component from FragmentDependencies when first asked. onCreate takes
 * themePrefs from the component's provider before calling super.onCreate.
 */
package unnamed;

import android.app.Application;

import com.example.footballlovers2.application.FootballApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Guards against a second injection if onCreate runs again.
     */
    public boolean injected = false;
    public final ApplicationComponentManager component = new ApplicationComponentManager(new FragmentDependencies(this));

    @Override
    public final Object generatedComponent() {
        return component.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The cast means the concrete subclass must be FootballApplication; any other subclass
        // throws ClassCastException.
        if (!injected) {
            injected = true;
            ((FootballApplication) this).themePrefs = (AdManagerState) ((ApplicationComponentImpl) 
                ((AppComponent) component.generatedComponent())).themePrefsProvider.get();
        }
        super.onCreate();
    }
}
