/*
 * Serves two roles chosen by variant. Variants 0 to 2 are composable bodies driven by the stored
 * value, and any other variant is plain arithmetic on two Float arguments. The composable variants
 * expect a Composer and an Integer flag word and return lh.a0_2.a. The arithmetic variants return
 * a Float.
 */
package app.ui;

import p1.o_2;

import app.core3.l9_2;

public final class ProgressLabelContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final float value;

    public ProgressLabelContent(int variant, float value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        float firstValue;
        float secondValue;
        float factor;
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                int changed = (Integer) second;
                // When the low two bits equal 2, the first argument is false and the composer may
                // skip. With changed 2, shouldExecute gets false; with 3, it gets true. A skipped
                // body calls skipToGroupEnd instead.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    float progress = this.value;
                    androidx.compose.ui.Modifier companion = o_2.b;
                    // Positive progress draws through c6_2.b with a remembered lambda. Zero,
                    // negative and NaN values (NaN > 0 is false) take the c6_2.a branch without
                    // one. The two branches open replace groups with different keys, so their slot
                    // contents are kept apart.
                    if (progress > 0.0F) {
                        composer.startReplaceGroup(-442529714);
                        float strokeWidth = 2;
                        androidx.compose.ui.Modifier modifier = b0.e2_2.l(companion, 24);
                        boolean progressChanged = composer.changed(progress);
                        Object remembered = composer.rememberedValue();
                        // The lambda is rebuilt only when composer.changed reports a different
                        // progress or the remembered value equals p_2.a. Otherwise recompositions
                        // with the same value reuse the stored lambda.
                        if (progressChanged || remembered == androidx.compose.runtime.p_2.a) {
                            remembered = (kotlin.jvm.functions.Function0) () -> Float.valueOf(progress);
                            composer.updateRememberedValue(remembered);
                        }
                        x0.c6_2.b((kotlin.jvm.functions.Function0) remembered, modifier, 0L, strokeWidth, 0L, 0, 0.0F, composer, 3120);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-442291386);
                        x0.c6_2.a(b0.e2_2.l(companion, 24), 0L, 2, 0L, 0, 0.0F, composer, 390, 58);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    float progress = this.value;
                    boolean progressChanged = composer.changed(progress);
                    Object remembered = composer.rememberedValue();
                    if (progressChanged || remembered == androidx.compose.runtime.p_2.a) {
                        remembered = (kotlin.jvm.functions.Function0) () -> Float.valueOf(progress);
                        composer.updateRememberedValue(remembered);
                    }
                    x0.c6_2.b((kotlin.jvm.functions.Function0) remembered, b0.e2_2.l(o_2.b, 24), 0L, 2, 0L, 0, 0.0F, composer, 3120);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The percent text truncates toward zero: 0.25 gives "25%", 0.999 gives "99%",
                    // and values above 1 give more than 100.
                    l9_2.b((int) (this.value * 100) + "%", null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 3:
                firstValue = (Float) first;
                secondValue = (Float) second;
                factor = this.value;
                break;
            case 4:
                firstValue = (Float) first;
                secondValue = (Float) second;
                factor = this.value;
                break;
            default:
                firstValue = (Float) first;
                secondValue = (Float) second;
                factor = this.value;
                break;
        }
        // Both terms are halved. First 300, second 100 and factor 1 give 150 - 50 = 100. First
        // 200, second 100 and factor 0.5 give 0. The casts above throw if either argument is not a
        // Float.
        return firstValue * factor / 2.0F - secondValue / 2.0F;
    }
}
