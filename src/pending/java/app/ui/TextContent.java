/*
 * Holds the arguments for one of two option rows and replays the call with a Composer. Kind 0
 * calls DetailComponents.SelectableOption with a Function0 action, and kind 1 calls
 * OnboardingFiltersKt.d with a Function1 callback. The icon field holds whichever function its
 * constructor received and is cast back to that type for its kind.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.onboarding.OnboardingFiltersKt;
import app.lang.EventHandler;
import kotlin.Unit;

public final class TextContent implements Function2 {
    public final boolean enabled;
    public final EventHandler icon;
    public final int kind;
    public final int maxLines;
    public final String subtitle;
    public final String title;

    public TextContent(String str, String str2, boolean z, Function1 function1, int i, int i2) {
        // The six-argument form always sets kind 1 and keeps the Function1 in icon.
        this.kind = 1;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.icon = function1;
        this.maxLines = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                // For kind 0, maxLines goes in the slot after the Composer with its low bit set;
                // kind 1 passes maxLines as an ordinary argument and v_2.U(1) in that slot.
                DetailComponents.SelectableOption(this.enabled, this.title, this.subtitle, (Function0) this.icon, (Composer) obj, v_2.U(this.maxLines | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                OnboardingFiltersKt.d(this.title, this.subtitle, this.enabled, (Function1) this.icon, this.maxLines, (Composer) obj, v_2.U(1));
                return Unit.INSTANCE;
        }
    }

    public TextContent(boolean z, String str, String str2, Function0 function0, int i) {
        // The five-argument form always sets kind 0 and keeps the Function0 in icon.
        this.kind = 0;
        this.enabled = z;
        this.title = str;
        this.subtitle = str2;
        this.icon = function0;
        this.maxLines = i;
    }
}
