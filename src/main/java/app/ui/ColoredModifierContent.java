/*
 * Holds the color, modifier, count, size and spacing for a DetailComponents.showLoadingDots call
 * and replays that call on invoke with the given composer.
 */
package app.ui;

public final class ColoredModifierContent implements kotlin.jvm.functions.Function2 {
    public final long color;
    public final androidx.compose.ui.Modifier modifier;
    public final int count;
    public final float size;
    public final float spacing;
    public final int changed;

    public ColoredModifierContent(long color, androidx.compose.ui.Modifier modifier, int count, float size, float spacing, int changed) {
        this.color = color;
        this.modifier = modifier;
        this.count = count;
        this.size = size;
        this.spacing = spacing;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).getClass();
        // Only changed is altered: its lowest bit is set before U, so 2 becomes 3. The second
        // invoke argument is type-checked as a Number and otherwise unused.
        int updatedChanged = androidx.compose.runtime.v_2.U(this.changed | 1);
        DetailComponents.showLoadingDots(this.color, this.modifier, this.count, this.size, this.spacing, (androidx.compose.runtime.Composer) composer, updatedChanged);
        return lh.a0_2.a;
    }
}
