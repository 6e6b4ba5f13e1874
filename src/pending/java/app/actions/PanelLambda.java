/*
 * Three slot bodies for one MediaMetadata row, chosen by $r8$classId. Selector 0 draws the title
 * text, 1 draws the joined artists together with the formatted duration, and any other value draws
 * the thumbnail inside a box sized by AppDimens.imageSize. ItemContentLambda creates one instance
 * per selector and passes them as the row's slots. Each branch calls skipToGroupEnd instead of
 * drawing when shouldExecute declines.
 */
package app.actions;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;
import app.paging.MediaMetadata;
import app.theme.AppDimens;
import app.util.Formatting;
import app.core3.l9_2;

public final class PanelLambda implements kotlin.jvm.functions.Function2 {
    public final int $r8$classId;
    public final MediaMetadata $this_ModalContent;

    public PanelLambda(MediaMetadata mediaMetadata, int i) {
        this.$r8$classId = i;
        this.$this_ModalContent = mediaMetadata;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // (intValue & 3) != 2 is false only when the low two bits equal 2. Incoming flags
                // of 0, 1 or 3 give true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    l9_2.b(this.$this_ModalContent.title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    MediaMetadata mediaMetadata = this.$this_ModalContent;
                    List artists = mediaMetadata.artists;
                    // The transform passed to the join is remembered on first composition, so the
                    // same JoinTransform instance is reused afterwards.
                    Object transform = composer.rememberedValue();
                    if (transform == androidx.compose.runtime.p_2.a) {
                        transform = JoinTransform.INSTANCE;
                        composer.updateRememberedValue(transform);
                    }
                    // duration is multiplied by 1000 before formatting, so a duration of 215
                    // reaches formatDuration as 215000.
                    l9_2.b(Formatting.joinParts(mh.m_2.B0(artists, null, null, null, (kotlin.jvm.functions.Function1) transform, 31), Formatting.formatDuration(mediaMetadata.duration * 1000L)), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Box holding the rounded thumbnail image.
                    androidx.compose.ui.Alignment alignment = p1.c_2.e;
                    androidx.compose.ui.Modifier modifier = b0.e2_2.l(p1.o_2.b, AppDimens.imageSize);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = b0.q_2.d(alignment, false);
                    // The compound key hash, the current composition locals and the materialized
                    // modifier are read before the node exists. The node is then created when
                    // inserting and reused otherwise.
                    int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = p1.a_2.c(composer, modifier);
                    kotlin.jvm.functions.Function0 factory = p2.g_2.b;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals, key hash and modifier read above are
                    // applied here, between startReusableNode and endNode.
                    v_2.Q(p2.g_2.f, composer, measurePolicy);
                    v_2.Q(p2.g_2.e, composer, localMap);
                    v_2.A(composer, hashCode, p2.g_2.g);
                    v_2.M(p2.g_2.h, composer);
                    v_2.Q(p2.g_2.d, composer, materialized);
                    // The thumbnail is loaded from thumbnailUrl with a modifier built from
                    // AppDimens.cornerRadius. endNode then closes the box opened above.
                    ja.k.a(this.$this_ModalContent.thumbnailUrl, null, t1.g_2.c(b0.e2_2.c, i0.e_2.b(AppDimens.cornerRadius)), null, composer, 48, 2040);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
        }
    }
}
