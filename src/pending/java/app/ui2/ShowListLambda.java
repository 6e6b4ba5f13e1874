/*
 * Composable content lambda that renders one of two home sections from the same list, callback and
 * content function. Kind 0 draws NewEpisodesSection, and any other kind draws SectionHeader.
 */
package app.ui2;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShowListLambda implements Function2 {
    public final int kind;
    public final List items;
    public final Function0 action;
    public final Function1 content;
    /**
     * ORed with 1 before it reaches v_2.U at invoke time. For example, flags 6 becomes 7, and an
     * odd value stays the same.
     */
    public final int flags;

    public ShowListLambda(List list, Function0 function0, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.action = function0;
        this.content = function1;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // getClass here, and intValue in the default branch, each throw
                // NullPointerException on a null Integer; neither branch uses the value.
                num.getClass();
                int updateChangedFlags = androidx.compose.runtime.v_2.U(this.flags | 1);
                HomeSectionsKt.NewEpisodesSection(this.items, this.action, this.content, composer, updateChangedFlags);
                break;
            default:
                num.intValue();
                int updateChangedFlags2 = androidx.compose.runtime.v_2.U(this.flags | 1);
                HomeSectionsKt.SectionHeader(this.items, this.action, this.content, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
