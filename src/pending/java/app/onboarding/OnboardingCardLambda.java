/*
 * Compose lambda that renders DensityPercentSlider again with the height, action and content
 * captured at construction. Its second argument is required to be a non-null Integer.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OnboardingCardLambda implements Function2 {

    public final Function0 action;

    public final Function1 content;

    public final float height;

    public OnboardingCardLambda(float height, Function0 action, Function1 content, int changedFlags) {
        this.height = height;
        this.action = action;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The flags passed on are v_2.U(1), computed on every invocation.
        int i = v_2.U(1);
        OnboardingScreensKt.DensityPercentSlider(this.height, this.action, this.content, composer, i);
        return Unit.INSTANCE;
    }
}
