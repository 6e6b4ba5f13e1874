/*
 * Draws one 24-unit icon for the player's shuffle or repeat control as a composable two-argument
 * lambda. The mode fixed at construction picks the icon: modes 0 and 2 read a Boolean state and
 * draw the shuffle icon, while mode 1 and every other value read an integer state and draw the
 * repeat icon. Each branch reads the state twice, once for the drawable and once for the tint. It
 * draws with the tint as given when the control is active, or with a Color2.copy of it made with
 * 0.4 when inactive.
 */
package app.player2;

import com.talvito.ellavan.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import b0.Dimensions;
import androidx.compose.ui.graphics.painter.Painter;
import io.ktor.network.sockets.p_2;
import app.prefs.IconKt;
import app.prefs.StringResources;
import p1.ModifierCompanion;
import w1.Color2;
import app.core3.Icon;

public final class RepeatShuffleButtons implements Function2 {
    public final int mode;
    public final long tint;
    /**
     * Holds a Boolean for the shuffle modes and a Number for the repeat modes. If the value type
     * does not match the mode, the cast in invoke throws ClassCastException.
     */
    public final State state;

    /**
     * The state arrives as a MutableState but is stored only as a read-only State, and invoke
     * never writes to it.
     */
    public RepeatShuffleButtons(long tint, MutableState state, int mode) {
        this.mode = mode;
        this.tint = tint;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Skips drawing when the changed bits say nothing changed and the composer can
                // skip; composer.skipToGroupEnd() then keeps the previous output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Shuffle on picks the shuffle_on drawable and off picks shuffle; the
                    // description string is the same in both cases.
                    Painter painter = IconKt.loadPainter(((Boolean) this.state.getValue()).booleanValue() ? R.drawable.shuffle_on : R.drawable.shuffle, composer, 0);
                    String description = StringResources.getString(R.string.shuffle, composer);
                    boolean enabled = ((Boolean) this.state.getValue()).booleanValue();
                    long j = this.tint;
                    // Example: with shuffle off, enabled is false, so the icon is drawn with
                    // Color2.copy of the tint made with 0.4 rather than the tint itself.
                    Icon.draw(painter, description, Dimensions.size(ModifierCompanion.INSTANCE, 24), !enabled ? Color2.copy(j, 0.4f, 0.0f, 0.0f, 0.0f, 14) : j, composer, 392, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // The drawable id comes from p_2.R applied to the current integer state, so
                    // the drawable follows that value.
                    Painter painter2 = IconKt.loadPainter(p_2.R(((Number) this.state.getValue()).intValue()), composer2, 0);
                    String description2 = StringResources.getString(R.string.cd_repeat, composer2);
                    // Only the value 0 counts as off and gets the 0.4 copy of the tint. Any other
                    // value, including a negative one, draws with the full tint.
                    boolean repeatOff = ((Number) this.state.getValue()).intValue() == 0;
                    long j2 = this.tint;
                    Icon.draw(painter2, description2, Dimensions.size(ModifierCompanion.INSTANCE, 24), repeatOff ? Color2.copy(j2, 0.4f, 0.0f, 0.0f, 0.0f, 14) : j2, composer2, 392, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    // Repeats the mode 0 branch exactly, so modes 0 and 2 draw the same shuffle
                    // icon.
                    Painter painter3 = IconKt.loadPainter(((Boolean) this.state.getValue()).booleanValue() ? R.drawable.shuffle_on : R.drawable.shuffle, composer3, 0);
                    String description3 = StringResources.getString(R.string.shuffle, composer3);
                    boolean enabled2 = ((Boolean) this.state.getValue()).booleanValue();
                    long j3 = this.tint;
                    Icon.draw(painter3, description3, Dimensions.size(ModifierCompanion.INSTANCE, 24), !enabled2 ? Color2.copy(j3, 0.4f, 0.0f, 0.0f, 0.0f, 14) : j3, composer3, 392, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int changed4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    // Repeats the mode 1 branch exactly, so any mode value other than 0, 1 or 2
                    // draws the repeat icon.
                    Painter painter4 = IconKt.loadPainter(p_2.R(((Number) this.state.getValue()).intValue()), composer4, 0);
                    String description4 = StringResources.getString(R.string.cd_repeat, composer4);
                    boolean repeatOff2 = ((Number) this.state.getValue()).intValue() == 0;
                    long j4 = this.tint;
                    Icon.draw(painter4, description4, Dimensions.size(ModifierCompanion.INSTANCE, 24), repeatOff2 ? Color2.copy(j4, 0.4f, 0.0f, 0.0f, 0.0f, 14) : j4, composer4, 392, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
