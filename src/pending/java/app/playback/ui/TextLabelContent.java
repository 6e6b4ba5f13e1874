/*
 * Holds a text and an enabled flag and, when invoked with a composer, passes both to
 * TextLabelKt.TextLabel, whatever the stored class id.
 */
package app.playback.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.Unit;

/**
 * Composable lambda that renders TextLabel; all three class ids render the same way.
 */
public final class TextLabelContent implements Function2 {

    public final int $r8$classId;
    public final String $text;
    public final boolean $enabled;

    /**
     * The second int parameter is not stored.
     */
    public TextLabelContent(String s, int i, int classId, boolean b) {
        this.$r8$classId = classId;
        this.$text = s;
        this.$enabled = b;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        int classId = this.$r8$classId;
        // The first argument must be a Composer, and the second must be an Integer, which is
        // unboxed but otherwise unused; any other type throws ClassCastException.
        Composer composer = (Composer) o;
        ((Integer) changed).intValue();

        switch(classId) {
            case 0:
                // Passes v_2.U(1) rather than the incoming changed value as the last argument.
                TextLabelKt.TextLabel(this.$text, this.$enabled, composer, v_2.U(1));
                break;
            case 1:
                TextLabelKt.TextLabel(this.$text, this.$enabled, composer, v_2.U(1));
                break;
            default:
                TextLabelKt.TextLabel(this.$text, this.$enabled, composer, v_2.U(1));
        }

        return Unit.INSTANCE;
    }
}
