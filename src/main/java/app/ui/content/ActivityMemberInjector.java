/*
 * Runs per-activity setup when the activity's context becomes available, and the kind passed in at
 * construction picks the branch. The owner is cast to the activity type that the kind expects, so
 * a mismatched pair throws ClassCastException. The injecting branches take their component from
 * the activity itself. The MainActivity branch then fetches four values from the app-level
 * providers and assigns them to its fields, while the UCrop branch wires the appcompat delegate
 * instead.
 */
package app.ui.content;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.activity.ComponentActivity;

import app.artist.SyncUtils;

import app.cast.DownloadController;

import app.core4.ActivityComponentImpl;
import app.core4.ActivityEntryPoint;
import app.core4.AppComponent;

import app.database.migration.AppDatabase;

import com.talvito.ellavan.MainActivity;
import com.talvito.ellavan.sync.ContentFilterSyncService;
import com.talvito.ellavan.ui.screens.recognition.RecognizeMusicDialogActivity;
import com.yalantis.ucrop.UCropActivity;

import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

/* Runs the setup of an activity once, chosen by kind: member injection or the appcompat delegate setup. */
public final class ActivityMemberInjector implements OnContextAvailableListener {
    /**
     * Kind 0 expects a RecognizeMusicDialogActivity, kind 1 a UCropActivity, and any other value a
     * MainActivity.
     */
    public final int kind;
    public final ComponentActivity owner;

    public ActivityMemberInjector(final ComponentActivity owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(final android.content.Context instance) {
        switch (this.kind) {
            case 0: {
                final RecognizeMusicDialogActivity captured = (RecognizeMusicDialogActivity) this.owner;
                // The injected flag is set before anything else, so a repeated context callback
                // skips the work.
                if (!captured.injected) {
                    captured.injected = true;
                    // This activity has no members to inject.
                    final RecognizeMusicEntryPoint injector = (RecognizeMusicEntryPoint) captured.generatedComponent();
                    final RecognizeMusicDialogActivity activity = (RecognizeMusicDialogActivity) UnsafeCasts.unsafeCast(captured);
                }
                break;
            }
            case 1: {
                final UCropActivity activity = (UCropActivity) this.owner;
                final AppCompatDelegate delegate = activity.getDelegate();
                // The view factory is installed before the delegate is created.
                delegate.installViewFactory();
                // Consuming the bundle saved under the appcompat key removes it from the saved
                // state registry, so a second call for the same key would get null.
                final android.os.Bundle restored = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(restored);
                break;
            }
            default: {
                final MainActivity captured2 = (MainActivity) this.owner;
                if (!captured2.injected) {
                    captured2.injected = true;
                    final MainActivity activity = (MainActivity) UnsafeCasts.unsafeCast(captured2);
                    final ActivityEntryPoint entryPoint = (ActivityEntryPoint) captured2.generatedComponent();
                    final ActivityComponentImpl component = (ActivityComponentImpl) entryPoint;
                    // singletonImpl is the app-wide component, and its providers supply every
                    // field set below.
                    final AppComponent appComponent = component.singletonImpl;
                    final AppDatabase provideDatabase = (AppDatabase) appComponent.databaseProvider.get();
                    activity.database = provideDatabase;
                    // The result of libraryRepositoryProvider is cast to DownloadController and
                    // stored in stateHolder, so a provider returning another type throws
                    // ClassCastException here.
                    final DownloadController downloadController = (DownloadController) appComponent.libraryRepositoryProvider.get();
                    activity.stateHolder = downloadController;
                    final SyncUtils syncUtils = (SyncUtils) appComponent.connectivityHelperProvider.get();
                    activity.syncUtils = syncUtils;
                    final ContentFilterSyncService contentFilterSyncService = (ContentFilterSyncService) appComponent.contentFilterSyncServiceProvider.get();
                    activity.contentFilterSyncService = contentFilterSyncService;
                }
                break;
            }
        }
    }
}
