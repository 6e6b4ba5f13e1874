/*
 * A Hilt entry-point activity. Its constructor registers a member injector that runs once a
 * context is available. A component manager is created lazily and shared. onCreate links a
 * saved-state holder from that manager before installing Compose content, and onDestroy clears the
 * holder.
 */
package com.talvito.ellavan.ui.screens.recognition;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import content.ActivityContent;
import app.ui.content.ActivityMemberInjector;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import launcher.ActivityContentInstaller;

import j1.g_2;

@AndroidEntryPoint
public final class RecognizeMusicDialogActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Volatile so that a manager published by one thread is fully visible to the unlocked read in
     * componentManager().
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Starts false; presumably set by the injector so that injection runs only once.
     */
    public boolean injected;

    public RecognizeMusicDialogActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Listeners added in the constructor fire when the context is attached, which is before
        // onCreate, so members are injected before creation code uses them.
        this.addOnContextAvailableListener(new ActivityMemberInjector(this, 0));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips synchronization once the field is set,
        // and the second check under the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's activity factory so that view models for this
        // activity are created through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void performCreate(Bundle bundle) {
        super.onCreate(bundle);
        SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = holder;
        // When the holder reports itself invalid, it is given the activity's default view-model
        // creation extras.
        if (holder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs first so that the saved-state holder is assigned before the content is installed.
        this.performCreate(bundle);
        final ActivityContent activityContent = new ActivityContent(this, 0);
        ActivityContentInstaller.installContent(this, new g_2(activityContent, true, 1918378802));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Still null if onCreate never reached the holder assignment, so the check guards
        // destruction that happens before creation finished.
        final SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
