/*
 * Forwards launch requests to the ActivityLauncher held by a LauncherRef. The delegate is read on
 * each call, so it can be set after this holder is created.
 */
package launcher;

import results.ActivityLauncher;
import results.ResultCallback;

public final class LauncherHolder extends ResultCallback {
    public final LauncherRef launcher;

    public LauncherHolder(LauncherRef launcherRef) {
        this.launcher = launcherRef;
    }

    @Override
    public final void onLaunch(Object obj) {
        LauncherRef launcherRef = this.launcher;
        ActivityLauncher activityLauncher = launcherRef.delegate;
        if (activityLauncher != null) {
            activityLauncher.launch(obj);
            return;
        }
        // Reached when the delegate is still null.
        throw new IllegalStateException("Launcher has not been initialized");
    }
}
