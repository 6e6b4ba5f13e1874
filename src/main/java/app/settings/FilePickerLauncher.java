/*
 * Launches one of several pickers or permission requests through a single ActivityResultLauncher,
 * with the captured type choosing the input it sends. The input is a MIME-type array for audio,
 * binary or CSV files, a null input, a permission list that depends on the Android version, or the
 * filter from QueueItemMapper.defaultFilter(). Each case returns Unit after launching, so the
 * object can serve directly as a no-argument handler.
 */
package app.settings;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.Unit;
import queue.QueueItemMapper;

public final class FilePickerLauncher implements Function0 {
    /**
     * The launcher has to accept the input its type sends: a String array for types 0 to 2 and 4,
     * and null for type 3.
     */
    public final ManagedActivityResultLauncher launcher;
    // Selects which picker or permission request is launched
    public final int type;

    public FilePickerLauncher(ManagedActivityResultLauncher launcherholder, int val) {
        this.type = val;
        this.launcher = launcherholder;
    }

    @Override
    public Object invoke() {
        FilePickerLauncher this$0;
        switch(this.type) {
            case 0:
                this$0 = this;
                String[] audioTypes = new String[]{"audio/*"};
                this$0.launcher.launch(audioTypes);
                return Unit.INSTANCE;
            case 1:
                this$0 = this;
                String[] binaryTypes = new String[]{"application/octet-stream"};
                this$0.launcher.launch(binaryTypes);
                return Unit.INSTANCE;
            case 2:
                this$0 = this;
                // Four MIME types are offered so a file labelled with any of them can be picked,
                // plain text included.
                String[] csvTypes = new String[]{"text/csv", "text/comma-separated-values", "application/csv", "text/plain"};
                this$0.launcher.launch(csvTypes);
                return Unit.INSTANCE;
            case 3:
                this$0 = this;
                this$0.launcher.launch(null);
                return Unit.INSTANCE;
            case 4:
                this$0 = this;
                String[] permissions;
                // Example: on API 30 the second branch applies and only READ_EXTERNAL_STORAGE is
                // requested. API 33 and up ask for the media-audio and media-images permissions
                // instead, and below 29 the write permission is added.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissions = new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES"};
                } else if (Build.VERSION.SDK_INT >= 29) {
                    permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                } else {
                    permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                }

                this$0.launcher.launch(permissions);
                return Unit.INSTANCE;
            case 5:
                this$0 = this;
                this$0.launcher.launch(QueueItemMapper.defaultFilter());
                return Unit.INSTANCE;
            // Type 5 and any unlisted value both launch with the default filter.
            default:
                this$0 = this;
                this$0.launcher.launch(QueueItemMapper.defaultFilter());
                return Unit.INSTANCE;
        }
    }
}
