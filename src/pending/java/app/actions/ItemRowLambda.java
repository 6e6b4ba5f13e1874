/*
 * Keeps the arguments of one SongDetailsSheet call so Compose can run it again. The constructor
 * stores them, and invoke passes them back unchanged, with the Composer taken from its first
 * argument and the second argument ignored. Only the changed mask is altered on each rerun.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.paging.MediaMetadata;
import androidx.navigation.NavHostController;
import app.ui.FastScrollState;

/**
 * Re-invocation lambda for SongDetailsSheet; every kind renders the same sheet with the same
 * arguments.
 */
public final class ItemRowLambda implements Function2 {
    public final int kind;
    public final MediaMetadata metadata;
    public final NavHostController navController;
    public final FastScrollState fastScrollState;
    /**
     * Boxed, so it may be null; it is forwarded to the sheet as is.
     */
    public final Boolean flag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Change mask of the original call; invoke ORs in 1, so a stored 6 is passed as 7.
     */
    public final int changed;
    /**
     * Default-argument mask, forwarded without change on every branch.
     */
    public final int defaults;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = this.defaults;
        int i3 = this.changed;
        FastScrollState fastScrollState = this.fastScrollState;
        Boolean bool = this.flag;
        Function0 firstAction = this.firstAction;
        Function0 secondAction = this.secondAction;
        NavHostController navController = this.navController;
        MediaMetadata mediaMetadata = this.metadata;
        switch (i) {
            case 0:
                // Setting the low bit of changed forces recomposition; defaults passes through
                // unchanged.
                FullScreenPlayerSheetKt.SongDetailsSheet(mediaMetadata, navController, fastScrollState, bool, firstAction, secondAction, (Composer) obj, v_2.U(i3 | 1), i2);
                return Unit.INSTANCE;
            case 1:
                FullScreenPlayerSheetKt.SongDetailsSheet(mediaMetadata, navController, fastScrollState, bool, firstAction, secondAction, (Composer) obj, v_2.U(i3 | 1), i2);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, negatives included, lands here and makes the same call.
            default:
                FullScreenPlayerSheetKt.SongDetailsSheet(mediaMetadata, navController, fastScrollState, bool, firstAction, secondAction, (Composer) obj, v_2.U(i3 | 1), i2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind comes last; changed and defaults are stored raw and only adjusted when invoke runs.
     */
    public ItemRowLambda(MediaMetadata mediaMetadata, NavHostController navController, FastScrollState fastScrollState, Boolean bool, Function0 firstAction, Function0 secondAction, int changed, int defaults, int kind) {
        this.kind = kind;
        this.metadata = mediaMetadata;
        this.navController = navController;
        this.fastScrollState = fastScrollState;
        this.flag = bool;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
        this.defaults = defaults;
    }
}
