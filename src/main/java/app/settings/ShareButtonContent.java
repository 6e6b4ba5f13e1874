/*
 * Composable content selected by kind. Kinds 0 and 1 each render a
 * DetailComponents.PreferenceEntry with fixed title and summary content, and a click that runs a
 * SettingsIntentAction over context with kind 1 and kind 2 respectively. Every other kind draws a
 * Glance image of the mic drawable, labelled with the recognize_music string and tinted with a
 * resource colour. Every kind returns Unit and skips its body when the composer allows.
 */
package app.settings;

import android.content.Context;

import com.talvito.ellavan.R;

import app.ui.DetailComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShareButtonContent implements Function2 {
    public final int kind;
    /**
     * Used for the click actions and, in the image branch, to load the label string.
     */
    public final Context context;

    public ShareButtonContent(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object action;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer) obj;
                int flags0 = (Integer) obj2;
                if (composer0.shouldExecute((flags0 & 3) != 2, flags0 & 1)) {
                    j1.g_2 title = ButtonMapperScreensKt.lambda133;
                    j1.g_2 summary = ButtonMapperScreensKt.lambda134;
                    Context context = this.context;
                    // The action is cached in the slot and replaced only when a different Context
                    // instance arrives or the slot is empty. changedInstance compares by
                    // reference, not by equals.
                    boolean contextChanged = composer0.changedInstance(context);
                    action = composer0.rememberedValue();
                    if (contextChanged || action == androidx.compose.runtime.p_2.a) {
                        // This entry uses SettingsIntentAction kind 1; the next branch uses kind
                        // 2.
                        action = new SettingsIntentAction(context, 1);
                        composer0.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    DetailComponents.PreferenceEntry(null, title, null, summary, null, onClick, false, composer0, 24624, 173);
                } else {
                    composer0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags1 = (Integer) obj2;
                if (composer.shouldExecute((flags1 & 3) != 2, flags1 & 1)) {
                    j1.g_2 component = ButtonMapperScreensKt.lambda159;
                    j1.g_2 description = ButtonMapperScreensKt.lambda160;
                    Context context1 = this.context;
                    boolean contextChanged1 = composer.changedInstance(context1);
                    Object remembered = composer.rememberedValue();
                    if (contextChanged1 || remembered == androidx.compose.runtime.p_2.a) {
                        // Same caching rule as the first entry, keyed on the same context field.
                        remembered = new SettingsIntentAction(context1, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick1 = (Function0) remembered;
                    DetailComponents.PreferenceEntry(null, component, null, description, null, onClick1, false, composer, 24624, 173);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int flags2 = (Integer) obj2;
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    androidx.glance.AndroidResourceImageProvider icon = new androidx.glance.AndroidResourceImageProvider(R.drawable.mic);
                    Context c = this.context;
                    // The label is read through the Context each time this branch runs; nothing in
                    // this branch is cached.
                    String label = c.getString(R.string.recognize_music);
                    androidx.glance.GlanceModifier iconModifier = android.support.v4.media.session.c_2.z(22);
                    // The tint resolves R.color.widget_text_primary through a
                    // ResourceColorProvider instead of a fixed colour value.
                    androidx.glance.ColorFilter tint = new androidx.glance.ColorFilter(new androidx.glance.TintColorFilterParams(new androidx.glance.unit.ResourceColorProvider(R.color.widget_text_primary)));
                    sa.g_2.b(icon, label, iconModifier, 0, tint, composer2, 32768, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
