/*
 * Shows the sensitivity setting in one of two forms chosen by type. Type 0 is a preference entry
 * whose summary gives the value as a percentage, and its click action is a ContentLambda over a
 * saveable dialog flag. While that flag is true, a bottom sheet edits a remembered float copy of
 * the value: ResetFlagAction supplies the dismiss action, and SettingsDialogContent and
 * DialogContent2 supply the content. Any other type draws a SensitivitySlider wired to the onEvent
 * callback.
 */
package app.settings;

import androidx.compose.runtime.MutableState;
import java.lang.Object;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import com.talvito.ellavan.R;

import app.prefs.StringResources;
import app.ui.DetailComponents;
import app.ui.UiComponentsKt;
import app.ui.content.ContentLambda;
import lambdas.ComposableLambdas;
import app.input.LambdaDispatcher;
import factories.DefaultValueFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import saveable.SaveableHelper;
import units.DensityUtils;

public final class SensitivityContent implements Function2 {
    /**
     * Shown multiplied by 100 in the type 0 summary and handed unchanged to the slider otherwise.
     */
    public final float state;
    public final Function1 onEvent;
    public final int type;

    public SensitivityContent(float sensitivity, Function1 onChange, int val) {
        this.type = val;
        this.state = sensitivity;
        this.onEvent = onChange;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer;
        int $changed;
        switch(this.type) {
            case 0:
                $composer = (Composer)p1;
                $changed = (Integer)p2;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    Object[] inputs = new Object[0];
                    Object initializer$iv = $composer.rememberedValue();
                    Object empty = p_2.a;
                    // Compose reads remembered slots by position, so every rememberedValue call
                    // here must run in the same order on each composition. The initializer is
                    // created once and reused afterwards.
                    if (initializer$iv == empty) {
                        initializer$iv = new DefaultValueFactory(13);
                        $composer.updateRememberedValue(initializer$iv);
                    }

                    MutableState showDialog$delegate = (MutableState)SaveableHelper.rememberValue(inputs, (Function0)initializer$iv, $composer, 48);
                    boolean showDialog = (Boolean)showDialog$delegate.getValue();
                    float currentSensitivity = this.state;
                    if (showDialog) {
                        // Each branch opens its own replace group with a distinct key, so the
                        // single endReplaceGroup below closes either one. This also keeps the
                        // remembers inside the sheet from shifting the slot used for the click
                        // action.
                        $composer.startReplaceGroup(-880494198);
                        Object value$iv = $composer.rememberedValue();
                        if (value$iv == empty) {
                            // Created only when the slot is empty, so the sheet keeps editing its
                            // own copy while it stays composed, even if state changes underneath
                            // it.
                            value$iv = v_2.D(currentSensitivity);
                            $composer.updateRememberedValue(value$iv);
                        }

                        MutableFloatState sensitivity = (MutableFloatState)value$iv;
                        // The non-short-circuit | makes both changed calls run every time, so the
                        // composer records both inputs. The dismiss action is rebuilt when either
                        // one differs, which keeps its captured sensitivity current.
                        boolean invalid = $composer.changed(currentSensitivity) | $composer.changed(showDialog$delegate);
                        Object onDismiss$iv = $composer.rememberedValue();
                        if (invalid || onDismiss$iv == empty) {
                            onDismiss$iv = new ResetFlagAction(currentSensitivity, sensitivity, showDialog$delegate, 0);
                            $composer.updateRememberedValue(onDismiss$iv);
                        }

                        UiComponentsKt.BottomSheetWrapper((Function0)onDismiss$iv, null, null, null, ComposableLambdas.composableLambda(-1869841234, new SettingsDialogContent(currentSensitivity, showDialog$delegate, this.onEvent, sensitivity), $composer), null, ComposableLambdas.composableLambda(234275716, new DialogContent2(sensitivity, 0), $composer), $composer, 1597440, 46);
                    } else {
                        $composer.startReplaceGroup(-908712351);
                    }

                    $composer.endReplaceGroup();
                    // Example: a state of 0.75 is passed to formatPercent as 75 before going into
                    // the sensitivity_percentage string.
                    String summary = StringResources.stringResource(R.string.sensitivity_percentage, new Object[]{DensityUtils.formatPercent(currentSensitivity * 100)}, $composer);
                    boolean dialogChanged = $composer.changed(showDialog$delegate);
                    Object onClick$iv = $composer.rememberedValue();
                    // Rebuilt only when the dialog-flag state object changes; other recompositions
                    // reuse the same click action.
                    if (dialogChanged || onClick$iv == empty) {
                        onClick$iv = new ContentLambda(showDialog$delegate, 14);
                        $composer.updateRememberedValue(onClick$iv);
                    }

                    DetailComponents.PreferenceEntry(null, ButtonMapperScreensKt.lambda063, summary, ButtonMapperScreensKt.lambda064, null, (Function0)onClick$iv, false, $composer, 24624, 169);
                    return Unit.INSTANCE;
                } else {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            default:
                // This branch needs onEvent to be a LambdaDispatcher; any other Function1 fails
                // this cast with a ClassCastException.
                LambdaDispatcher dispatcher = (LambdaDispatcher)this.onEvent;
                $composer = (Composer)p1;
                $changed = (Integer)p2;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    DetailComponents.SensitivitySlider(null, ButtonMapperScreensKt.lambda171, this.state, dispatcher, false, $composer, 432);
                    return Unit.INSTANCE;
                } else {
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
        }
    }
}
