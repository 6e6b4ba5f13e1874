package app.playback.ui;

import android.content.Context;
import android.view.View;

import functions.Function1;

import androidx.compose.runtime.d1_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.u_2;
import androidx.compose.runtime.v1_2;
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

import flows.Flow;
import flows.FlowKt;

import app.settings.PreferenceKeys;

public abstract class ThemeModeProvider {
    /**
     * Composable that resolves the theme-mode preference into a dark flag and applies it to the
     * current view.
     */
    public static final void ApplyDarkModeEffect(int i, u_2 composer) {
        composer.e0(-688465817);
        if (composer.S(i & 1, i != 0)) {
            View view = (View) composer.j(AndroidCompositionLocals_androidKt.f);
            boolean isSystemInDarkTheme = ClickableModifier.isSystemInDarkTheme(composer);
            Preferences.Key<String> key = PreferenceKeys.themeMode;
            DarkMode playbackMode = DarkMode.AUTO;
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            // Each slot is created once per composition and cached in the composer, so the scope,
            // flow and state holder survive recomposition.
            Object scopeSlot = composer.P();
            i_2 empty = p_2.a;
            if (scopeSlot == empty) {
                scopeSlot = v_2.r(composer);
                composer.n0(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;
            Object flowSlot = composer.P();
            if (flowSlot == empty) {
                Flow data = SettingsDataStoreKt.getDataStore2(context).getData();
                // The preference flow starts at AUTO, so the theme follows the system until a
                // stored value arrives.
                flowSlot = FlowKt.wrap(new PreferenceFlowMapper(data, key, 13));
                composer.n0(flowSlot);
            }
            d1_2 modeState = v_2.o((Flow) flowSlot, playbackMode, null, composer, 48, 2);
            Object filterSlot = composer.P();
            if (filterSlot == empty) {
                filterSlot = new FilterParams(modeState, scope, context, key);
                composer.n0(filterSlot);
            }
            FilterParams filterParams = (FilterParams) filterSlot;
            boolean modeChanged = composer.d(((DarkMode) filterParams.getValue()).ordinal()) | composer.g(isSystemInDarkTheme);
            Object darkSlot = composer.P();
            // The dark flag is recomputed only when the mode ordinal or the system dark setting
            // changes.
            if (modeChanged || darkSlot == empty) {
                // AUTO follows the system theme, ON forces dark
                boolean dark = false;
                // Any mode other than AUTO or ON, such as OFF, leaves dark as false.
                if ((DarkMode) filterParams.getValue() == playbackMode) {
                    dark = isSystemInDarkTheme;
                } else if ((DarkMode) filterParams.getValue() == DarkMode.ON) {
                    dark = true;
                }
                darkSlot = Boolean.valueOf(dark);
                composer.n0(darkSlot);
            }
            Boolean darkBoxed = (Boolean) darkSlot;
            boolean isDark = darkBoxed.booleanValue();
            boolean viewChanged = composer.h(view) | composer.g(isDark);
            Object callbackSlot = composer.P();
            // A new view effect is built only when the view or the resolved flag changes, so the
            // effect restarts only on those changes.
            if (viewChanged || callbackSlot == empty) {
                callbackSlot = new ViewThemeEffect(view, isDark, 2);
                composer.n0(callbackSlot);
            }
            v_2.c(darkBoxed, (Function1) callbackSlot, composer);
        } else {
            // Skips all work when the composer reports that this group can be skipped.
            composer.V();
        }
        v1_2 scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            // Registers a recompose callback with the same argument so the function can rerun on
            // its own.
            scopeUpdate.d = new LambdaDispatcher(i, 11);
        }
    }
}
