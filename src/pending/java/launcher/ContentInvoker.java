/*
 * Composable lambda with two uses selected by classId. Case 0 renders ConditionalContent with a
 * stored content function, and any other case renders a PlaylistCard with a stored modifier; both
 * return Unit.
 */
package launcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import conditional.ConditionalContent;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.ui.PlaylistCard;

public final class ContentInvoker implements Function2 {
    public final int classId;
    public final Object $content;
    public final int $item;
    public final boolean $playlistId;

    /**
     * This constructor selects the card case and keeps the modifier in $content.
     */
    public ContentInvoker(int i, boolean z, Modifier modifier, int i2) {
        this.classId = 1;
        this.$item = i;
        this.$playlistId = z;
        this.$content = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Function2 content = (Function2) this.$content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OR-ing in 1 sets the lowest bit, so item 4 becomes 5 while 5 stays 5.
                ConditionalContent.render(v_2.U(this.$item | 1), content, composer, this.$playlistId);
                break;
            }
            default: {
                Modifier modifier = (Modifier) this.$content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The card always receives v_2.U(1), whatever the incoming int is.
                int changedFlags = v_2.U(1);
                PlaylistCard.card(this.$item, this.$playlistId, modifier, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ContentInvoker(boolean z, Function2 content, int i) {
        // Here $content holds a Function2, as case 0 expects.
        this.classId = 0;
        this.$playlistId = z;
        this.$content = content;
        this.$item = i;
    }
}
