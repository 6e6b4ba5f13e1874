/*
 * Routes a Compose recomposition call to one of four onboarding screen functions, passing the same
 * two captured callbacks and the composer to whichever is chosen. The variant fixed at
 * construction picks the screen: 0 is navigation setup, 1 the action bar scaffold, 2 the density
 * screen, and every other value, negative ones included, the permissions screen.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * One class stands in for four screen callbacks, chosen by variant; any value above 2 falls to the
 * permissions screen.
 */
public final class OnboardingStepLambda implements Function2 {

    public final int variant;

    /**
     * First callback forwarded unchanged to the chosen screen; its role depends on that screen.
     */
    public final Function0 block;

    /**
     * Second callback, forwarded in second position to whichever screen runs.
     */
    public final Function0 content;

    public OnboardingStepLambda(Function0 block, Function0 content, int changedFlags, int variant) {
        this.variant = variant;
        this.block = block;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0:
            {
                // p0 must be a Composer or the cast throws; a null p1 throws on getClass, a
                // non-Integer on the cast.
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Always passes 1 instead of the caller's flags, so the screen is treated as
                // freshly changed.
                int i = v_2.U(1);
                OnboardingScreensKt.SetupNavigationScreen(this.block, this.content, composer, i);
                return Unit.INSTANCE;
            }
            case 1:
            {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Same fixed flag of 1 as the navigation branch.
                int i = v_2.U(1);
                OnboardingScreensKt.ActionBarScaffold(this.block, this.content, composer, i);
                return Unit.INSTANCE;
            }
            case 2:
            {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Same fixed flag of 1; the density screen gets no caller flags.
                int i = v_2.U(1);
                OnboardingScreensKt.DensityScreen(this.block, this.content, composer, i);
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Same fixed flag of 1 for the fallback branch.
                int i = v_2.U(1);
                OnboardingScreensKt.PermissionsScreen(this.block, this.content, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
