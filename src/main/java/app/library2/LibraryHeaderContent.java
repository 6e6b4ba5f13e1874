/*
 * Draws a Compose header that shows a selection count, a search field or a fixed title. Each
 * header comes in one of two variants picked by $r8$classId: 0 uses the song plural, the song
 * search hint and the cached-playlist title, and any other value uses the video ones. Both
 * variants read the same captured state. emptyState picks count mode. isLoading picks search mode
 * when count mode is off. $content holds the search text. The search field gets a remembered
 * StateUpdater built on $content as its change callback, and navigator goes into the field's
 * modifier.
 */
package app.library2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import app.playback.ui.ToggleState;
import app.ui.UiComponentsKt;
import app.ui2.StateUpdater;
import com.talvito.ellavan.R;
import java.util.ListIterator;
import app.prefs.q8_2;
import x0.b9_2;
import androidx.compose.material3.Typography;
import app.core3.da_2;
import app.core3.e9_2;
import androidx.compose.material3.TextFieldColors;

public final class LibraryHeaderContent implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the TextFieldValue shown in search mode; the same state is handed to the StateUpdater
     * that the field gets as its change callback.
     */
    public final androidx.compose.runtime.MutableState $content;
    /**
     * Chooses the variant in invoke: 0 for the song header, any other value for the video header.
     */
    public final int $r8$classId;
    /**
     * Despite the name, this is read as a Boolean that turns on the search field, and only when
     * count mode is off.
     */
    public final androidx.compose.runtime.MutableState isLoading;
    /**
     * Read as ToggleState entries; only those whose getVisible() is true are counted.
     */
    public final SnapshotStateList selectedItems;
    /**
     * Checked first, through readBooleanState or isDialogVisible depending on the variant; when
     * true the count is shown whatever isLoading holds.
     */
    public final androidx.compose.runtime.MutableState emptyState;
    public final androidx.compose.ui.focus.FocusRequester navigator;

    /**
     * Argument order differs from field order: the third argument becomes emptyState and the
     * fourth becomes isLoading.
     */
    public LibraryHeaderContent(SnapshotStateList list, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.runtime.MutableState emptyStateValue, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState contentState, int classId) {
        $r8$classId = classId;
        selectedItems = list;
        navigator = focusRequester;
        emptyState = emptyStateValue;
        isLoading = loadingState;
        $content = contentState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = $r8$classId;
        kotlin.Unit unit = lh.a0_2.a;
        // Compared with composer.rememberedValue() to tell an unfilled remember slot from one that
        // already holds a callback.
        java.lang.Object slotEmpty = androidx.compose.runtime.p_2.a;
        androidx.compose.ui.Modifier modifierCompanion = p1.o_2.b;
        androidx.compose.runtime.MutableState contentState = $content;
        State state = isLoading;
        androidx.compose.runtime.MutableState mutableState = emptyState;
        androidx.compose.ui.focus.FocusRequester focusRequester = navigator;
        SnapshotStateList selectedList = selectedItems;
        switch (i) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    // When shouldExecute returns false the body is not run and skipToGroupEnd
                    // keeps the group's previous output.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (QueueCacheScreenKt.readBooleanState(mutableState)) {
                            // Each branch opens a replace group with its own key, so switching
                            // between count, search and title replaces the group's contents
                            // instead of reusing another branch's slots.
                            composer.startReplaceGroup(-1093829837);
                            // Count the selected entries for the header title
                            int selectedCount;
                            // An empty list gives 0 without iterating; for three entries with
                            // visibility true, false, true the loop gives 2.
                            if (!selectedList.isEmpty()) {
                                ListIterator it = selectedList.listIterator();
                                selectedCount = 0;
                                while (it.hasNext()) {
                                    // The counter only turns negative after wrapping past
                                    // Integer.MAX_VALUE; that branch calls q8_2.b0() and throws.
                                    if (((ToggleState) it.next()).getVisible() && ++selectedCount < 0) {
                                        q8_2.b0();
                                        throw null;
                                    }
                                }
                            } else {
                                selectedCount = 0;
                            }
                            // The count is passed twice, as the quantity that picks the plural
                            // form of R.plurals.n_song and as that string's format argument.
                            UiComponentsKt.SectionText(0, 0, 6, composer, q8_2.P(R.plurals.n_song, selectedCount, new Object[]{selectedCount}, composer), null);
                            composer.endReplaceGroup();
                        } else if ((Boolean) state.getValue()) {
                            composer.startReplaceGroup(-1093515187);
                            // Reading $content here makes the field show the latest text each time
                            // this group recomposes.
                            androidx.compose.ui.text.input.TextFieldValue value = (androidx.compose.ui.text.input.TextFieldValue) contentState.getValue();
                            androidx.compose.ui.text.TextStyle textStyle = ((Typography) composer.consume(da_2.a)).getTitleLarge();
                            androidx.compose.foundation.text.KeyboardOptions keyboardOptions = lowered.Keyboard.options(0, 3, 119);
                            b9_2 textFieldDefaults = b9_2.a;
                            long color = w1.t_2.f;
                            TextFieldColors colors = b9_2.c(0L, 0L, 0L, color, color, 0L, 0L, null, color, color, color, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147469263, 4095);
                            androidx.compose.ui.Modifier modifier = u1.d_2.k(b0.e2_2.d(modifierCompanion, 1.0F), focusRequester);
                            Object rememberedValue = composer.rememberedValue();
                            // The StateUpdater is built only while the slot is empty and is then
                            // stored, so later recompositions hand the field the same callback
                            // object.
                            if (rememberedValue == slotEmpty) {
                                rememberedValue = new StateUpdater(contentState, 14);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            // The song variant passes ChartScreens.songSearchHint; the video
                            // variant differs only in its hint, its group keys and the number
                            // given to StateUpdater.
                            e9_2.a(value, (kotlin.jvm.functions.Function1) rememberedValue, modifier, false, textStyle, ChartScreens.songSearchHint, null, keyboardOptions, null, true, 0, 0, null, colors,
                                    composer, 12582960, 12779520, 4030296);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1092194370);
                            // Neither flag is set, so a fixed title from R.string.cached_playlist
                            // is shown.
                            UiComponentsKt.SectionText(0, 0, 6, composer, q8_2.Z(R.string.cached_playlist, composer), null);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Every $r8$classId other than 0 lands here; the steps mirror case 0, with video
            // resources and DownloadsScreenKt.isDialogVisible as the count-mode test.
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (DownloadsScreenKt.isDialogVisible(mutableState)) {
                            composer.startReplaceGroup(1156699188);
                            // Count the selected entries for the header title
                            int selectedCount;
                            if (selectedList == null || !selectedList.isEmpty()) {
                                ListIterator it = selectedList.listIterator();
                                selectedCount = 0;
                                while (it.hasNext()) {
                                    if (((ToggleState) it.next()).getVisible() && ++selectedCount < 0) {
                                        q8_2.b0();
                                        throw null;
                                    }
                                }
                            } else {
                                selectedCount = 0;
                            }
                            UiComponentsKt.SectionText(0, 0, 6, composer, q8_2.P(R.plurals.n_video, selectedCount, new Object[]{selectedCount}, composer), null);
                            composer.endReplaceGroup();
                        } else if ((Boolean) state.getValue()) {
                            composer.startReplaceGroup(1157015760);
                            androidx.compose.ui.text.input.TextFieldValue value = (androidx.compose.ui.text.input.TextFieldValue) contentState.getValue();
                            androidx.compose.ui.text.TextStyle textStyle = ((Typography) composer.consume(da_2.a)).getTitleLarge();
                            androidx.compose.foundation.text.KeyboardOptions keyboardOptions = lowered.Keyboard.options(0, 3, 119);
                            b9_2 textFieldDefaults = b9_2.a;
                            long color = w1.t_2.f;
                            TextFieldColors colors = b9_2.c(0L, 0L, 0L, color, color, 0L, 0L, null, color, color, color, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147469263, 4095);
                            androidx.compose.ui.Modifier modifier = u1.d_2.k(b0.e2_2.d(modifierCompanion, 1.0F), focusRequester);
                            Object rememberedValue = composer.rememberedValue();
                            if (rememberedValue == slotEmpty) {
                                // StateUpdater gets 15 here and 14 in case 0; the remember slot is
                                // filled the same way.
                                rememberedValue = new StateUpdater(contentState, 15);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            e9_2.a(value, (kotlin.jvm.functions.Function1) rememberedValue, modifier, false, textStyle, ChartScreens.videoSearchHint, null, keyboardOptions, null, true, 0, 0, null, colors,
                                    composer, 12582960, 12779520, 4030296);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1158336639);
                            // Fallback title from R.string.downloaded_videos when neither count
                            // mode nor search mode is on.
                            UiComponentsKt.SectionText(0, 0, 6, composer, q8_2.Z(R.string.downloaded_videos, composer), null);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // invoke always returns Unit; all output is produced through calls on
                    // composer.
                    return unit;
                }
        }
    }
}
