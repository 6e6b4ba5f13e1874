package app.ui2;

import app.artist.SettingsDataStoreKt;
import app.settings.PreferenceKeys;

public abstract class FeatureFlagState {
    /**
     * Reads the stored feature flag, which defaults to false, and returns it during composition.
     */
    public static final boolean isFeatureEnabled(androidx.navigation.NavHostController navController, androidx.compose.runtime.u_2 composer) {
        Boolean value = (Boolean) SettingsDataStoreKt.rememberPreference(PreferenceKeys.featureEnabled, Boolean.FALSE, composer, 48).state.getValue();
        boolean enabled = value;
        // Both checks must run, hence the non-short-circuit OR, so the composer records both
        // values.
        boolean changed = composer.g(enabled) | composer.h(navController);
        Object effect = composer.P();
        // The effect is rebuilt when the flag or controller changes, or on first composition;
        // otherwise the remembered one is reused.
        if (changed || effect == androidx.compose.runtime.p_2.a) {
            effect = new app.net.PodcastActionSuspend(enabled, navController, null);
            composer.n0(effect);
        }
        // Keying on the flag value restarts the effect each time the flag flips.
        androidx.compose.runtime.v_2.g((ai.e_2) effect, composer, value);
        return enabled;
    }
}
