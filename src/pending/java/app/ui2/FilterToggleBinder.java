/*
 * Serves as a two-argument Compose content lambda that calls GenreScreenKt.EpisodeCard again with
 * the song item, three booleans, a string, the nav controller and the nested lambda it captured.
 * The Composer comes from the first argument. The second argument is only checked by calling
 * getClass on it, and the stored flags are used instead.
 */
package app.ui2;

import kotlin.Unit;

/**
 * This restarts EpisodeCard with the arguments it captured. The flags field is the caller's
 * original changed mask.
 */
public final class FilterToggleBinder implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final com.obdenix.innertube.models.SongItem filter;
    public final int flags;
    public final kotlin.jvm.functions.Function2 invoke;
    public final boolean is1080p;
    /**
     * Despite its name, this holds a String that goes to EpisodeCard as its fifth argument.
     */
    public final String is2K;
    public final int kind;
    public final boolean selected;
    public final androidx.navigation.NavHostController view;

    /**
     * i is stored as flags and i2 as kind, which is the reverse of the order in which the fields
     * are assigned.
     */
    public FilterToggleBinder(com.obdenix.innertube.models.SongItem songItem, boolean z, boolean z2, boolean z3, String str, androidx.navigation.NavHostController navController, kotlin.jvm.functions.Function2 function2, int i, int i2) {
        this.kind = i2;
        this.filter = songItem;
        this.enabled = z;
        this.selected = z2;
        this.is1080p = z3;
        this.is2K = str;
        this.view = navController;
        this.invoke = function2;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every kind other than 0 takes the default branch, and both branches run the same call.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // OR-ing in 1 forces recomposition while keeping the caller's other changed bits.
                int changedFlags = androidx.compose.runtime.v_2.U(this.flags | 1);
                // The arguments reach EpisodeCard in constructor order, with the composer and the
                // adjusted flags appended.
                GenreScreenKt.EpisodeCard(this.filter, this.enabled, this.selected, this.is1080p, this.is2K, this.view, this.invoke, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Example: flags 6 becomes 7 before passing through U, while flags 7 stays 7
                // because bit 0 is already set.
                int changedFlags2 = androidx.compose.runtime.v_2.U(this.flags | 1);
                GenreScreenKt.EpisodeCard(this.filter, this.enabled, this.selected, this.is1080p, this.is2K, this.view, this.invoke, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
