/*
 * Supplies one of three composable bodies for a SongItem, selected by kind. Kind 0 builds a layout
 * node holding the thumbnail, kind 1 shows the title, and any other kind shows a subtitle built
 * from the artist list and the duration. Each body runs only when the shared skip test on the
 * flags allows it; otherwise the branch calls skipToGroupEnd.
 */
package app.actions;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import app.mapping.SongMapper;
import app.ui.LambdaDispatcher;
import app.core3.l9_2;
import com.obdenix.innertube.models.SongItem;
import yc.Dimens;

public final class TrackDetailsContent implements Function2 {
    public final int kind;
    public final SongItem detail;

    public TrackDetailsContent(SongItem songItem, int i) {
        this.kind = i;
        this.detail = songItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                // Flags whose low two bits equal 2, for example 2 or 6, pass false first and let
                // the composer skip. Flags of 3 pass true and 1, which forces the body to run.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // Centered box clipped to rounded corners, holding the thumbnail image
                    androidx.compose.ui.Alignment center = p1.c_2.e;
                    float size = Dimens.thumbnailSize;
                    androidx.compose.ui.Modifier modifierCompanion = p1.o_2.b;
                    Modifier sizedModifier = b0.e2_2.l(modifierCompanion, size);
                    float cornerRadius = Dimens.thumbnailCornerRadius;
                    Modifier clippedModifier = t1.g_2.c(sizedModifier, i0.e_2.b(cornerRadius));
                    MeasurePolicy measurePolicy = b0.q_2.d(center, false);
                    // Long.hashCode folds the 64-bit key to an int by XOR of its two halves; a key
                    // of 0x100000002 yields 1 ^ 2 = 3.
                    int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = p1.a_2.c(composer, clippedModifier);
                    kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                    // startReusableNode must be matched by the endNode after the child. On first
                    // insertion, createNode builds the node from p2.g_2.b; on later passes,
                    // useNode takes the existing node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy);
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap);
                    androidx.compose.runtime.v_2.A(composer, compositeKeyHash, p2.g_2.g);
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer);
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materializedModifier);
                    // The child gets 1.0F through b0.e2_2.d and the same corner value as the box,
                    // so changing the radius in only one of the two chains would make them
                    // disagree.
                    ja.k.a(this.detail.thumbnail, null, t1.g_2.c(b0.e2_2.d(modifierCompanion, 1.0F), i0.e_2.b(cornerRadius)), null, composer, 48, 2040);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int i2 = (Integer) obj2;
                if (composer2.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                    l9_2.b(this.detail.title, v.n_2.h(p1.o_2.b, 0.0F, 63), 0L, null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer2, 48, 24960, 241660);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int i3 = (Integer) obj2;
                if (composer3.shouldExecute((i3 & 3) != 2, i3 & 1)) {
                    SongItem songItem = this.detail;
                    List artists = songItem.artists;
                    Object rememberedValue = composer3.rememberedValue();
                    // The LambdaDispatcher is created only when the slot holds p_2.a and is then
                    // stored, so later recompositions get the same instance back from
                    // rememberedValue.
                    if (rememberedValue == androidx.compose.runtime.p_2.a) {
                        rememberedValue = new LambdaDispatcher(18);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    String artistNames = mh.m_2.B0(artists, null, null, null, (Function1) rememberedValue, 31);
                    // Duration is stored in seconds and formatted from milliseconds
                    Number duration = songItem.duration;
                    // duration.intValue() drops any fraction before the multiply, so 215.9 seconds
                    // becomes 215000 ms. The multiply is done in long, so large values do not
                    // overflow an int. A null duration passes null as the second argument to
                    // SongMapper.subtitle.
                    l9_2.b(SongMapper.subtitle(artistNames, duration != null ? SongMapper.formatDuration(Long.valueOf(duration.intValue() * 1000L)) : null), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
