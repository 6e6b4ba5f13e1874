/*
 * Restarts the app. It clears a pending-restart flag held in Compose state, starts this package's
 * launch activity, and then ends the process with exit code 0. Both id branches run identical
 * steps, so the id does not change what happens.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RestartAppAction implements Function0 {
    public final int $$id;
    public final Context $context;
    /**
     * Set to false before relaunching, so UI reading this state no longer shows a restart as
     * pending.
     */
    public final MutableState<Boolean> $restartPending;

    public RestartAppAction(Context context, MutableState mutableState, int id) {
        this.$$id = id;
        this.$context = context;
        this.$restartPending = mutableState;
    }

    @Override
    public final Object invoke() {
        // relaunch the app's launcher activity and end the current process
        switch (this.$$id) {
            case 0: {
                this.$restartPending.setValue(Boolean.FALSE);
                Context context = this.$context;
                // The launch intent is looked up for the app's own package name, so the restart
                // targets whatever entry activity the package declares.
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(268468224);
                } else {
                    launchIntentForPackage = null;
                }
                context.startActivity(launchIntentForPackage);
                // Runtime.exit does not return normally, so the break after it is never reached
                // and nothing after startActivity runs in this process.
                Runtime.getRuntime().exit(0);
                break;
            }
            default: {
                this.$restartPending.setValue(Boolean.FALSE);
                Context context = this.$context;
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(268468224);
                } else {
                    launchIntentForPackage = null;
                }
                context.startActivity(launchIntentForPackage);
                Runtime.getRuntime().exit(0);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
