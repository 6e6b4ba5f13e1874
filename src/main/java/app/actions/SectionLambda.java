/*
 * Composable callback that draws MenuDialogs.showArtistMenu for the captured element, coroutine
 * scope and click callback. invoke takes the Composer from its first argument and ignores the
 * integer. Every $r8$classId value makes the same call.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import app.db.entities.GlanceElement;

public final class SectionLambda implements kotlin.jvm.functions.Function2 {
    public final int $r8$classId;
    public final GlanceElement $album;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final kotlinx.coroutines.CoroutineScope $scope;

    public SectionLambda(GlanceElement glanceElement, kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.$r8$classId = i2;
        this.$album = glanceElement;
        this.$scope = coroutineScope;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags passed on are the constant v_2.U(1), not anything taken from the
                // incoming integer.
                int flags = v_2.U(1);
                MenuDialogs.showArtistMenu(this.$album, this.$scope, this.$onClick, composer, flags);
                return lh.a0_2.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = v_2.U(1);
                MenuDialogs.showArtistMenu(this.$album, this.$scope, this.$onClick, composer2, flags2);
                return lh.a0_2.a;
        }
    }
}
