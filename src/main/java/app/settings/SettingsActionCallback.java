/*
 * Runs one of three settings actions through the captured launcher and Context. Type 0 launches
 * with a time-stamped backup file name, type 1 requests the nearby Wi-Fi permission, and type 2 or
 * any other value requests the notification permission. Below API 33 neither permission is
 * requested; the app's system details page is opened instead.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.talvito.ellavan.R;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import kotlin.jvm.functions.Function0;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;

public final class SettingsActionCallback implements Function0 {
    public final ManagedActivityResultLauncher callback;
    public final Context context;
    // Selects which settings action this callback runs
    public final int type;

    public SettingsActionCallback(ManagedActivityResultLauncher launcherholder, Context context1, int val) {
        this.type = val;
        this.callback = launcherholder;
        this.context = context1;
    }

    @Override
    public Object invoke() {
        switch(this.type) {
            case 0:
                ManagedActivityResultLauncher $backupCallback = this.callback;
                Context context = this.context;
                // The pattern yields 14 digits from year down to second, so names made by this
                // action sort by creation time; now() reads the device's default time zone.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
                LocalDateTime now = LocalDateTime.now();
                String appName = context.getString(R.string.app_name);
                // The launcher receives the suggested file name, built as app name, underscore,
                // timestamp and ".backup".
                $backupCallback.launch(appName + "_" + now.format(formatter) + ".backup");
                return Unit.INSTANCE;
            case 1:
                ManagedActivityResultLauncher $wifiPermissionLauncher = this.callback;
                Context context1 = this.context;
                if (Build.VERSION.SDK_INT >= 33) {
                    $wifiPermissionLauncher.launch("android.permission.NEARBY_WIFI_DEVICES");
                } else {
                    // Older versions: open the app's system settings page instead
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The package URI built from getPackageName points the details screen at this
                    // app rather than another one.
                    intent.setData(Uri.fromParts("package", context1.getPackageName(), null));
                    intent.addFlags(268435456);
                    context1.startActivity(intent);
                }
                return Unit.INSTANCE;
            // Every type other than 0 and 1 lands here.
            default:
                ManagedActivityResultLauncher $notificationPermissionLauncher = this.callback;
                Context context2 = this.context;
                if (Build.VERSION.SDK_INT >= 33) {
                    $notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context2.getPackageName(), null));
                    intent.addFlags(268435456);
                    context2.startActivity(intent);
                }
                return Unit.INSTANCE;
        }
    }
}
