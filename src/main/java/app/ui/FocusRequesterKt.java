package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

/**
 * The facade the main screen's Java calls the focus effect through (ScreenContent: the drawer's requester takes focus
 * while the drawer is open): {@code FocusRequesterEffect(requester, enabled, keys, composer, changed, mask)} is
 * DetailComponents' effect, which asks the requester for focus on entry and whenever the keys change, while enabled.
 */
public final class FocusRequesterKt {
    private FocusRequesterKt() {}

    public static void FocusRequesterEffect(FocusRequester focusRequester, boolean enabled, Object[] keys, Composer composer, int changed, int mask) {
        DetailComponents.FocusRequesterEffect(focusRequester, enabled, keys, composer, changed, mask);
    }
}
