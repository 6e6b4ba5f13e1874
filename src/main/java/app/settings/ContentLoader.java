/*
 * Supplies the composable content slots for a settings screen. Each instance is fixed to one
 * caseId when it is built, and invoke draws the matching icon, text label, section header or
 * preference entry into the Composer passed as the first argument. The integer second argument is
 * tested through shouldExecute to decide whether the slot renders or skips to the end of its
 * group. Cases 0 to 28 each show a single drawable or string resource. Any other caseId, 29
 * included, builds a tappable preference entry with a remembered click handler.
 */
package app.settings;

import com.talvito.ellavan.R;

import app.core.ClickHandler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.prefs.IconKt;
import app.prefs.StringResources;
import kotlin.Unit;
import app.ui.DetailComponents;
import app.ui.UiComponentsKt;
import app.core3.Icon;
import app.core3.TextKt;

public final class ContentLoader implements Function2 {
    /**
     * Chooses the branch in invoke. It is never changed after construction, so an instance always
     * draws the same slot.
     */
    public final int caseId;

    /**
     * The value is stored unchecked. A negative or large number is not rejected and simply lands
     * in the default branch.
     */
    public ContentLoader(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch has the same shape. obj is cast to Composer and obj2 to Integer, so callers must
        // pass exactly those types or the cast throws. When composer.getInserting() returns false, composer.V
        // is called instead and nothing is drawn. Every path returns Unit.INSTANCE.
        switch (this.caseId) {
            // Case 0 renders the fast_forward drawable as an icon.
            case 0:
                Composer composer = (Composer) obj;
                // Example of the bit test: obj2 = 2 gives (2 & 3) = 2, so the first argument is
                // false and the second is 0. obj2 = 3 gives true and 1. obj2 = 0 gives (0 & 3) =
                // 0, which is not 2, so true and 0.
                if (composer.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    // The painter is loaded only inside the executing branch, so no resource
                    // lookup happens when the slot is skipped.
                    Icon.icon(IconKt.painterResource(R.drawable.fast_forward, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    // When shouldExecute returns false, the composer moves past this slot's group
                    // without emitting any content.
                    composer.skipToGroupEnd();
                }
                // The return ends the case here, so no case falls into the next one.
                return Unit.INSTANCE;
            // Case 1 shows the audio_normalization string as a plain text label.
            case 1:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    // The string is resolved through the composer on each execution rather than
                    // being stored in the instance.
                    TextKt.Text(StringResources.stringResource(R.string.audio_normalization, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 2 renders the volume_up drawable as an icon.
            case 2:
                Composer composer3 = (Composer) obj;
                if (composer3.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    Icon.icon(IconKt.painterResource(R.drawable.volume_up, composer3, 0), null, null, 0L, composer3, 56, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 3 renders the graphic_eq drawable as an icon.
            case 3:
                Composer composer4 = (Composer) obj;
                if (composer4.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    Icon.icon(IconKt.painterResource(R.drawable.graphic_eq, composer4, 0), null, null, 0L, composer4, 56, 12);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 4 shows the seek_seconds_addup string as a label.
            case 4:
                Composer composer5 = (Composer) obj;
                if (composer5.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.seek_seconds_addup, composer5), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 5 renders the arrow_forward drawable as an icon.
            case 5:
                Composer composer6 = (Composer) obj;
                if (composer6.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    Icon.icon(IconKt.painterResource(R.drawable.arrow_forward, composer6, 0), null, null, 0L, composer6, 56, 12);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 6 shows the persistent_queue string as a label.
            case 6:
                Composer composer7 = (Composer) obj;
                if (composer7.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.persistent_queue, composer7), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 7 renders the queue_music drawable as an icon.
            case 7:
                Composer composer8 = (Composer) obj;
                if (composer8.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    Icon.icon(IconKt.painterResource(R.drawable.queue_music, composer8, 0), null, null, 0L, composer8, 56, 12);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 8 shows the auto_load_more string as a label.
            case 8:
                Composer composer9 = (Composer) obj;
                if (composer9.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.auto_load_more, composer9), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 9 renders the playlist_add drawable as an icon.
            case 9:
                Composer composer10 = (Composer) obj;
                if (composer10.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    Icon.icon(IconKt.painterResource(R.drawable.playlist_add, composer10, 0), null, null, 0L, composer10, 56, 12);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 10 shows the disable_load_more_when_repeat_all string as a label.
            case 10:
                Composer composer11 = (Composer) obj;
                if (composer11.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.disable_load_more_when_repeat_all, composer11), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 11 shows the pause_listen_history string as a label.
            case 11:
                Composer composer12 = (Composer) obj;
                if (composer12.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.pause_listen_history, composer12), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 12 renders the history drawable as an icon.
            case 12:
                Composer composer13 = (Composer) obj;
                if (composer13.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    Icon.icon(IconKt.painterResource(R.drawable.history, composer13, 0), null, null, 0L, composer13, 56, 12);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 13 shows the clear_listen_history string as a label.
            case 13:
                Composer composer14 = (Composer) obj;
                if (composer14.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.clear_listen_history, composer14), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 14 renders the delete_history drawable as an icon.
            case 14:
                Composer composer15 = (Composer) obj;
                if (composer15.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    Icon.icon(IconKt.painterResource(R.drawable.delete_history, composer15, 0), null, null, 0L, composer15, 56, 12);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 15 shows the pause_search_history string as a label.
            case 15:
                Composer composer16 = (Composer) obj;
                if (composer16.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.pause_search_history, composer16), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 16 renders the search_off drawable as an icon.
            case 16:
                Composer composer17 = (Composer) obj;
                if (composer17.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    Icon.icon(IconKt.painterResource(R.drawable.search_off, composer17, 0), null, null, 0L, composer17, 56, 12);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 17 shows the clear_search_history string as a label.
            case 17:
                Composer composer18 = (Composer) obj;
                if (composer18.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.clear_search_history, composer18), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 18 renders the clear_all drawable as an icon.
            case 18:
                Composer composer19 = (Composer) obj;
                if (composer19.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    Icon.icon(IconKt.painterResource(R.drawable.clear_all, composer19, 0), null, null, 0L, composer19, 56, 12);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 19 shows the disable_screenshot string as a label.
            case 19:
                Composer composer20 = (Composer) obj;
                if (composer20.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.disable_screenshot, composer20), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 20 renders the screenshot drawable as an icon.
            case 20:
                Composer composer21 = (Composer) obj;
                if (composer21.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    Icon.icon(IconKt.painterResource(R.drawable.screenshot, composer21, 0), null, null, 0L, composer21, 56, 12);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 21 draws the privacy string as a section header through SectionText. Unlike
            // TextKt.Text, this call takes the composer before the text rather than near the end.
            case 21:
                Composer composer22 = (Composer) obj;
                if (composer22.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    UiComponentsKt.SectionText(0, 0, 6, composer22, StringResources.stringResource(R.string.privacy, composer22), null);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 22 draws the settings string as a section header.
            case 22:
                Composer composer23 = (Composer) obj;
                if (composer23.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    UiComponentsKt.SectionText(0, 0, 6, composer23, StringResources.stringResource(R.string.settings, composer23), null);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 23 shows the custom_download_path string as a label.
            case 23:
                Composer composer24 = (Composer) obj;
                if (composer24.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.custom_download_path, composer24), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 24 shows the clear_song_cache string as a label.
            case 24:
                Composer composer25 = (Composer) obj;
                if (composer25.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.clear_song_cache, composer25), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 25 shows the max_cache_size string as a label.
            case 25:
                Composer composer26 = (Composer) obj;
                if (composer26.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.max_cache_size, composer26), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer26, 0, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 26 shows the clear_image_cache string as a label.
            case 26:
                Composer composer27 = (Composer) obj;
                if (composer27.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.clear_image_cache, composer27), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 27 draws the storage string as a section header.
            case 27:
                Composer composer28 = (Composer) obj;
                if (composer28.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    UiComponentsKt.SectionText(0, 0, 6, composer28, StringResources.stringResource(R.string.storage, composer28), null);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 28 shows the video_download_path string as a label.
            case 28:
                Composer composer29 = (Composer) obj;
                if (composer29.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    TextKt.Text(StringResources.stringResource(R.string.video_download_path, composer29), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Covers caseId 29 and every value outside 0 to 28. For example, -1 and 40 both
            // produce the same video download path preference entry.
            default:
                Composer composer30 = (Composer) obj;
                if (composer30.shouldExecute(((Integer) obj2 & 3) != 2, (Integer) obj2 & 1)) {
                    // The entry's leading content is a shared composable lambda taken from
                    // ButtonMapperScreensKt, not one built here.
                    ComposableLambda composableLambda = ButtonMapperScreensKt.lambda214;
                    String stringResource = StringResources.stringResource(R.string.video_download_path_summary, composer30);
                    // Remember pattern: p_2.a marks an empty slot, so ClickHandler(25) is created
                    // only the first time and stored in the composer. Later executions read back
                    // that same object.
                    Object rememberedValue = composer30.rememberedValue();
                    if (rememberedValue == p_2.a) {
                        rememberedValue = new ClickHandler(25);
                        composer30.updateRememberedValue(rememberedValue);
                    }
                    // The remembered handler is passed as the entry's Function0 action, so its
                    // identity stays the same from one recomposition to the next.
                    DetailComponents.PreferenceEntry(null, composableLambda, stringResource, null, null, (Function0) rememberedValue, false, composer30, 1572912, 185);
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
