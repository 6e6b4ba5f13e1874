/*
 * Opens a sheet through the shared DialogState when invoked as a no-argument callback. It builds
 * SheetContent from the selection, the metadata and that same DialogState, wraps it in g_2 with
 * true, and passes the result to show.
 */
package app.player2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import app.paging.MediaMetadata;
import j1.g_2;
import app.ui.DialogState;

public final class ContentComposer implements Function0 {
    public final int mode;
    public final DialogState dialogState;
    public final MutableState selection;
    public final MediaMetadata metadata;

    public ContentComposer(int mode, MutableState selection, MediaMetadata metadata, DialogState dialogState) {
        this.mode = mode;
        this.dialogState = dialogState;
        this.selection = selection;
        this.metadata = metadata;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 builds SheetContent with 0. Every other mode value, not just 1, falls to the
        // default branch, which builds it with 1 and a different integer key.
        switch (this.mode) {
            case 0:
                DialogState dialogState = this.dialogState;
                SheetContent sheetContent = new SheetContent(0, this.selection, this.metadata, dialogState);
                dialogState.show(new g_2(sheetContent, true, -257552907));
                return kotlin.Unit.INSTANCE;
            default:
                DialogState dialogState2 = this.dialogState;
                SheetContent sheetContent2 = new SheetContent(1, this.selection, this.metadata, dialogState2);
                dialogState2.show(new g_2(sheetContent2, true, 284742060));
                return kotlin.Unit.INSTANCE;
        }
    }
}
