/*
 * Runnable whose behaviour is fixed by kind: kinds 0 and 1 each make one static access, kind 2
 * returns at once, and any other kind refreshes the registered root views while holding the shared
 * list's lock. Below API level 30, only views whose layout-bounds setting changed are redrawn.
 * From 30 on, every listed root tree is invalidated.
 */
package app.scheduling;

import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import collection.PlayerHelpers;

import platform.NativeLibraryInstaller;
import platform.RootView;

public final class DispatchTask implements Runnable {
    public final int kind;

    public DispatchTask(int kind) {
        this.kind = kind;
    }

    private final void doNothing() {}

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int unused = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            case 1: {
                CrashlyticsWorker.c();
                return;
            }
            case 2: {
                return;
            }
            // Negative kinds and kinds above 2 all land here.
            default: {
                PlayerHelpers views = RootView.instances;
                // Locking the shared list keeps content and size consistent during the walk, as
                // far as other code changes the list under the same lock.
                synchronized (views) {
                    int sdk = Build.VERSION.SDK_INT;
                    int index = 0;
                    if (sdk < 30) {
                        // Re-read the layout bounds flag and redraw every view whose value changed.
                        Object[] content = views.content;
                        int size = views.size;
                        // Only indices below size are read, so slots in content past size are
                        // never touched.
                        for (; index < size; index++) {
                            RootView view = (RootView) content[index];
                            boolean showLayoutBounds = view.getShowLayoutBounds();
                            Class cachedClass = RootView.cachedClass;
                            view.setShowLayoutBounds(NativeLibraryInstaller.isLayoutBoundsEnabled());
                            // Comparing against the value read before the update limits redraws to
                            // views whose flag actually flipped.
                            if (showLayoutBounds != view.getShowLayoutBounds()) {
                                RootView.invalidateTree(view.getRoot());
                            }
                        }
                    } else {
                        Object[] content = views.content;
                        int size = views.size;
                        for (; index < size; index++) {
                            RootView.invalidateTree(((RootView) content[index]).getRoot());
                        }
                    }
                }
                return;
            }
        }
    }
}
