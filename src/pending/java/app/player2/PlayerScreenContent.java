/*
 * Captures the arguments for PlayerScreenKt.PlayerLayout and replays them on each invoke with the
 * given Composer. The stored values are passed in constructor order, with updateChangedFlags(1) in
 * place of the incoming flags.
 */
package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.media.SessionController;
import app.ui.FastScrollState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerScreenContent implements Function2 {
    public final Modifier modifier;
    public final FastScrollState bodySlot;
    public final SessionController mediaSession;
    public final long startOffset;
    public final long endOffset;
    public final long duration;
    public final long spacing;
    public final long padding;
    public final Function0 onDismiss;
    public final boolean expanded;
    public final FastScrollState headerSlot;

    /**
     * The trailing int is not stored. The five longs share one type, so a swap among startOffset,
     * endOffset, duration, spacing and padding would compile silently; keep their order aligned
     * with PlayerLayout.
     */
    public PlayerScreenContent(
            FastScrollState headerSlot,
            FastScrollState bodySlot,
            SessionController mediaSession,
            Modifier modifier,
            long startOffset,
            long endOffset,
            long duration,
            long spacing,
            long padding,
            Function0 onDismiss,
            boolean expanded,
            int i) {
        this.headerSlot = headerSlot;
        this.bodySlot = bodySlot;
        this.mediaSession = mediaSession;
        this.modifier = modifier;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.duration = duration;
        this.spacing = spacing;
        this.padding = padding;
        this.onDismiss = onDismiss;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composerImpl = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // updateChangedFlags(1) gives PlayerLayout flags with the lowest bit set, whatever the
        // caller passed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PlayerScreenKt.PlayerLayout(this.headerSlot, this.bodySlot, this.mediaSession, this.modifier, this.startOffset, this.endOffset, this.duration, this.spacing, this.padding, this.onDismiss, this.expanded, composerImpl, changed);
        return Unit.INSTANCE;
    }
}
