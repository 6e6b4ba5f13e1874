/*
 * Builds a callback that, when invoked, shows album dialog content on the owner dialog state,
 * passing along the album details and coroutine scope; kind picks the content variant.
 */
package app.ui;

import app.db.entities.AlbumDetails;

public final class ActionLauncher implements kotlin.jvm.functions.Function0 {
    public final AlbumDetails navigator;
    public final int kind;
    public final DialogState owner;
    public final kotlinx.coroutines.CoroutineScope scope;

    public ActionLauncher(int kind, AlbumDetails navigator, kotlinx.coroutines.CoroutineScope scope, DialogState owner) {
        this.kind = kind;
        this.owner = owner;
        this.navigator = navigator;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 opens variant 1 of AlbumDialogContent; every other kind, not just 1, opens
        // variant 2, each wrapped with its own fixed key.
        switch (this.kind) {
            case 0:
                DialogState dialogState = this.owner;
                dialogState.show(new j1.g_2(new AlbumDialogContent(1, this.navigator, this.scope, dialogState), true, 816387904));
                return kotlin.Unit.INSTANCE;
            default:
                DialogState dialogState2 = this.owner;
                dialogState2.show(new j1.g_2(new AlbumDialogContent(2, this.navigator, this.scope, dialogState2), true, 1280841120));
                return kotlin.Unit.INSTANCE;
        }
    }
}
