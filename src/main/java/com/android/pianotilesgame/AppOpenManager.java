package com.android.pianotilesgame;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

// Shows the app-open ad each time the app comes to the front (called through AppOpenManager_LifecycleAdapter)
public class AppOpenManager implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (App.appOpenAdInstance != null) {
            App.appOpenAdInstance.showAdIfAvailable();
        }
    }
}
