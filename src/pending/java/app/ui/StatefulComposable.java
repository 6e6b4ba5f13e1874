/*
 * A single Function2 type serves six restart lambdas. kind picks TextBlock, IconContent,
 * SectionContent, LabelText, rd.a_2.b, or ud.a0_2.j through the default branch. The constructors
 * store the arguments in three generic slots plus modifier. invoke casts them back to the types
 * the chosen kind needs and calls that composable with the Composer, changed with bit 0 set and
 * passed through v_2.U, and defaults. Two constructors fix kind to 2 or 3; the other two take kind
 * from the caller, so the caller must pair it with matching slot types.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda shared by several composables; {@code kind} selects which one is invoked again.
 */
public final class StatefulComposable implements Function2 {
    /**
     * Ranges over 0 to 4 plus the default branch. Any value other than 0 to 4, not just 5, reaches
     * ud.a0_2.j.
     */
    public final int kind;
    public final Object first;
    public final Modifier modifier;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int defaults;

    /**
     * Fixes kind to 2 for SectionContent, storing an ad.g_2 and two Function3 lambdas.
     */
    public StatefulComposable(ad.g_2 first, Modifier modifier, Function3 second, Function3 third, int changed, int defaults) {
        kind = 2;
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // Each branch casts the slots to its own types. A kind that disagrees with what was stored
        // throws ClassCastException here.
        switch (kind) {
            case 0:
                {
                    androidx.compose.ui.text.TextStyle first = (androidx.compose.ui.text.TextStyle) this.first;
                    androidx.compose.ui.text.font.FontWeight second = (androidx.compose.ui.text.font.FontWeight) this.second;
                    androidx.compose.ui.text.style.TextAlign third = (androidx.compose.ui.text.style.TextAlign) this.third;
                    Composer composer = (Composer) rawComposer;
                    int updated = v_2.U(this.changed | 1);
                    // modifier is passed first, ahead of the TextStyle, FontWeight and TextAlign.
                    UiComponentsKt.TextBlock(modifier, first, second, third, composer, updated, defaults);
                    break;
                }
            case 1:
                {
                    j1.g_2 first = (j1.g_2) this.first;
                    androidx.navigation.NavHostController second = (androidx.navigation.NavHostController) this.second;
                    androidx.compose.material3.TopAppBarScrollBehavior third = (androidx.compose.material3.TopAppBarScrollBehavior) this.third;
                    Composer composer = (Composer) rawComposer;
                    int updated = v_2.U(this.changed | 1);
                    // The NavHostController in second and the scroll behavior in third are passed
                    // around modifier.
                    UiComponentsKt.IconContent(first, second, modifier, third, composer, updated, defaults);
                    break;
                }
            case 2:
                {
                    ad.g_2 first = (ad.g_2) this.first;
                    Function3 second = (Function3) this.second;
                    Function3 third = (Function3) this.third;
                    Composer composer = (Composer) rawComposer;
                    int updated = v_2.U(this.changed | 1);
                    // The ad.g_2 leads and modifier comes second, matching the kind 2 constructor.
                    ScaffoldKt.SectionContent(first, modifier, second, third, composer, updated, defaults);
                    break;
                }
            case 3:
                {
                    String second = (String) this.second;
                    androidx.compose.ui.text.TextStyle first = (androidx.compose.ui.text.TextStyle) this.first;
                    androidx.compose.ui.text.style.TextAlign third = (androidx.compose.ui.text.style.TextAlign) this.third;
                    Composer composer = (Composer) rawComposer;
                    int updated = v_2.U(this.changed | 1);
                    // The String stored in second goes first, with the TextStyle in first after
                    // modifier, matching the kind 3 constructor.
                    DetailComponentsKt.LabelText(second, modifier, first, third, composer, updated, defaults);
                    break;
                }
            case 4:
                {
                    androidx.compose.ui.Alignment.Horizontal first = (androidx.compose.ui.Alignment.Horizontal) this.first;
                    b0.i_2 second = (b0.i_2) this.second;
                    Function3 third = (Function3) this.third;
                    Composer composer = (Composer) rawComposer;
                    int updated = v_2.U(this.changed | 1);
                    // modifier leads, followed by the horizontal alignment, the b0.i_2 and the
                    // Function3 content.
                    rd.a_2.b(modifier, first, second, third, composer, updated, defaults);
                    break;
                }
            default:
                {
                    // The List and two Function1 callbacks are used with any kind outside 0 to 4.
                    // The List goes first and modifier third.
                    List first = (List) this.first;
                    Function1 second = (Function1) this.second;
                    Function1 third = (Function1) this.third;
                    Composer composer = (Composer) rawComposer;
                    int updated = v_2.U(this.changed | 1);
                    ud.a0_2.j(first, second, modifier, third, composer, updated, defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Caller supplies kind; the parameters are in slot order first, second, modifier, third, which
     * suits kinds whose targets take modifier third.
     */
    public StatefulComposable(Object first, Object second, Modifier modifier, Object third, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind to 3 for LabelText. The leading String is stored in second and the TextStyle in
     * first.
     */
    public StatefulComposable(String second, Modifier modifier, androidx.compose.ui.text.TextStyle first, androidx.compose.ui.text.style.TextAlign third, int changed, int defaults) {
        kind = 3;
        this.second = second;
        this.modifier = modifier;
        this.first = first;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Same as the other explicit-kind constructor, but modifier comes first in the parameter list.
     * The slots are filled identically, so only the call site differs.
     */
    public StatefulComposable(Modifier modifier, Object first, Object second, Object third, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }
}
