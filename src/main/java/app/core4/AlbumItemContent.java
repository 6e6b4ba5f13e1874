/*
 * Composable body that resolves the item's title string and passes it to x0.l9_2.b; the stored
 * variant picks one of two fixed argument sets, and both paths skip their work when the composer
 * allows it.
 */
package app.core4;

import com.talvito.ellavan.MainActivity;

import app.prefs.StringResources;
import app.ui2.TabItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Shows the title of a navigation item; the variant selects the text layout. */
public final class AlbumItemContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    /**
     * Zero takes the first argument set; any other value, such as 1 or 5, falls to the default
     * branch.
     */
    public final int variant;
    public final TabItem $item;

    public AlbumItemContent(TabItem $item, int variant) {
        this.variant = variant;
        this.$item = $item;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer $composer, Integer num) {
        int it = num;
        int stable = MainActivity.$stable;
        switch (this.variant) {
            case 0:
                // Runs the body unless the low two bits of the flags equal 2 and shouldExecute
                // reports that it may skip.
                if ($composer.shouldExecute((it & 3) != 2, it & 1)) {
                    x0.l9_2.b(StringResources.stringResource(this.$item.titleRes, $composer), null, 0L, null, 0L, null,
                            null, 0L, null, 0L, 0, false, 1, 0, null, null, $composer, 0, 24576, 245758);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ($composer.shouldExecute((it & 3) != 2, it & 1)) {
                    // Differs from the first branch only in the eleventh argument, 2 instead of 0,
                    // and in the trailing flag values.
                    x0.l9_2.b(StringResources.stringResource(this.$item.titleRes, $composer), null, 0L, null, 0L, null,
                            null, 0L, null, 0L, 2, false, 1, 0, null, null, $composer, 0, 24960, 241662);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
