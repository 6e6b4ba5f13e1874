/*
 * Recomposes ThemePickerComponents.ThemeModeItem with the selected option, active flag, active
 * colour, enabled flag, dark-theme flag and click callback captured at construction, passing the
 * Composer it receives.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public final boolean $active;
    public final DarkMode $activeColor;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final DarkMode $selectedOption;
    public final boolean $useDarkTheme;

  public ScaffoldContent(DarkMode selectedOption, boolean active, DarkMode activeColor, boolean enabled, boolean useDarkTheme, Function0 onClick, int i) {
    this.$selectedOption = selectedOption;
    this.$active = active;
    this.$activeColor = activeColor;
    this.$enabled = enabled;
    this.$useDarkTheme = useDarkTheme;
    this.$onClick = onClick;
  }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer h = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is read and thrown away; the changed flags are always derived from the
        // fixed constant given to updateChangedFlags, so every call passes ThemeModeItem the same
        // flags.
        ThemePickerComponents.ThemeModeItem(this.$selectedOption, this.$active, this.$activeColor, this.$enabled, this.$useDarkTheme, this.$onClick, h, RecomposeScopeImplKt.updateChangedFlags(28033));
        return Unit.INSTANCE;
    }
}
