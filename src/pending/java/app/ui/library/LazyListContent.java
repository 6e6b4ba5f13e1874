/*
 * Captures the arguments of one ListContentKt.lazyList call so that the call can run again later
 * with a Composer. The constructor stores thirteen values in final fields. invoke forwards eleven
 * of them unchanged and builds the two trailing flag words from $playlistId and $defaultFlags.
 */
package app.ui.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import app.flow2.ModifierState;
import effects.FlagSet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import layout.ItemState;
import layout.LayoutState;
import layout.ScrollState;
import listui.ListContentKt;
import androidx.compose.ui.Modifier;

/**
 * Composable lambda that replays ListContentKt.lazyList with the captured arguments.
 */
public final class LazyListContent implements Function2 {
    public final Function1 $itemProviderLambda;
    public final boolean $placement;
    public final int $playlistId;
    public final boolean $reverse;
    public final FlagSet $flags;
    public final LazyScrollState $sheetState$delegate;
    public final ScrollState $state;
    public final PlaylistResources $stateLike;
    public final LayoutState $layoutState;
    public final ItemState $itemState;
    public final int $defaultFlags;
    public final ModifierState $modifierState;
    public final Modifier $modifier;

    /**
     * The parameter order matches the argument order of lazyList, except that i and i2 end up as
     * the two flag words. Each value is stored once and never reassigned.
     */
    public LazyListContent(Modifier modifier, PlaylistResources playlistResources, LazyScrollState lazyScrollState, ItemState itemState, boolean z, ModifierState modifierState, boolean z2, FlagSet flagSet, ScrollState scrollState, LayoutState layoutState, Function1 function1, int i, int i2) {
        this.$modifier = modifier;
        this.$stateLike = playlistResources;
        this.$sheetState$delegate = lazyScrollState;
        this.$itemState = itemState;
        this.$placement = z;
        this.$modifierState = modifierState;
        this.$reverse = z2;
        this.$flags = flagSet;
        this.$state = scrollState;
        this.$layoutState = layoutState;
        this.$itemProviderLambda = function1;
        this.$playlistId = i;
        this.$defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer. Any other type makes a
        // cast throw ClassCastException, and a null second argument makes getClass throw
        // NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets the forced bit; the second is re-encoded unchanged.
        int changedFlags = v_2.U(this.$playlistId | 1);
        int changedFlags2 = v_2.U(this.$defaultFlags);
        // The Composer goes after the eleven captured arguments and before the two flag words.
        ListContentKt.lazyList(this.$modifier, this.$stateLike, this.$sheetState$delegate, this.$itemState, this.$placement, this.$modifierState, this.$reverse, this.$flags, this.$state, this.$layoutState, this.$itemProviderLambda, composer, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
