/*
 * Compose lambda that renders PermissionItem again with the three strings, the enabled flag and
 * the action it captured. Each call rebuilds the flags from the captured $changed value.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OnboardingPromptLambda implements Function2 {
    public final Function0 $action;
    public final int $changed;
    public final boolean $enabled;
    public final String $text;
    public final String $text1;
    public final String $text2;

    public OnboardingPromptLambda(String text, String text1, boolean enabled, String text2, Function0 action, int changed) {
        this.$text = text;
        this.$text1 = text1;
        this.$enabled = enabled;
        this.$text2 = text2;
        this.$action = action;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Sets the low bit of $changed before passing it through v_2.U; for example, a $changed of
        // 4 becomes 5, and 5 stays 5.
        int i = v_2.U(this.$changed | 1);
        OnboardingScreensKt.PermissionItem(this.$text, this.$text1, this.$enabled, this.$text2, this.$action, composer, i);
        return Unit.INSTANCE;
    }
}
