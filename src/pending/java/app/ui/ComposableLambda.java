/*
 * A single Function2 type serves six restart lambdas. Each constructor fixes kind to a value from
 * 0 to 5 and stores its arguments in the generic slots first to fifth. When called with a
 * Composer, invoke casts those slots back to the types that kind needs and calls the matching
 * composable. It also passes modifier, flag, changed with bit 0 set and passed through v_2.U, and
 * defaults. The slot names do not follow parameter order, so each constructor and its case must
 * agree on which slot holds which value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda shared by several composables; {@code kind} selects which one is invoked again.
 */
public final class ComposableLambda implements Function2 {
    /**
     * Set only by the constructors: 0 PreferenceEntryV2, 1 StateIndicatorChip, 2 SeekBarWithValue,
     * 3 ToggleSettingCard, 4 x0.d_2.b, 5 x0.g6_2.p, which is reached through the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    /**
     * Typed kotlin.Function rather than Object. It holds a j1.g_2 for kinds 0, 1 and 4, a
     * Function3 for kinds 2 and 5, and a Function2 for kind 3.
     */
    public final kotlin.Function fifth;
    public final int changed;
    public final int defaults;

    /**
     * Kind 0 constructor for PreferenceEntryV2. It stores two Function0 callbacks, an x0.j2_2 and
     * a MutableInteractionSource in first to fourth, with the j1.g_2 in fifth.
     */
    public ComposableLambda(Function0 first, Function0 second, Modifier modifier, boolean flag, x0.j2_2 third, androidx.compose.foundation.interaction.MutableInteractionSource fourth,
            j1.g_2 fifth, int changed, int defaults) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Each case casts the slots to the types its constructor stored. A slot holding another
        // type would throw ClassCastException, so a new kind needs a matching constructor and
        // case.
        switch (kind) {
            case 0:
                {
                    Function0 first = (Function0) this.first;
                    Function0 second = (Function0) this.second;
                    x0.j2_2 third = (x0.j2_2) this.third;
                    androidx.compose.foundation.interaction.MutableInteractionSource fourth = (androidx.compose.foundation.interaction.MutableInteractionSource) this.fourth;
                    j1.g_2 fifth = (j1.g_2) this.fifth;
                    Composer composer = (Composer) rawComposer;
                    int updated = v_2.U(changed | 1);
                    // The arguments go in the same order as the kind 0 constructor parameters.
                    DetailComponentsKt.PreferenceEntryV2(first, second, modifier, flag, third, fourth, fifth, composer, updated, defaults);
                    break;
                }
            case 1:
                {
                    String first = (String) this.first;
                    String second = (String) this.second;
                    Function3 third = (Function3) this.third;
                    j1.g_2 fifth = (j1.g_2) this.fifth;
                    Function3 fourth = (Function3) this.fourth;
                    Composer composer = (Composer) rawComposer;
                    int updated = v_2.U(changed | 1);
                    // fifth is passed before fourth, which matches the kind 1 constructor's
                    // parameter order, not the slot names.
                    ScaffoldKt.StateIndicatorChip(modifier, first, second, third, fifth, fourth, flag, composer, updated, defaults);
                    break;
                }
            case 2:
                {
                    String first = (String) this.first;
                    String second = (String) this.second;
                    Integer third = (Integer) this.third;
                    Function2 fourth = (Function2) this.fourth;
                    Function3 fifth = (Function3) this.fifth;
                    Composer composer = (Composer) rawComposer;
                    int updated = v_2.U(changed | 1);
                    // flag leads and modifier comes fourth, matching the kind 2 constructor.
                    DetailComponentsKt.SeekBarWithValue(flag, first, second, modifier, third, fourth, fifth, composer, updated, defaults);
                    break;
                }
            case 3:
                {
                    Function2 second = (Function2) this.second;
                    String third = (String) this.third;
                    Function2 fourth = (Function2) this.fourth;
                    Function2 fifth = (Function2) this.fifth;
                    Function0 first = (Function0) this.first;
                    Composer composer = (Composer) rawComposer;
                    int updated = v_2.U(changed | 1);
                    // The Function0 in first goes last, just before flag, matching the kind 3
                    // constructor's order.
                    DetailComponentsKt.ToggleSettingCard(modifier, second, third, fourth, fifth, first, flag, composer, updated, defaults);
                    break;
                }
            case 4:
                {
                    j1.g_2 fifth = (j1.g_2) this.fifth;
                    Function0 first = (Function0) this.first;
                    Function2 second = (Function2) this.second;
                    x0.g3_2 third = (x0.g3_2) this.third;
                    androidx.compose.foundation.layout.PaddingValues fourth = (androidx.compose.foundation.layout.PaddingValues) this.fourth;
                    Composer composer = (Composer) rawComposer;
                    int updated = v_2.U(changed | 1);
                    // The j1.g_2 in fifth is passed first, and flag goes after the Function2,
                    // following the kind 4 constructor.
                    x0.d_2.b(fifth, first, modifier, second, flag, third, fourth, composer, updated, defaults);
                    break;
                }
            // Reached only by the kind 5 constructor, because every other constructor sets a kind
            // from 0 to 4.
            default:
                {
                    Function0 first = (Function0) this.first;
                    androidx.compose.ui.graphics.Shape second = (androidx.compose.ui.graphics.Shape) this.second;
                    x0.p_2 third = (x0.p_2) this.third;
                    androidx.compose.foundation.layout.PaddingValues fourth = (androidx.compose.foundation.layout.PaddingValues) this.fourth;
                    Function3 fifth = (Function3) this.fifth;
                    Composer composer = (Composer) rawComposer;
                    int updated = v_2.U(changed | 1);
                    x0.g6_2.p(first, modifier, flag, second, third, fourth, fifth, composer, updated, defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 5 constructor for x0.g6_2.p. It takes a Shape, an x0.p_2, PaddingValues and a Function3
     * content lambda.
     */
    public ComposableLambda(Function0 first, Modifier modifier, boolean flag, androidx.compose.ui.graphics.Shape second, x0.p_2 third, androidx.compose.foundation.layout.PaddingValues fourth,
            Function3 fifth, int changed, int defaults) {
        kind = 5;
        this.first = first;
        this.modifier = modifier;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 4 constructor for x0.d_2.b. Its leading j1.g_2 is stored in fifth.
     */
    public ComposableLambda(j1.g_2 fifth, Function0 first, Modifier modifier, Function2 second, boolean flag, x0.g3_2 third,
            androidx.compose.foundation.layout.PaddingValues fourth, int changed, int defaults) {
        kind = 4;
        this.fifth = fifth;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 3 constructor for ToggleSettingCard. The text is stored in third and the trailing
     * Function0 in first.
     */
    public ComposableLambda(Modifier modifier, Function2 second, String third, Function2 fourth, Function2 fifth, Function0 first,
            boolean flag, int changed, int defaults) {
        kind = 3;
        this.modifier = modifier;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1 constructor for StateIndicatorChip. The two strings go in first and second, and the
     * j1.g_2 goes in fifth ahead of the second Function3.
     */
    public ComposableLambda(Modifier modifier, String first, String second, Function3 third, j1.g_2 fifth, Function3 fourth,
            boolean flag, int changed, int defaults) {
        kind = 1;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 2 constructor for SeekBarWithValue. The Integer is stored in third and the two lambdas
     * in fourth and fifth.
     */
    public ComposableLambda(boolean flag, String first, String second, Modifier modifier, Integer third, Function2 fourth,
            Function3 fifth, int changed, int defaults) {
        kind = 2;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaults = defaults;
    }
}
