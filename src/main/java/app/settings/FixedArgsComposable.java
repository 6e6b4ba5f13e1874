/*
 * Calls AboutKt.ActionButton again with the title, icon, label, click callback, focus requester
 * and default mask captured at construction, passing along the Composer it receives.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FixedArgsComposable implements Function2 {
    public final Function1 $onClick;
    public final FocusRequester $requester;
    public final int $iconRes;
    public final String $label;
    public final int $titleRes;
    public final int $$default;

  public FixedArgsComposable(int titleRes, int iconRes, String label, Function1 onClick, FocusRequester requester, int i, int defaultMask) {
    this.$titleRes = titleRes;
    this.$iconRes = iconRes;
    this.$label = label;
    this.$onClick = onClick;
    this.$requester = requester;
    this.$$default = defaultMask;
  }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer h = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument read on the previous line is discarded; the changed flags come from the
        // constant 1 through updateChangedFlags, and $$default is forwarded unchanged so
        // ActionButton applies the same defaults as the first call.
        AboutKt.ActionButton(this.$titleRes, this.$iconRes, this.$label, this.$onClick, this.$requester, h, RecomposeScopeImplKt.updateChangedFlags(1), this.$$default);
        return Unit.INSTANCE;
    }
}
