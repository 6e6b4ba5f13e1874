/*
 * Builds one of two filter rows inside an existing composition, chosen by $r8$classId. A value of
 * 0 gives the library row with LIKED and LIBRARY options, and any other value gives the category
 * row with EPISODES, CHANNELS and DOWNLOADED. Each branch opens a row layout node by hand, adds
 * fixed children and a chip, then passes the options, the value in selectedFilter and a remembered
 * setter to UiComponentsKt.ChipRow. The same MutableState supplies the current choice and is
 * written through the setter, so it must hold a LibraryFilter in case 0 and a ContentCategory
 * otherwise.
 */
package app.library;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.talvito.ellavan.R;

import java.util.List;

import app.settings.ContentCategory;
import app.settings.LibraryFilter;
import app.ui.UiComponentsKt;
import app.ui2.StateUpdater;

import app.prefs.q8_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core3.s6_2;

// Emits a row with a spacer, a chip and the filter chip row for the selected filter.
public final class FilterChipsContent implements Function2 {
    public final int $r8$classId;
    public final Function0 onSelected;
    /**
     * Read on every run for the current selection and captured by the StateUpdater; if its value
     * type does not match the branch, the cast throws ClassCastException, while a null value
     * passes the cast.
     */
    public final MutableState selectedFilter;

    public FilterChipsContent(Function0 function0, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.onSelected = function0;
        this.selectedFilter = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        java.lang.Object empty = androidx.compose.runtime.p_2.a;
        p1.o_2 modifier$Companion = p1.o_2.b;
        MutableState mutableState = this.selectedFilter;
        switch (classId) {
            case 0: {
                Composer composerImpl = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low two bits of intValue equal 2, the first argument is false. For
                // example, intValue 2 gives 2 & 3 = 2, so shouldExecute may skip, while intValue 3
                // gives 3 and the body runs. The low bit is passed as the second argument.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = b0.z1_2.a(b0.j_2.a, p1.c_2.x, composerImpl, 0);
                    // Long.hashCode folds the 64-bit key to an int by XOR of its halves, so
                    // 0x100000002 becomes 1 ^ 2 = 3.
                    int i = Long.hashCode(composerImpl.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = p1.a_2.c(composerImpl, modifier$Companion);
                    p2.h_2.p.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                    // Opens a node that endNode closes at the end of this branch; the two must
                    // stay paired, and a return between them would leave the node open.
                    composerImpl.startReusableNode();
                    // While inserting, a new node is built from nodeFactory; otherwise the
                    // existing node is reused and the calls below update it.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, local map, key hash and modifier computed above are
                    // handed to the node here, each keyed by a p2.g_2 field.
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composerImpl, rowMeasurePolicy);
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composerImpl, localMap);
                    androidx.compose.runtime.v_2.A(composerImpl, i, p2.g_2.g);
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composerImpl);
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composerImpl, materializedModifier);
                    b0.d_2.g(composerImpl, b0.e2_2.p(modifier$Companion, 12));
                    float chipHorizontalPadding = x0.z1_2.a;
                    s6_2 chipColors = x0.z1_2.a(x0.V0_2Kt.color_p((androidx.compose.material3.ColorScheme) composerImpl.consume(x0.w0_2.a)), composerImpl);
                    androidx.compose.foundation.shape.RoundedCornerShape shape = i0.e_2.b(16);
                    j1.g_2 composableLambda = FilterBarLambdas.libraryChipLabel;
                    j1.g_2 composableLambda2 = FilterBarLambdas.libraryChipIcon;
                    x0.s0_2.e(true, this.onSelected, composableLambda, null, false, composableLambda2, shape, chipColors, null, null, composerImpl, 196998, 0, 3672);
                    // Options are (LibraryFilter, label) pairs, each label coming from the string
                    // resource passed to Z, in the order LIKED then LIBRARY.
                    Pair[] pairs = {new Pair(LibraryFilter.LIKED, q8_2.Z(R.string.filter_liked, composerImpl)), new Pair(LibraryFilter.LIBRARY, q8_2.Z(R.string.filter_library, composerImpl))};
                    List list = mh.l_2.T(pairs);
                    LibraryFilter itemFilter = (LibraryFilter) mutableState.getValue();
                    boolean changed = composerImpl.changed(mutableState);
                    Object next2 = composerImpl.rememberedValue();
                    // The setter is rebuilt only when the composer reports mutableState changed or
                    // the slot still matches empty, so recompositions with the same state reuse
                    // one Function1 instance.
                    if (changed || next2 == empty) {
                        next2 = new StateUpdater(mutableState, 3);
                        composerImpl.updateRememberedValue(next2);
                    }
                    Function1 onFilterSelected = (Function1) next2;
                    if (!(1.0F > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true gives the chip row the width left over by the other
                    // children of the row.
                    UiComponentsKt.ChipRow(list, itemFilter, onFilterSelected, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), 0L, null, null, false, composerImpl, 0, 496);
                    composerImpl.endNode();
                } else {
                    // A skipped run leaves this group's earlier output as it was.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composerImpl2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // Same skip rule and node setup as case 0; only the chip content, the options and
                // the setter differ.
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy2 = b0.z1_2.a(b0.j_2.a, p1.c_2.x, composerImpl2, 0);
                    int i2 = Long.hashCode(composerImpl2.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap localMap2 = composerImpl2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier2 = p1.a_2.c(composerImpl2, modifier$Companion);
                    p2.h_2.p.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory2 = p2.g_2.b;
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(nodeFactory2);
                    } else {
                        composerImpl2.useNode();
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, composerImpl2, rowMeasurePolicy2);
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, composerImpl2, localMap2);
                    androidx.compose.runtime.v_2.A(composerImpl2, i2, p2.g_2.g);
                    androidx.compose.runtime.v_2.M(p2.g_2.h, composerImpl2);
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, composerImpl2, materializedModifier2);
                    b0.d_2.g(composerImpl2, b0.e2_2.p(modifier$Companion, 12));
                    float chipHorizontalPadding2 = x0.z1_2.a;
                    s6_2 chipColors2 = x0.z1_2.a(x0.V0_2Kt.color_p((androidx.compose.material3.ColorScheme) composerImpl2.consume(x0.w0_2.a)), composerImpl2);
                    androidx.compose.foundation.shape.RoundedCornerShape shape2 = i0.e_2.b(16);
                    j1.g_2 composableLambda3 = FilterBarLambdas.episodesChipLabel;
                    j1.g_2 composableLambda4 = FilterBarLambdas.episodesChipIcon;
                    // Chip call as in case 0, but with the episodes label and icon and different
                    // trailing int arguments.
                    x0.s0_2.e(true, this.onSelected, composableLambda3, null, false, composableLambda4, shape2, chipColors2, null, null, composerImpl2, 196998, 6, 2648);
                    // Three options in the order EPISODES, CHANNELS, DOWNLOADED, each paired with
                    // its resource label.
                    Pair[] pairs2 = {new Pair(ContentCategory.EPISODES, q8_2.Z(R.string.filter_episodes, composerImpl2)), new Pair(ContentCategory.CHANNELS, q8_2.Z(R.string.filter_channels, composerImpl2)), new Pair(ContentCategory.DOWNLOADED, q8_2.Z(R.string.filter_downloaded, composerImpl2))};
                    List list2 = mh.l_2.T(pairs2);
                    // Must be a ContentCategory here, even though the same field holds a
                    // LibraryFilter when case 0 is used.
                    ContentCategory contentCategory = (ContentCategory) mutableState.getValue();
                    boolean changed2 = composerImpl2.changed(mutableState);
                    Object next3 = composerImpl2.rememberedValue();
                    if (changed2 || next3 == empty) {
                        // Passes 4 to StateUpdater where case 0 passes 3, and is cached under the
                        // same changed-or-empty rule.
                        next3 = new StateUpdater(mutableState, 4);
                        composerImpl2.updateRememberedValue(next3);
                    }
                    Function1 onCategorySelected = (Function1) next3;
                    if (!(1.0F > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero");
                    }
                    UiComponentsKt.ChipRow(list2, contentCategory, onCategorySelected, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), 0L, null, null, false, composerImpl2, 0, 496);
                    // Closes the node that startReusableNode opened in this branch.
                    composerImpl2.endNode();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
