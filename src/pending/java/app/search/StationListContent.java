/*
 * Supplies lazy-list item content as a four-argument composable call that receives scope, index,
 * composer and changed flags. Kind 0 reads a YTItem at the index and forwards scope, item, index
 * and a rebuilt flags word to the j1.g_2 held in content. Any other kind treats stations as a list
 * of station groups and content as a PlayerViewModel. It emits one row per group, with a weight-1
 * card for each station, and pads groups of fewer than three with weighted spacers. Both branches
 * first work out dirty bits and skip their body when the composer allows it.
 */
package app.search;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import app.cast.PlayerViewModel;
import com.obdenix.innertube.models.YTItem;
import app.ui.PlaylistCard;
import app.ui.content.CallbackDispatcher;

import androidx.compose.ui.layout.MeasurePolicy;
import b0.e2_2;
import androidx.compose.foundation.layout.LayoutWeightElement;
import b0.z1_2;

import com.talvito.ellavan.search.EllavanStation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StationListContent implements ai.g_2 {

    public final int kind;
    public final ArrayList stations;
    /**
     * For kind 0 this must be a j1.g_2; for any other kind it must be a PlayerViewModel.
     */
    public final Object content;

    public StationListContent(ArrayList stations, Object content, int kind) {
        this.kind = kind;
        this.stations = stations;
        this.content = content;
    }

    @Override
    public final Object e(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (kind) {
            default: {
                androidx.compose.foundation.lazy.LazyItemScope modifiers = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int params = ((Number) changedArg).intValue();
                PlayerViewModel viewModel = (PlayerViewModel) content;

                int dirty;
                // The bits under mask 6 describe the scope argument. When the caller left them at
                // zero, the composer is asked, and the code sets 4 if the scope changed or 2 if it
                // did not.
                if ((params & 6) == 0) {
                    dirty = params | (composer.changed(modifiers) ? 4 : 2);
                } else {
                    dirty = params;
                }
                // Mask 48 works the same way for the index, setting 32 if it changed or 16 if it
                // did not.
                if ((params & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }

                // Skipping is possible only when the masked bits equal 0x92. That means both
                // unchanged markers (2 and 16) plus bit 128 from the caller, with bit 1 clear. For
                // example, params 128 with an unchanged scope and index gives 128|2|16 = 146 =
                // 0x92.
                if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 1)) {
                    // The index must lie within stations, and each element is a List of
                    // EllavanStation that fills one row.
                    List stationGroup = (List) stations.get(index);
                    composer.startReplaceGroup(-88322184);

                    androidx.compose.ui.Modifier columnModifier = e2_2.d(p1.o_2.b, 1.0f);
                    float spacing = 12;
                    columnModifier = d0.c_2s.a(modifiers, b0.d_2.B(columnModifier, spacing, 6));

                    // The same spacing of 12 used in the modifier above also sets the gap in the
                    // row's arrangement.
                    MeasurePolicy rowPolicy = z1_2.a(b0.j_2.i(spacing), p1.c_2.x, composer, 6);

                    int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();

                    androidx.compose.ui.Modifier rowModifier = p1.a_2.c(composer, columnModifier);

                    p2.h_2.p.getClass();
                    kotlin.jvm.functions.Function0 rowApplier = p2.g_2.b;

                    // A new node is created only while the composer is inserting, and
                    // recomposition reuses the existing one. In both cases the policy, locals, key
                    // hash and modifier are written before any child is emitted.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(rowApplier);
                    } else {
                        composer.useNode();
                    }

                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, rowPolicy);
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, rowLocalMap);
                    androidx.compose.runtime.v_2.A(composer, rowHash, p2.g_2.g);
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composer);
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, rowModifier);

                    composer.startReplaceGroup(1672106022);

                    Iterator iterator = stationGroup.iterator();
                    while (iterator.hasNext()) {
                        EllavanStation station = (EllavanStation) iterator.next();
                        float weight = 1.0f;
                        // With the constant 1.0 this check passes and the clamp keeps 1.0. A
                        // non-positive weight would reach c0.a_2.a with the message.
                        if (!(weight > 0.0)) {
                            c0.a_2.a("invalid weight; must be greater than zero");
                        }
                        float clampedWeight = weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight;
                        LayoutWeightElement weightModifier = new LayoutWeightElement(clampedWeight, true);

                        // The non-short-circuit | always makes both comparisons. The click
                        // callback is rebuilt only when the view model instance or station
                        // changed, or when nothing is remembered yet; otherwise the stored
                        // CallbackDispatcher is reused.
                        boolean changedComposition = composer.changedInstance(viewModel) | composer.changed(station);
                        Object rememberedClick = composer.rememberedValue();
                        if (changedComposition || rememberedClick == androidx.compose.runtime.p_2.a) {
                            rememberedClick = new CallbackDispatcher(13, viewModel, station);
                            composer.updateRememberedValue(rememberedClick);
                        }

                        // The weight modifier goes through v.n_2.m together with the remembered
                        // click callback before the card is drawn.
                        PlaylistCard.stationCard(station, v.n_2.m(weightModifier, false, null, (kotlin.jvm.functions.Function0) rememberedClick, 15), true, composer, 384);
                    }

                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1672133361);

                    // Pad the row with empty weighted spacers up to three slots
                    int remainingSlots = 3 - stationGroup.size();
                    // For example, a group of 2 leaves one spacer, so the row has three weight-1
                    // children, each one third of the width. A group of 3 or more gives zero or a
                    // negative count, so no spacer is added.
                    for (int i = 0; i < remainingSlots; i++) {
                        float spacerWeight = 1.0f;
                        if (!(spacerWeight > 0.0)) {
                            c0.a_2.a("invalid weight; must be greater than zero");
                        }
                        spacerWeight = spacerWeight > Float.MAX_VALUE ? Float.MAX_VALUE : spacerWeight;
                        b0.d_2.g(composer, new LayoutWeightElement(spacerWeight, true));
                    }

                    v0.a_2.d(composer, false, true, false);
                } else {
                    // On a skip, the row emitted by the last execution stays as it is.
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope modifiers = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int params = ((Number) changedArg).intValue();

                int dirty;
                if ((params & 6) == 0) {
                    dirty = params | (composer.changed(modifiers) ? 4 : 2);
                } else {
                    dirty = params;
                }
                if ((params & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }

                if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 1)) {
                    // In this kind stations holds YTItem values directly, one per list slot.
                    YTItem item = (YTItem) stations.get(index);
                    // The flags passed on keep the scope bits (dirty & 14) and shift the index
                    // bits up three places into mask 896, while the shifted scope bits are masked
                    // away. They also add 0xC00. For example, dirty 18 gives 2 + 128 + 3072 =
                    // 3202.
                    composer.startReplaceGroup(-1135811671);

                    ((j1.g_2) content).invoke(modifiers, item, Integer.valueOf(index), composer, Integer.valueOf((dirty & 14) | 0xC00 | (((dirty & 126) << 3) & 896)));
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
        }
    }
}
