/*
 * Draws a section header for one of two library sections: Kid Zone for kind 0 and Podcasts for
 * kind 1. The header shows the item count and the current view mode, and gets a remembered action
 * built from the view mode state. It receives three focus requesters; the last one is replaced by
 * FocusRequester.Companion.getDefault() when the items list is empty. The constructor used fixes
 * kind, and the two constructors take their focus requesters in different orders.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.talvito.ellavan.R;
import app.ui.SectionHeaderKt;
import app.player2.StateSetterAction;
import androidx.compose.ui.focus.FocusRequester;
import app.settings.ViewMode;

import java.util.List;

import kotlin.Unit;

public final class SectionContent4 implements Function2 {
    public final int kind;
    public final FocusRequester title;
    public final MutableState list;
    public final FocusRequester modifier;
    public final FocusRequester modifier2;
    public final State items;

    /**
     * Kind 0 passes title and modifier as the header's first two requesters. modifier2 is the one
     * swapped for the default when items is empty.
     */
    public SectionContent4(KidZoneViewModeState list, FocusRequester title, FocusRequester modifier, FocusRequester modifier2, MutableState items) {
        this.kind = 0;
        this.list = list;
        this.title = title;
        this.modifier = modifier;
        this.modifier2 = modifier2;
        this.items = items;
    }

    /**
     * Kind 1 passes modifier and modifier2 as the header's first two requesters. title is the one
     * swapped for the default when items is empty, the reverse of the kind 0 mapping.
     */
    public SectionContent4(FocusRequester title, PodcastViewModeState list, FocusRequester modifier, FocusRequester modifier2, MutableState items) {
        this.kind = 1;
        this.title = title;
        this.list = list;
        this.modifier = modifier;
        this.modifier2 = modifier2;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        FocusRequester focusRequester;
        FocusRequester obj3;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Skip check: (intValue & 3) != 2 is false only when the caller reports unchanged
                // inputs. For example, intValue 2 gives 2 & 3 = 2, so false is passed and Compose
                // may skip; intValue 0 gives true and runs the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    State itemsState = this.items;
                    // items is read here for the count and below for emptiness, both during
                    // composition, so a change to the list recomposes this body.
                    int size = ((List) itemsState.getValue()).size();
                    MutableState list = this.list;
                    ViewMode value = (ViewMode) list.getValue();
                    // The StateSetterAction built from list and 6 is cached in the composer. It is
                    // rebuilt only when the list state object changes or the remembered value
                    // equals androidx.compose.runtime.p_2.a.
                    boolean changed = composer.changed(list);
                    Object obj4 = composer.rememberedValue();
                    if (changed || obj4 == androidx.compose.runtime.p_2.a) {
                        obj4 = new StateSetterAction(list, 6);
                        composer.updateRememberedValue(obj4);
                    }
                    Function0 function0 = (Function0) obj4;
                    if (!((List) itemsState.getValue()).isEmpty()) {
                        focusRequester = this.modifier2;
                    } else {
                        focusRequester = FocusRequester.Companion.getDefault();
                    }
                    // Kind 0 passes 0 where kind 1 passes R.plurals.n_channel. It also passes 384
                    // as the last argument where kind 1 passes 128.
                    SectionHeaderKt.SectionHeader(R.string.kid_zone, size, value, function0, this.title, this.modifier, focusRequester, null, 0, composer, 221184, 384);
                } else {
                    // Taken when Compose allows skipping, so the header from the previous
                    // composition stays in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    State itemsState2 = this.items;
                    int size2 = ((List) itemsState2.getValue()).size();
                    MutableState<ViewMode> list2 = this.list;
                    ViewMode value2 = list2.getValue();
                    // Unlike kind 0, the focus fallback is picked before the action is remembered.
                    // The result is the same, because neither step reads the other.
                    if (!((List) itemsState2.getValue()).isEmpty()) {
                        obj3 = this.title;
                    } else {
                        obj3 = FocusRequester.Companion.getDefault();
                    }
                    FocusRequester obj5 = obj3;
                    boolean changed2 = composer2.changed(list2);
                    Object obj6 = composer2.rememberedValue();
                    if (changed2 || obj6 == androidx.compose.runtime.p_2.a) {
                        obj6 = new StateSetterAction(list2, 16);
                        composer2.updateRememberedValue(obj6);
                    }
                    SectionHeaderKt.SectionHeader(R.string.podcasts, size2, value2, (Function0) obj6, this.modifier, this.modifier2, obj5, null, R.plurals.n_channel, composer2, 221184, 128);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
