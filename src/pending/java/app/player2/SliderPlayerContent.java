package app.player2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import ai.Function0;
import ai.SuspendFunction2;
import androidx.navigation.NavHostController;
import p1.ModifierCompanion;
import app.ui.FastScrollState;

/**
 * Restart lambda that re-runs PlayerLayout with captured scroll states, colors and click handler.
 */
public final class SliderPlayerContent implements SuspendFunction2 {
    public final FastScrollState firstScrollState;
    public final FastScrollState secondScrollState;
    public final NavHostController navController;
    public final long containerColor;
    public final long contentColor;
    public final long accentColor;
    public final long inactiveColor;
    public final long trackColor;
    public final Function0 onClick;
    public final boolean enabled;

    /**
     * The variant argument is accepted but not stored; every instance behaves the same.
     */
    public SliderPlayerContent(FastScrollState firstScrollState, FastScrollState secondScrollState, NavHostController navController, long containerColor, long contentColor, long accentColor, long inactiveColor, long trackColor, Function0 onClick, boolean enabled, int variant) {
        this.firstScrollState = firstScrollState;
        this.secondScrollState = secondScrollState;
        this.navController = navController;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.accentColor = accentColor;
        this.inactiveColor = inactiveColor;
        this.trackColor = trackColor;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override // ai.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags are rebuilt from the constant 1 rather than captured flags, forcing recomposition
        // without carrying earlier changed bits.
        int updatedFlags = v_2.U(1);
        // Always passes the empty Modifier companion, so any modifier from the first call is not
        // reapplied.
        PlayerScreenKt.PlayerLayout(this.firstScrollState, this.secondScrollState, this.navController, ModifierCompanion.INSTANCE, this.containerColor, this.contentColor, this.accentColor, this.inactiveColor, this.trackColor, this.onClick, this.enabled, composer, updatedFlags);
        return lh.Unit.INSTANCE;
    }
}
