/*
 * Replays one of two composable calls, DetailComponents.ItemList or Divider.ActionButton, as
 * chosen by switchIndex. Each constructor sets switchIndex and stores its arguments in shared
 * Object-typed fields, and invoke casts those fields back to the types of the chosen call. A field
 * therefore means something different in each variant, so a constructor and its switch branch must
 * be changed together, or invoke fails with a ClassCastException. In both variants the incoming
 * changed value is not used; flags gets its low bit set before going through v_2.U.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import app.core3.ButtonColors;
import app.core3.Divider;
import app.coroutines.InteractionSource;
import app.layout.Shape;
import androidx.compose.runtime.internal.ComposableLambda;
import java.util.List;
import androidx.compose.ui.Modifier;
import app.spacing.PaddingValues;
import app.base.Function;
import kotlin.Unit;

public final class ComposableContentLambda implements Function2 {
    /**
     * Set to 0 by the ItemList constructor and to 1 by the ActionButton constructor; invoke sends
     * every value other than 0 to the ActionButton branch.
     */
    public final int switchIndex;
    public final Function content;
    /**
     * Holds the second Function2 for ItemList, or the PaddingValues for ActionButton.
     */
    public final Object extra;
    /**
     * Holds a plain Object argument for ItemList, or the ButtonColors for ActionButton.
     */
    public final Object extra2;
    /**
     * Holds the List for ItemList, or the InteractionSource for ActionButton.
     */
    public final Object items;
    /**
     * Holds the Function3 for ItemList, or the Shape for ActionButton.
     */
    public final Object handler;
    /**
     * Holds the Function1 for ItemList, or the ComposableLambda for ActionButton.
     */
    public final Function action;
    public final boolean enabled;
    public final Modifier modifier;
    public final int flags;
    public final int changedFlags;

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) o;
                int intValue = ((Integer) o2).intValue();
                Function2 suspendFunction2 = (Function2) this.content;
                Function2 suspendFunction22 = (Function2) this.extra;
                int iUpdateChangedFlags = v_2.U(this.flags | 1);
                // The casts below hold only because the switchIndex 0 constructor stored these
                // exact types in the shared fields.
                List list = (List) this.items;
                DetailComponents.ItemList(this.modifier, suspendFunction2, suspendFunction22, this.extra2, list, (Function3) this.handler, (Function1) this.action, this.enabled, composer, iUpdateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) o;
                int intValue2 = ((Integer) o2).intValue();
                Function0 function0 = (Function0) this.content;
                PaddingValues paddingValues = (PaddingValues) this.extra;
                ButtonColors buttonColors = (ButtonColors) this.extra2;
                // The interaction source travels through the field named items, and the shape
                // through handler.
                InteractionSource interactionSource = (InteractionSource) this.items;
                Shape shape = (Shape) this.handler;
                ComposableLambda composableLambda = (ComposableLambda) this.action;
                int iUpdateChangedFlags2 = v_2.U(this.flags | 1);
                Divider.ActionButton(function0, this.modifier, this.enabled, paddingValues, buttonColors, interactionSource, shape, composableLambda, composer2, iUpdateChangedFlags2, this.changedFlags);
                return Unit.INSTANCE;
        }
    }


    /**
     * Maps the ActionButton arguments onto the shared fields in the order the default branch reads
     * them back.
     */
    public ComposableContentLambda(Function0 content, Modifier modifier, boolean enabled, PaddingValues paddingValues, ButtonColors buttonColors, InteractionSource interactionSource, Shape shape, ComposableLambda composableLambda, int flags, int changedFlags) {
        this.switchIndex = 1;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.extra = paddingValues;
        this.extra2 = buttonColors;
        this.items = interactionSource;
        this.handler = shape;
        this.action = composableLambda;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Maps the ItemList arguments onto the shared fields, with the fields keeping their own names
     * in this variant.
     */
    public ComposableContentLambda(Modifier modifier, Function2 content, Function2 extra, Object extra2, List items, Function3 handler, Function1 action, boolean enabled, int flags, int changedFlags) {
        this.switchIndex = 0;
        this.modifier = modifier;
        this.content = content;
        this.extra = extra;
        this.extra2 = extra2;
        this.items = items;
        this.handler = handler;
        this.action = action;
        this.enabled = enabled;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

}
