/*
 * Composable content lambda with two forms, chosen by constructor. The first constructor sets kind
 * 0 and renders HomeSections from two lists and four callbacks. The second sets kind 1 and renders
 * Divider.ClickableItem from a click action, modifier, shape, colors, interaction source and
 * content. Both forms share untyped fields, which invoke casts back according to kind.
 */
package app.ui2;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.core3.DividerColors;
import app.core3.Divider;

public final class ListContentLambda implements Function2 {
    public final int kind;
    public final Function0 action;
    /**
     * Meaning depends on kind: items is the first List for kind 0 and the Modifier for kind 1.
     * extras, handler, secondary and contentAction are reused with different types in the same
     * way, so each must be read only through the branch that matches kind.
     */
    public final Object items;
    public final boolean isEnabled;
    public final Object extras;
    public final Object handler;
    public final Object secondary;
    public final Function contentAction;

    /**
     * Sets kind 0, the HomeSections form; function0 goes into action, and the two lists into items
     * and extras.
     */
    public ListContentLambda(List list, List list2, boolean z, Function0 function0, Function1 function1, Function0 function02, Function1 function12, int i) {
        this.kind = 0;
        this.action = function0;
        this.items = list;
        this.extras = list2;
        this.isEnabled = z;
        this.handler = function1;
        this.secondary = function02;
        this.contentAction = function12;
    }

    /**
     * Sets kind 1. The Shape goes into extras and the MutableInteractionSource into handler,
     * matching the casts in the default branch.
     */
    public ListContentLambda(Function0 function0, androidx.compose.ui.Modifier modifier, boolean z, androidx.compose.ui.graphics.Shape paddingValues, DividerColors dividerColors, androidx.compose.foundation.interaction.MutableInteractionSource shape, j1.g_2 composableLambda, int i) {
        this.kind = 1;
        this.action = function0;
        this.items = modifier;
        this.isEnabled = z;
        this.extras = paddingValues;
        this.secondary = dividerColors;
        this.handler = shape;
        this.contentAction = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Object obj3 = this.items;
        switch (i) {
            case 0:
                List list = (List) obj3;
                List list2 = (List) this.extras;
                Function1 function1 = (Function1) this.handler;
                Function0 function0 = (Function0) this.secondary;
                Function1 function12 = (Function1) this.contentAction;
                int updateChangedFlags = androidx.compose.runtime.v_2.U(1);
                // The argument order maps the fields back: items, extras, isEnabled, action,
                // handler, secondary, contentAction.
                HomeSectionsKt.HomeSections(list, list2, this.isEnabled, this.action, function1, function0, function12, composer, updateChangedFlags);
                break;
            default:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) obj3;
                androidx.compose.ui.graphics.Shape paddingValues = (androidx.compose.ui.graphics.Shape) this.extras;
                DividerColors dividerColors = (DividerColors) this.secondary;
                androidx.compose.foundation.interaction.MutableInteractionSource shape = (androidx.compose.foundation.interaction.MutableInteractionSource) this.handler;
                j1.g_2 composableLambda = (j1.g_2) this.contentAction;
                // Unlike kind 0, this branch passes a different fixed constant to v_2.U before
                // calling ClickableItem.
                int updateChangedFlags2 = androidx.compose.runtime.v_2.U(1769473);
                Divider.ClickableItem(this.action, modifier, this.isEnabled, paddingValues, dividerColors, shape, composableLambda, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
