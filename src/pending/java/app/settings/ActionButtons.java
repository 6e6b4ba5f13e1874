package app.settings;

import app.ui.DetailComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for one of four preference entries; variant selects the title, icon and
 * MediaPlayerController16 action code.
 */
public final class ActionButtons implements Function2 {
    public final int variant;
    public final androidx.compose.ui.platform.UriHandler viewModel;

    public ActionButtons(androidx.compose.ui.platform.UriHandler viewModel, int i) {
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) obj;
                int changed = (Integer) obj2;
                // Bit 0 forces recomposition; when the low two bits equal 2 the entry is skipped
                // via composer.V.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    j1.g_2 title = IconSet.firstTitle;
                    j1.g_2 icon = IconSet.firstIcon;
                    androidx.compose.ui.platform.UriHandler model = this.viewModel;
                    // The click lambda is remembered in the composer slot and rebuilt only when
                    // the view model changes or the slot is empty.
                    boolean modelChanged = composer.h(model);
                    Object onClick = composer.P();
                    if (modelChanged || onClick == androidx.compose.runtime.p_2.a) {
                        // Variant 0 maps to action code 3; variants 1, 2 and the default map to 0,
                        // 4 and 1, so this order must not be assumed sequential.
                        onClick = new MediaPlayerController16(model, 3);
                        composer.n0(onClick);
                    }
                    // 24624 and 173 are the changed and default bitmasks for PreferenceEntry and
                    // must match which arguments are passed as null.
                    DetailComponents.PreferenceEntry(null, title, null, icon, null, (Function0) onClick, false, composer, 24624, 173);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    j1.g_2 title = IconSet.secondTitle;
                    j1.g_2 icon = IconSet.secondIcon;
                    androidx.compose.ui.platform.UriHandler model = this.viewModel;
                    boolean modelChanged = composer.h(model);
                    Object onClick = composer.P();
                    if (modelChanged || onClick == androidx.compose.runtime.p_2.a) {
                        onClick = new MediaPlayerController16(model, 0);
                        composer.n0(onClick);
                    }
                    DetailComponents.PreferenceEntry(null, title, null, icon, null, (Function0) onClick, false, composer, 24624, 173);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    j1.g_2 title = IconSet.thirdTitle;
                    j1.g_2 icon = IconSet.thirdIcon;
                    androidx.compose.ui.platform.UriHandler model = this.viewModel;
                    boolean modelChanged = composer.h(model);
                    Object onClick = composer.P();
                    if (modelChanged || onClick == androidx.compose.runtime.p_2.a) {
                        onClick = new MediaPlayerController16(model, 4);
                        composer.n0(onClick);
                    }
                    DetailComponents.PreferenceEntry(null, title, null, icon, null, (Function0) onClick, false, composer, 24624, 173);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0, 1 or 2 falls through to the fourth entry.
            default: {
                androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) obj;
                int changed = (Integer) obj2;
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    j1.g_2 title = IconSet.fourthTitle;
                    j1.g_2 icon = IconSet.fourthIcon;
                    androidx.compose.ui.platform.UriHandler model = this.viewModel;
                    boolean modelChanged = composer.h(model);
                    Object onClick = composer.P();
                    if (modelChanged || onClick == androidx.compose.runtime.p_2.a) {
                        onClick = new MediaPlayerController16(model, 1);
                        composer.n0(onClick);
                    }
                    DetailComponents.PreferenceEntry(null, title, null, icon, null, (Function0) onClick, false, composer, 24624, 173);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
