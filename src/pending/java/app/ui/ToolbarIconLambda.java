/*
 * Captures the arguments for DetailComponents.BarGrid at construction and passes them on each
 * invoke together with the Composer it is given, so the grid can be supplied as content to be
 * composed later. The incoming changed-flags integer is unboxed but never forwarded. The flags
 * passed are always v_2.U(1), so the caller's change information does not reach BarGrid.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.lazylist.GridSpan;
import androidx.compose.ui.Modifier;

/**
 * mode is stored but both branches make the same BarGrid call. The cellSize argument is not kept.
 */
public final class ToolbarIconLambda implements Function2 {
    public final int mode;
    /**
     * The constructor parameter gridSpan is stored here under the name colors and passed to
     * BarGrid first.
     */
    public final GridSpan colors;
    public final Modifier modifier;
    /**
     * Both colors are kept as raw long values and passed to BarGrid unchanged.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final float cornerRadius;
    public final float elevation;
    public final float borderWidth;
    public final float alpha;
    public final int rows;
    public final int columns;
    public final int spacing;

    public ToolbarIconLambda(GridSpan gridSpan, Modifier modifier, long backgroundColor, long contentColor, float cornerRadius, float elevation, float borderWidth, float alpha, int rows, int columns, int spacing, int cellSize, int mode) {
        this.mode = mode;
        this.colors = gridSpan;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.borderWidth = borderWidth;
        this.alpha = alpha;
        this.rows = rows;
        this.columns = columns;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException on a null flags argument, even though the value is
        // not used afterwards.
        int intValue = ((Integer) obj2).intValue();
        switch (mode) {
            case 0:
                // Forwards only bit 0 as changed flags, with no caller flags passed through.
                int iUpdateChangedFlags = v_2.U(1);
                DetailComponents.BarGrid(this.colors, this.modifier, this.backgroundColor, this.contentColor, this.cornerRadius, this.elevation, this.borderWidth, this.alpha, this.rows, this.columns, this.spacing, composer, iUpdateChangedFlags);
                break;
            default:
                // Any mode other than 0 takes this branch, which matches case 0 argument for
                // argument. A change to one branch must be repeated in the other to keep the modes
                // alike.
                int iUpdateChangedFlags2 = v_2.U(1);
                DetailComponents.BarGrid(this.colors, this.modifier, this.backgroundColor, this.contentColor, this.cornerRadius, this.elevation, this.borderWidth, this.alpha, this.rows, this.columns, this.spacing, composer, iUpdateChangedFlags2);
                break;
        }
        // Unit.INSTANCE is returned whatever the mode.
        return Unit.INSTANCE;
    }


}
