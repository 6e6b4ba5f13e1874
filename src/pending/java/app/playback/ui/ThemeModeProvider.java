/*
 * A composable that reads the theme mode preference from the settings data store, turns it into a
 * dark flag, and passes that flag to v_2.c together with a ViewThemeEffect bound to the current
 * view. The scope, flow, filter params, dark flag and callback are remembered in the composer, so
 * they persist across recompositions and are rebuilt only when their inputs change.
 */
package app.playback.ui;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import java.lang.Object;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.v_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.datastore.preferences.core.Preferences;

import app.artist.SettingsDataStoreKt;
import app.coroutines.ClickableModifier;
import app.settings.LambdaDispatcher;
import app.settings.DarkMode;
import app.settings.PreferenceFlowMapper;

import launcher.ViewThemeEffect;

import scopes.CoroutineScope;

import kotlinx.coroutines.flow.Flow;
import flows.FlowKt;

import app.settings.PreferenceKeys;

public abstract class ThemeModeProvider {
    public static final void ApplyDarkModeEffect(int i, Composer composer) {
        composer.startRestartGroup(-688465817);
        // When the composer reports that there is no need to execute, the whole body is skipped
        // and the remembered values stay as they are.
        if (composer.shouldExecute(i != 0, i & 1)) {
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            boolean isSystemInDarkTheme = ClickableModifier.isSystemInDarkTheme(composer);
            Preferences.Key<String> key = PreferenceKeys.themeMode;
            DarkMode playbackMode = DarkMode.AUTO;
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Remembered slots are read in a fixed order (scope, flow, filter params, dark flag,
            // callback); adding or reordering reads would pair a slot with the wrong value.
            Object scopeSlot = composer.rememberedValue();
            Object empty = p_2.a;
            if (scopeSlot == empty) {
                scopeSlot = v_2.r(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;
            Object flowSlot = composer.rememberedValue();
            if (flowSlot == empty) {
                Flow data = SettingsDataStoreKt.getDataStore2(context).getData();
                // The flow that maps the themeMode entry is built only when its slot is empty, so
                // recomposition reuses the same flow object.
                flowSlot = FlowKt.wrap(new PreferenceFlowMapper(data, key, 13));
                composer.updateRememberedValue(flowSlot);
            }
            MutableState modeState = v_2.o((Flow) flowSlot, playbackMode, null, composer, 48, 2);
            Object filterSlot = composer.rememberedValue();
            if (filterSlot == empty) {
                filterSlot = new FilterParams(modeState, scope, context, key);
                composer.updateRememberedValue(filterSlot);
            }
            FilterParams filterParams = (FilterParams) filterSlot;
            // The dark flag is recomputed only when the mode's ordinal or the system dark setting
            // changes.
            boolean modeChanged = composer.changed(((DarkMode) filterParams.getValue()).ordinal()) | composer.changed(isSystemInDarkTheme);
            Object darkSlot = composer.rememberedValue();
            if (modeChanged || darkSlot == empty) {
                // AUTO follows the system theme, ON forces dark
                boolean dark = false;
                // Example: AUTO with a dark system gives true, ON gives true regardless of the
                // system, and any other mode gives false.
                if ((DarkMode) filterParams.getValue() == playbackMode) {
                    dark = isSystemInDarkTheme;
                } else if ((DarkMode) filterParams.getValue() == DarkMode.ON) {
                    dark = true;
                }
                darkSlot = Boolean.valueOf(dark);
                composer.updateRememberedValue(darkSlot);
            }
            Boolean darkBoxed = (Boolean) darkSlot;
            boolean isDark = darkBoxed.booleanValue();
            // A new ViewThemeEffect is made when the view instance or the dark flag changes, so
            // the callback always captures the current values.
            boolean viewChanged = composer.changedInstance(view) | composer.changed(isDark);
            Object callbackSlot = composer.rememberedValue();
            if (viewChanged || callbackSlot == empty) {
                callbackSlot = new ViewThemeEffect(view, isDark, 2);
                composer.updateRememberedValue(callbackSlot);
            }
            v_2.c(darkBoxed, (Function1) callbackSlot, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Registers a LambdaDispatcher holding the same argument for later restarts of this
            // group.
            scopeUpdate.updateScope(new LambdaDispatcher(i, 11));
        }
    }
}
