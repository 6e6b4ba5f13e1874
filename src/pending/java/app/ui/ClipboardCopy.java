package app.ui;

public final class ClipboardCopy implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final app.util.ClipboardHelper clipboard;
    public final app.db.entities.Track item;

    public ClipboardCopy(app.util.ClipboardHelper clipboardManager, app.db.entities.Track item, int i) {
        this.kind = i;
        this.clipboard = clipboardManager;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                app.util.ClipboardHelper clipboardManager = this.clipboard;
                app.db.entities.Track item = this.item;
                // A null link skips the copy, so the clipboard keeps whatever it held before, and
                // the caller gets Unit either way.
                String link = app.playback.ui.MediaUtils.shareLink(null, item.id);
                if (link != null) {
                    app.util.ClipboardHelper.copyText(clipboardManager, link);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                app.util.ClipboardHelper clipboardManager = this.clipboard;
                app.db.entities.Track item = this.item;
                String link = app.playback.ui.MediaUtils.shareLink(null, item.id);
                if (link != null) {
                    app.util.ClipboardHelper.copyText(clipboardManager, link);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
