/*
 * Stores the arguments of a SongMapper.layoutGrid or layoutFixedGrid call and replays that call
 * when invoked with a Composer and an Integer. The constructor that runs fixes classId, and invoke
 * switches on it to choose the target. Both constructors fill the same thirteen fields.
 * LayoutState always lands in $scrollState and ScrollState in $spacing, so invoke can pass them in
 * whichever order each layout call needs.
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
import mapping.SongMapper;
import androidx.compose.ui.Modifier;

/**
 * Composable lambda for two grid layouts; classId 0 is any SpanProvider and 1 is the fixed-count
 * grid.
 */
public final class LazyListInvoker implements Function2 {
    /**
     * 0 selects layoutGrid. Any other value takes the default branch and calls layoutFixedGrid.
     */
    public final int classId;
    public final ItemState $content;
    public final boolean $groupButton;
    public final Function1 $key;
    /**
     * Passed unchanged as the last int argument of either layout call, after the flags word
     * derived from $value.
     */
    public final int $modifier;
    public final PlaylistResources $no;
    public final LayoutState $scrollState;
    public final FlagSet $scrollbar;
    /**
     * Typed as SpanProvider so that both constructors can store into it. The FixedCountSpan
     * constructor stores a FixedCountSpan here, and the default branch casts it back.
     */
    public final SpanProvider $snackbar;
    public final ScrollState $spacing;
    public final ModifierState $state;
    public final Modifier $unselectButton;
    /**
     * Source of the changed-flags argument: invoke ORs in 1 and passes the result through v_2.U.
     * For example, 4 becomes 5 before encoding, and 5 stays 5.
     */
    public final int $value;

    /**
     * This constructor takes LayoutState before ScrollState, in the order layoutFixedGrid expects.
     */
    public LazyListInvoker(FixedCountSpan fixedCountSpan, Modifier modifier, PlaylistResources playlistResources, ItemState itemState, LayoutState layoutState, ScrollState scrollState, ModifierState modifierState, boolean z, FlagSet flagSet, Function1 function1, int i, int i2) {
        // layoutState goes into $scrollState and scrollState into $spacing, the same mapping as
        // the other constructor. The meaning of each field therefore does not depend on which
        // constructor ran.
        this.classId = 1;
        this.$snackbar = fixedCountSpan;
        this.$unselectButton = modifier;
        this.$no = playlistResources;
        this.$content = itemState;
        this.$scrollState = layoutState;
        this.$spacing = scrollState;
        this.$state = modifierState;
        this.$groupButton = z;
        this.$scrollbar = flagSet;
        this.$key = function1;
        this.$value = i;
        this.$modifier = i2;
    }

    /**
     * Here ScrollState comes before LayoutState, the order layoutGrid expects.
     */
    public LazyListInvoker(SpanProvider spanProvider, Modifier modifier, PlaylistResources playlistResources, ItemState itemState, ScrollState scrollState, LayoutState layoutState, ModifierState modifierState, boolean z, FlagSet flagSet, Function1 function1, int i, int i2) {
        // classId 0 routes invoke to layoutGrid.
        this.classId = 0;
        this.$snackbar = spanProvider;
        this.$unselectButton = modifier;
        this.$no = playlistResources;
        this.$content = itemState;
        this.$spacing = scrollState;
        this.$scrollState = layoutState;
        this.$state = modifierState;
        this.$groupButton = z;
        this.$scrollbar = flagSet;
        this.$key = function1;
        this.$value = i;
        this.$modifier = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj3) {
        // Both branches forward the same captured values. They differ only in the target call and
        // in which of $spacing and $scrollState is passed first.
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj3).getClass();
                // OR-ing 1 forces recomposition of the wrapped call.
                int changedFlags = v_2.U(this.$value | 1);
                // The ScrollState ($spacing) goes before the LayoutState ($scrollState) here.
                SongMapper.layoutGrid(this.$snackbar, this.$unselectButton, this.$no, this.$content, this.$spacing, this.$scrollState, this.$state, this.$groupButton, this.$scrollbar, this.$key, composer, changedFlags, this.$modifier);
                break;
            }
            default: {
                // This cast is safe because only the FixedCountSpan constructor sets classId 1.
                FixedCountSpan fixedCountSpan = (FixedCountSpan) this.$snackbar;
                Composer composer = (Composer) obj;
                ((Integer) obj3).getClass();
                int changedFlags = v_2.U(this.$value | 1);
                // The LayoutState ($scrollState) goes before the ScrollState ($spacing) here, the
                // reverse of case 0.
                SongMapper.layoutFixedGrid(fixedCountSpan, this.$unselectButton, this.$no, this.$content, this.$scrollState, this.$spacing, this.$state, this.$groupButton, this.$scrollbar, this.$key, composer, changedFlags, this.$modifier);
                break;
            }
        }
        // The layout calls are made only for their effect on the composition, so invoke returns
        // Unit whichever branch ran.
        return Unit.INSTANCE;
    }
}
