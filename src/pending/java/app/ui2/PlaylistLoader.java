/*
 * Acts as a no-argument callback that first performs haptic feedback through the captured
 * HapticFeedback and then shows a dialog on the captured DialogState. The dialog body is a
 * ContentLambda built from the same song, coroutine scope and dialog state, so the content can
 * reach the dialog that hosts it, and $flags picks its variant. Each variant is wrapped in a
 * ComposableContent with its own fixed int key.
 */
package app.ui2;

import app.db.entities.GlanceElement;
import app.ui.DialogState;
import composition.ComposableContent;
import concurrent.CoroutineScope;
import feedback.HapticFeedback;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Long-press style action: gives haptic feedback, then opens a dialog whose content depends on
 * $flags.
 */
public final class PlaylistLoader implements Function0 {
    public final int $flags;
    public final CoroutineScope coroutineScope;
    public final GlanceElement song;
    public final DialogState scope;
    /**
     * Holds the HapticFeedback despite the name; each branch calls it before showing the dialog.
     */
    public final HapticFeedback navigator;

    public PlaylistLoader(HapticFeedback hapticFeedback, DialogState dialogState, GlanceElement song, CoroutineScope coroutineScope, int i) {
        this.$flags = i;
        this.navigator = hapticFeedback;
        this.scope = dialogState;
        this.song = song;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.$flags) {
            case 0:
                this.navigator.perform(0);
                // Flag 0 maps to content variant 0; flags 1 and 2 below likewise pass their own
                // value through.
                this.scope.show(new ComposableContent(new ContentLambda(this.song, this.coroutineScope, this.scope, 0), true, -377103925));
                return Unit.INSTANCE;
            case 1:
                this.navigator.perform(0);
                this.scope.show(new ComposableContent(new ContentLambda(this.song, this.coroutineScope, this.scope, 1), true, -351665901));
                return Unit.INSTANCE;
            case 2:
                this.navigator.perform(0);
                this.scope.show(new ComposableContent(new ContentLambda(this.song, this.coroutineScope, this.scope, 2), true, 1678256704));
                return Unit.INSTANCE;
            default:
                this.navigator.perform(0);
                // The fallback branch passes content variant 5, not 3, so flag values and content
                // variants do not line up one to one.
                this.scope.show(new ComposableContent(new ContentLambda(this.song, this.coroutineScope, this.scope, 5), true, -1158821726));
                return Unit.INSTANCE;
        }
    }
}
