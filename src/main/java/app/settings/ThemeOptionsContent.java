/*
 * Composable content that draws a size selection dropdown, with the id picking one of two
 * variants. Id 0 uses the normal title and offers 0 and then 128 doubling up to 8192. Any other id
 * uses the extended title and appends -1 to that list, giving nine choices. selectedValue is shown
 * as current, and picks go to the shared LambdaDispatcher.
 */
package app.settings;

import app.input.LambdaDispatcher;
import app.ui.DetailComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The low two bits of the changed mask feed shouldExecute; for example, intValue 2
                // or 6 gives (intValue & 3) == 2, so false is passed and the composer may skip
                // this group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    DetailComponents.selectionDropdown(null, IconSet.sizeSelectionTitle, null, this.$selectedValue, mh.l_2.T(new Integer[]{0, 128, 256, 512, 1024, 2048, 4096, 8192}), new LifecycleObserverHandle(9), this.$onSelected, false, composer, 24624, 133);
                    return Unit.INSTANCE;
                }
                // Reached when shouldExecute returns false; skipToGroupEnd moves past this group
                // without calling selectionDropdown again.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Same call as the id 0 branch, except for the title, the handle argument and
                    // the nine-entry list ending in -1.
                    DetailComponents.selectionDropdown(null, IconSet.extendedSizeSelectionTitle, null, this.$selectedValue, mh.l_2.T(new Integer[]{0, 128, 256, 512, 1024, 2048, 4096, 8192, -1}), new LifecycleObserverHandle(10), this.$onSelected, false, composer2, 24624, 133);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
