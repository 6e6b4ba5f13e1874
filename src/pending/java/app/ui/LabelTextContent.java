/*
 * Composable lambda that passes its stored text, icon resource and tint, with the caller's
 * composer, to PlaylistResources.labelText.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function2;

import app.lang.UnitValue;

public final class LabelTextContent implements Function2 {

    public final int iconRes;

    public final String text;

    public final long tint;

    /**
     * Arguments arrive as icon, flags, tint, text; only icon, tint and text are kept.
     */
    public LabelTextContent(int iconRes, int flags, long tint, String text) {
        this.text = text;
        this.iconRes = iconRes;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object o, Object i) {
        Composer composer = (Composer) o;
        ((Integer) i).getClass();
        int i2 = v_2.U(7);
        PlaylistResources.labelText(this.text, this.iconRes, this.tint, composer, i2);
        return UnitValue.INSTANCE;
    }
}
