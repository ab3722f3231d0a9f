/*
 * Gives HighlightsViewActivity Hilt injection support: getComponentManager lazily builds a single
 * ActivityComponentManager that generatedComponent, inject and onCreate share. Once the platform
 * onCreate is done, the manager's SavedStateHandleHolder is kept, receives the default ViewModel
 * creation extras when invalid, and is cleared in onDestroy. ViewModel creation goes through
 * Hilt's activity factory.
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

public abstract class Hilt_HighlightsViewActivity extends AppCompatActivity implements GeneratedComponentManager<Object>, ActivityContextListener.Target {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // This is initialized in onCreate
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject(); set before any work so a second call is a no-op.
   */
  public boolean injected = false;

  public Hilt_HighlightsViewActivity() {
    // The cast succeeds only when the object is a HighlightsViewActivity, so no other class can
    // extend this one; registering here, in the constructor, puts the listener in place ahead of
    // onCreate.
    addOnContextAvailableListener(new ActivityContextListener((HighlightsViewActivity) this, 2));
  }

  @Override
  public final Object generatedComponent() {
    // Asking for the component creates the manager first if no earlier call did.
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
   * Injects HighlightsViewActivity once; it has no @Inject fields.
   */
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      // Builds the activity component; HighlightsViewActivity has no @Inject fields.
      generatedComponent();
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
    // onCreate may not have reached the assignment, leaving this null; the check avoids a
    // NullPointerException.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
