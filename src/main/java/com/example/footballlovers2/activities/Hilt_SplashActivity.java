/*
 * Hilt base class that SplashActivity extends. It lazily creates one activity component manager,
 * fills SplashActivity's fields through inject(), and connects Hilt to saved state and ViewModel
 * creation. The constructor registers a context listener with this activity as its target.
 * onCreate then takes the SavedStateHandleHolder from the same manager, and onDestroy clears it.
 * Every component access goes through getComponentManager(), so all methods here share one manager
 * and the component it builds.
 */
package com.example.footballlovers2.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import unnamed.ActivityContextListener;
import unnamed.ConfigBuilder;
import unnamed.FixturesRepository;

public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentManager<Object>, ActivityContextListener.Target {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // This is initialized in onCreate
  public SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_SplashActivity() {
    // Registered in the constructor, so the listener is in place before onCreate dispatches
    // context availability. The cast works only when the runtime object is a SplashActivity.
    addOnContextAvailableListener(new ActivityContextListener((SplashActivity) this, 12));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking on a volatile field. Only one ActivityComponentManager is ever created
   * per activity, and reads after the first skip the lock.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager((Activity) this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Fills the @Inject fields of SplashActivity from the activity component, once.
   */
  @Override
  public void inject() {
    if (!injected) {
      // The flag is set before any work, so if the lines below throw, a later call will not retry
      // them.
      injected = true;
      ConfigBuilder component = (ConfigBuilder) generatedComponent();
      SplashActivity activity = (SplashActivity) this;
      // Unlike preferences, splashHelper is not taken from the component: it is built here from
      // the shared API client.
      activity.splashHelper = new FixturesRepository(unnamed.ApiClients.INSTANCE.backendApi());
      activity.preferences = component.primaryProvider.preferencesProvider.get();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is still null when onCreate never reached its assignment, and then clear() is
    // skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
