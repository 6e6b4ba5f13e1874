/*
 * Draws one settings checkbox row for Jetpack Compose, chosen by an integer kind, as a Function2
 * that Compose calls with a Composer and a changed bitmask. Every branch follows the same order:
 * cast the two arguments, ask shouldExecute whether to run, and then either call
 * DetailComponents.showCheckboxItem with the stored checked value and change handler or skip the
 * group. Branches differ in the label lambdas taken from ButtonMapperScreensKt, an optional
 * modifier, an optional description string, one boolean flag and the two trailing integers. Only
 * kind 0 wraps the handler in a remembered ToggleCallback.
 */
package app.settings;

import com.talvito.ellavan.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.Composer;
import app.input.LambdaDispatcher;
import app.ui.DetailComponents;
import b0.e2_2;
import app.prefs.q8_2;
import lh.a0_2;
import p1.o_2;

public final class SettingsToggleLambda implements Function2 {
    /**
     * Selects the row; values 0 to 18 have their own case and any other value, including
     * negatives, falls to the default row.
     */
    public final int kind;
    /**
     * Copied into a local at the start of invoke and passed unchanged as the row's checked state;
     * a new instance is needed to show a different value.
     */
    public final boolean checked;
    /**
     * Handler for the row; kind 0 wraps it in a ToggleCallback, while every other kind hands it to
     * showCheckboxItem directly.
     */
    public final LambdaDispatcher onChange;

    public SettingsToggleLambda(boolean checked, LambdaDispatcher lambdaDispatcher, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.onChange = lambdaDispatcher;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int currentKind = kind;
        boolean isChecked = checked;
        switch (currentKind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The first argument is true unless the low two bits of changed equal 2, and
                // changed & 1 is passed alongside it; when shouldExecute returns false the else
                // branch must call skipToGroupEnd so the composer stays aligned with the skipped
                // group.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    LambdaDispatcher onChange = this.onChange;
                    // Remembered callback, rebuilt only when onChange changes
                    boolean onChangeChanged = composer.changed(onChange);
                    Object callback = composer.rememberedValue();
                    // Besides a change of onChange, the callback is rebuilt when the stored slot
                    // equals p_2.a, so the first composition also creates it.
                    if (onChangeChanged || callback == p_2.a) {
                        // Kind 0 is passed to ToggleCallback; the same instance then lives across
                        // recompositions until the condition above holds again.
                        callback = new ToggleCallback(onChange, 0);
                        composer.updateRememberedValue(callback);
                    }
                    // Kind 0 is the only branch that casts its handler to Function1; it passes the
                    // e2_2.d(o_2.b, 1.0f) modifier, lambda016 and lambda017 as labels, no
                    // description, and the integers 3510 and 64.
                    DetailComponents.showCheckboxItem(e2_2.d(o_2.b, 1.0f), ButtonMapperScreensKt.lambda016, null, ButtonMapperScreensKt.lambda017, isChecked, (Function1) callback, false, composer, 3510, 64);
                } else {
                    // Skipping leaves the previous output of this group in place; the row is not
                    // redrawn until shouldExecute allows it.
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same modifier as kind 0 but onChange is passed directly with no remember
                    // step, and the trailing integers are 3126 and 68.
                    DetailComponents.showCheckboxItem(e2_2.d(o_2.b, 1.0f), ButtonMapperScreensKt.lambda018, null, ButtonMapperScreensKt.lambda019, isChecked, this.onChange, false, composer, 3126, 68);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kinds 2, 4, 5, 13 and 14 share this shape: null modifier, null description,
                    // false flag and integers 3120 and 69; only the two label lambdas differ.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda137, null, ButtonMapperScreensKt.lambda138, isChecked, this.onChange, false, composer, 3120, 69);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kind 3 is the only branch that passes true for the flag after the handler,
                    // and it uses the integers 1575984 and 5 instead of the usual pairs.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda148, null, ButtonMapperScreensKt.lambda149, isChecked, this.onChange, true, composer, 1575984, 5);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Uses lambda172 and lambda173 as its labels, otherwise matching kind 2.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda172, null, ButtonMapperScreensKt.lambda173, isChecked, this.onChange, false, composer, 3120, 69);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Uses lambda174 and lambda175 as its labels, otherwise matching kind 2.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda174, null, ButtonMapperScreensKt.lambda175, isChecked, this.onChange, false, composer, 3120, 69);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kinds 6 to 12 and 15 onward add a description: q8_2.Z is called with a
                    // string resource id and the composer during composition, and these branches
                    // pass 3120 and 65 instead of 69.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda176, q8_2.Z(R.string.audio_offload_description, composer), ButtonMapperScreensKt.lambda177, isChecked, this.onChange, false, composer, 3120, 65);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same shape as kind 6, with lambda178 and lambda179 and the
                    // seek_seconds_addup_description resource.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda178, q8_2.Z(R.string.seek_seconds_addup_description, composer), ButtonMapperScreensKt.lambda179, isChecked, this.onChange, false, composer, 3120, 65);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same shape as kind 6, with lambda180 and lambda181 and the
                    // persistent_queue_desc resource.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda180, q8_2.Z(R.string.persistent_queue_desc, composer), ButtonMapperScreensKt.lambda181, isChecked, this.onChange, false, composer, 3120, 65);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same shape as kind 6, with lambda182 and lambda183 and the
                    // auto_load_more_desc resource.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda182, q8_2.Z(R.string.auto_load_more_desc, composer), ButtonMapperScreensKt.lambda183, isChecked, this.onChange, false, composer, 3120, 65);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same shape as kind 6, with lambda184 and lambda185 and the
                    // disable_load_more_when_repeat_all_desc resource.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda184, q8_2.Z(R.string.disable_load_more_when_repeat_all_desc, composer), ButtonMapperScreensKt.lambda185, isChecked, this.onChange, false, composer, 3120, 65);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same shape as kind 6, with lambda186 and lambda187 and the
                    // auto_download_on_like_desc resource.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda186, q8_2.Z(R.string.auto_download_on_like_desc, composer), ButtonMapperScreensKt.lambda187, isChecked, this.onChange, false, composer, 3120, 65);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Same shape as kind 6, with lambda188 and lambda189 and the
                    // auto_skip_next_on_error_desc resource.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda188, q8_2.Z(R.string.auto_skip_next_on_error_desc, composer), ButtonMapperScreensKt.lambda189, isChecked, this.onChange, false, composer, 3120, 65);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kind 13 has no description; it uses lambda192 and lambda193 with the
                    // integers 3120 and 69.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda192, null, ButtonMapperScreensKt.lambda193, isChecked, this.onChange, false, composer, 3120, 69);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kind 14 has no description; it uses lambda205 and lambda206 with the
                    // integers 3120 and 69.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda205, null, ButtonMapperScreensKt.lambda206, isChecked, this.onChange, false, composer, 3120, 69);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kind 15 returns to the described shape, with lambda209 and lambda210 and the
                    // disable_screenshot_desc resource.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda209, q8_2.Z(R.string.disable_screenshot_desc, composer), ButtonMapperScreensKt.lambda210, isChecked, this.onChange, false, composer, 3120, 65);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kinds 16, 17, 18 and the default each use a label pair numbered upward from
                    // lambda230, together with their own stream_source description resource.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda230, q8_2.Z(R.string.stream_source_tvhtml5_desc, composer), ButtonMapperScreensKt.lambda231, isChecked, this.onChange, false, composer, 3120, 65);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda232, q8_2.Z(R.string.stream_source_visionos_desc, composer), ButtonMapperScreensKt.lambda233, isChecked, this.onChange, false, composer, 3120, 65);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda234, q8_2.Z(R.string.stream_source_android_vr_desc, composer), ButtonMapperScreensKt.lambda235, isChecked, this.onChange, false, composer, 3120, 65);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
            // Reached for kind 19 and for any value outside 0 to 18, so an out-of-range kind shows
            // this row rather than failing.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Uses lambda236 and lambda237 with the stream_source_web_creator_desc
                    // resource, in the same shape as kind 6.
                    DetailComponents.showCheckboxItem(null, ButtonMapperScreensKt.lambda236, q8_2.Z(R.string.stream_source_web_creator_desc, composer), ButtonMapperScreensKt.lambda237, isChecked, this.onChange, false, composer, 3120, 65);
                } else {
                    composer.skipToGroupEnd();
                }
                return a0_2.a;
            }
        }
    }
}
