package app.player2;

import app.paging.MediaMetadata;

/**
 * Both kinds run the same NowPlayingSheet call; kind only separates the instances.
 */
public final class ControlsContentInvoker implements ai.e_2 {
    public final int kind;
    public final MediaMetadata label;
    public final ai.a_2 onClick;
    public final androidx.navigation.NavHostController colors;
    public final p1.r_2 modifier;
    public final float elevation;

    /**
     * The int before kind is not stored.
     */
    public ControlsContentInvoker(MediaMetadata label, ai.a_2 onClick, androidx.navigation.NavHostController colors, p1.r_2 modifier, float elevation, int i, int kind) {
        this.kind = kind;
        this.label = label;
        this.onClick = onClick;
        this.colors = colors;
        this.modifier = modifier;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) obj;
                ((Integer) obj2).intValue();
                // The force bit makes the restarted sheet recompose instead of skipping.
                int flags = androidx.compose.runtime.v_2.U(1);
                PlayerHelpers.NowPlayingSheet(this.label, this.onClick, this.colors, this.modifier, this.elevation, composer, flags);
                return lh.a0_2.a;
            default:
                androidx.compose.runtime.u_2 composer2 = (androidx.compose.runtime.u_2) obj;
                ((Integer) obj2).intValue();
                int flags2 = androidx.compose.runtime.v_2.U(1);
                PlayerHelpers.NowPlayingSheet(this.label, this.onClick, this.colors, this.modifier, this.elevation, composer2, flags2);
                return lh.a0_2.a;
        }
    }
}
