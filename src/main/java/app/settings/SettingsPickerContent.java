/*
 * Composable settings rows chosen by kind, each handed to DetailComponents. Kinds 0 and 1 show a
 * dropdown whose options are the keys of PreferenceKeys.languageNames or PreferenceKeys.colorNames
 * combined with "SYSTEM_DEFAULT", with text as the current value and a remembered PickerCallback
 * over navigator as the change handler. Kind 2 shows a search field over text and navigator. Every
 * other kind shows a dropdown of stream resolutions plus "auto" that reports choices to navigator
 * directly. Each kind skips its body when the composer allows and returns Unit.
 */
package app.settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.cast.StreamFormats;
import app.settings.PreferenceKeys;
import app.input.LambdaDispatcher;
import app.prefs.StringResources;
import app.search.ConfigBlocks;
import app.ui.DetailComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsPickerContent implements Function2 {
    public final int kind;
    public final String text;
    /**
     * Serves as the selection callback. Kinds 0 and 1 wrap it in a PickerCallback; the search
     * field and the resolution dropdown receive it as is.
     */
    public final LambdaDispatcher navigator;

    public SettingsPickerContent(String str, LambdaDispatcher navigator, int i) {
        this.kind = i;
        this.text = str;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared by kinds 0 and 1, each of which assigns it before reading it.
        Object remembered;
        Function1 onChange;
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                int flags4 = (Integer) obj2;
                if (composer4.shouldExecute((flags4 & 3) != 2, flags4 & 1)) {
                    // SettingsLambda kinds 6, 3 and 8 are the display mappers of the three
                    // dropdowns; the search field has none.
                    SettingsLambda displayMapper = new SettingsLambda(6);
                    LambdaDispatcher selection = this.navigator;
                    // The callback is rebuilt only when navigator changes or the slot is still
                    // empty, so the dropdown keeps the same handler across recompositions.
                    // PickerCallback kind 2 is used here and kind 1 for colours.
                    boolean changed = composer4.changed(selection);
                    remembered = composer4.rememberedValue();
                    if (changed || remembered == androidx.compose.runtime.p_2.a) {
                        remembered = new PickerCallback(selection, 2);
                        composer4.updateRememberedValue(remembered);
                    }
                    j1.g_2 trailingIconContent = ButtonMapperScreensKt.lambda129;
                    j1.g_2 leadingIconContent = ButtonMapperScreensKt.lambda130;
                    String currentValue = this.text;
                    List extraItems = StringResources.listOf("SYSTEM_DEFAULT");
                    // The map's key set goes through mh.m_2.Z0 and is then joined with the
                    // one-item list by mh.m_2.H0. The keys, not their mapped names, become the
                    // option values.
                    ArrayList keysWithDefault = mh.m_2.H0(mh.m_2.Z0((Iterable) ((Map) PreferenceKeys.languageNames).keySet()), extraItems);
                    onChange = (Function1) remembered;
                    DetailComponents.selectionDropdown(null, trailingIconContent, leadingIconContent, currentValue, keysWithDefault, displayMapper, onChange, false, composer4, 432, 129);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                int flags5 = (Integer) obj2;
                if (composer5.shouldExecute((flags5 & 3) != 2, flags5 & 1)) {
                    SettingsLambda displayMapper2 = new SettingsLambda(3);
                    LambdaDispatcher selection2 = this.navigator;
                    boolean changed2 = composer5.changed(selection2);
                    remembered = composer5.rememberedValue();
                    if (changed2 || remembered == androidx.compose.runtime.p_2.a) {
                        remembered = new PickerCallback(selection2, 1);
                        composer5.updateRememberedValue(remembered);
                    }
                    j1.g_2 trailingIconContent2 = ButtonMapperScreensKt.lambda131;
                    j1.g_2 leadingIconContent2 = ButtonMapperScreensKt.lambda132;
                    String currentValue2 = this.text;
                    List extraItems2 = StringResources.listOf("SYSTEM_DEFAULT");
                    ArrayList keysWithDefault2 = mh.m_2.H0(mh.m_2.Z0((Iterable) ((Map) PreferenceKeys.colorNames).keySet()), extraItems2);
                    onChange = (Function1) remembered;
                    DetailComponents.selectionDropdown(null, trailingIconContent2, leadingIconContent2, currentValue2, keysWithDefault2, displayMapper2, onChange, false, composer5, 432, 129);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                int flags6 = (Integer) obj2;
                if (composer6.shouldExecute((flags6 & 3) != 2, flags6 & 1)) {
                    j1.g_2 content = ButtonMapperScreensKt.lambda151;
                    Object rememberedAction = composer6.rememberedValue();
                    // No input is compared, so one ConfigBlocks(15) is created on first
                    // composition and kept for as long as this slot lives.
                    if (rememberedAction == androidx.compose.runtime.p_2.a) {
                        rememberedAction = new ConfigBlocks(15);
                        composer6.updateRememberedValue(rememberedAction);
                    }
                    // text is the field's current value and navigator its callback.
                    DetailComponents.SearchField(null, content, this.text, this.navigator, false, (Function1) rememberedAction, false, composer6, 1573296);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                int flags7 = (Integer) obj2;
                if (composer7.shouldExecute((flags7 & 3) != 2, flags7 & 1)) {
                    j1.g_2 trailingIconContent3 = ButtonMapperScreensKt.lambda168;
                    j1.g_2 leadingIconContent3 = ButtonMapperScreensKt.lambda169;
                    String currentValue3 = this.text;
                    List option = StringResources.listOf("auto");
                    Iterable resolutions = StreamFormats.resolutions;
                    // Sized from mh.n_2.h0, called with 10 as its second argument, before it is
                    // filled.
                    ArrayList labels = new ArrayList(mh.n_2.h0(resolutions, 10));
                    Iterator iterator = resolutions.iterator();
                    while (iterator.hasNext()) {
                        // Each resolution is unboxed and given a "p" suffix, so 720 becomes "720p"
                        // and 1080 becomes "1080p"; the labels keep the order of
                        // StreamFormats.resolutions.
                        int resolution = ((Number) iterator.next()).intValue();
                        labels.add(resolution + "p");
                    }
                    // The labels and the single "auto" entry are joined into the option list.
                    ArrayList options = mh.m_2.H0(labels, option);
                    SettingsLambda displayMapper3 = new SettingsLambda(8);
                    LambdaDispatcher onSelected3 = this.navigator;
                    // Unlike kinds 0 and 1, navigator is passed straight through with no
                    // remembered wrapper; as a field it is the same reference on every pass.
                    DetailComponents.selectionDropdown(null, trailingIconContent3, leadingIconContent3, currentValue3, options, displayMapper3, onSelected3, false, composer7, 432, 129);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
