package com.example.footballlovers2.ui.following;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityContextListener;
import unnamed.MultiPurposeHelper;
import unnamed.ba3;
import unnamed.j07;
import unnamed.k4;
import unnamed.ob3;

/**
 * Registered in the constructor so the listener is already in place when the context becomes
 * available; one added later would miss that event.
 */
public abstract class Hilt_SeeAllLeaguesActivity extends AppCompatActivity implements ba3 {
  public volatile k4 componentManager;

  public final Object componentManagerLock = new Object();

  // This is initialized in onCreate
  public MultiPurposeHelper savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_SeeAllLeaguesActivity() {
    addOnContextAvailableListener(new ActivityContextListener((SeeAllLeaguesActivity) this, 11));
  }

  @Override
  public final Object n() {
    return getComponentManager().n();
  }

  /**
   * Double-checked locking on a volatile field. Only one k4 is ever created per activity, and
   * reads after the first skip the lock.
   */
  public final k4 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new k4((Activity) this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    savedStateHandleHolder = getComponentManager().b();
    // Extras are set only while the holder has none, so an existing value is never overwritten.
    if (savedStateHandleHolder.isExtrasNull()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The null check covers an onCreate that never reached the assignment.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.target = null;
    }
  }

  @Override
  public final j07 getDefaultViewModelProviderFactory() {
    return ob3.h(this, super.getDefaultViewModelProviderFactory());
  }
}
