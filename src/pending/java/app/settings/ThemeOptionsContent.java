package app.settings;

import app.input.LambdaDispatcher;
import app.ui.DetailComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dropdown content whose choices are picked by id: id 0 uses the plain size list, any other id the
 * list with an extra -1 choice.
 */
public final class ThemeOptionsContent implements Function2 {
    public final int $$id;
    public final LambdaDispatcher $onSelected;
    public final int $selectedValue;

    public ThemeOptionsContent(int selectedValue, LambdaDispatcher lambdaDispatcher, int id) {
        this.$$id = id;
        this.$selectedValue = selectedValue;
        this.$onSelected = lambdaDispatcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$id) {
            case 0:
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // The choices rise in powers of two from 128 to 8192, with 0 as the first
                    // choice; the current value is marked as selected.
                    DetailComponents.selectionDropdown(null, IconSet.sizeSelectionTitle, null, this.$selectedValue, mh.l_2.T(new Integer[]{0, 128, 256, 512, 1024, 2048, 4096, 8192}), new LifecycleObserverHandle(9), this.$onSelected, false, composer, 24624, 133);
                    return Unit.INSTANCE;
                }
                composer.V();
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.u_2 composer2 = (androidx.compose.runtime.u_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Same list as id 0 plus -1 at the end; each list has its own label formatter
                    // object.
                    DetailComponents.selectionDropdown(null, IconSet.extendedSizeSelectionTitle, null, this.$selectedValue, mh.l_2.T(new Integer[]{0, 128, 256, 512, 1024, 2048, 4096, 8192, -1}), new LifecycleObserverHandle(10), this.$onSelected, false, composer2, 24624, 133);
                    return Unit.INSTANCE;
                }
                composer2.V();
                return Unit.INSTANCE;
        }
    }
}
