package app.settings;

import com.talvito.ellavan.R;

import app.core.ClickHandler;
import ai.Function0;
import ai.SuspendFunction2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.u_2;
import j1.ComposableLambda;
import app.prefs.IconKt;
import app.prefs.StringResources;
import lh.Unit;
import app.ui.DetailComponents;
import app.ui.UiComponentsKt;
import app.core3.Icon;
import app.core3.TextKt;

/**
 * Each caseId selects one fixed piece of settings-screen content: an icon, a label text, a section
 * heading or, for any unlisted id, a full preference entry. The id is fixed at construction, so
 * one instance always renders the same content.
 */
public final class ContentLoader implements SuspendFunction2 {
    public final int caseId;

    public ContentLoader(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch has the same shape. obj is cast to u_2 and obj2 to Integer, so callers must
        // pass exactly those types or the cast throws. When composer.S returns false, composer.V
        // is called instead and nothing is drawn. Every path returns Unit.INSTANCE.
        switch (this.caseId) {
            case 0:
                u_2 composer = (u_2) obj;
                // The two arguments come from the low bits of obj2. For obj2 = 2, the first is 0
                // and the second is false (2 & 3 == 2). For obj2 = 3, they are 1 and true. For
                // obj2 = 0, they are 0 and true.
                if (composer.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    // Icon branches always pass a null second argument and the same trailing
                    // integers 56 and 12. Keep those integers identical when adding a new icon
                    // case so it matches its siblings.
                    Icon.icon(IconKt.painterResource(R.drawable.fast_forward, composer, 0), null, null, 0L, composer, 56, 12);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            case 1:
                u_2 composer2 = (u_2) obj;
                if (composer2.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    // Text branches pass only the resolved string and leave every other argument
                    // at its zero or null value. The trailing 262142 is shared by every Text call
                    // here and should stay in step with them.
                    TextKt.Text(StringResources.stringResource(R.string.audio_normalization, composer2), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
            case 2:
                u_2 composer3 = (u_2) obj;
                if (composer3.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    Icon.icon(IconKt.painterResource(R.drawable.volume_up, composer3, 0), null, null, 0L, composer3, 56, 12);
                } else {
                    composer3.V();
                }
                return Unit.INSTANCE;
            case 3:
                u_2 composer4 = (u_2) obj;
                if (composer4.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    Icon.icon(IconKt.painterResource(R.drawable.graphic_eq, composer4, 0), null, null, 0L, composer4, 56, 12);
                } else {
                    composer4.V();
                }
                return Unit.INSTANCE;
            case 4:
                u_2 composer5 = (u_2) obj;
                if (composer5.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    TextKt.Text(StringResources.stringResource(R.string.seek_seconds_addup, composer5), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 262142);
                } else {
                    composer5.V();
                }
                return Unit.INSTANCE;
            case 5:
                u_2 composer6 = (u_2) obj;
                if (composer6.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    Icon.icon(IconKt.painterResource(R.drawable.arrow_forward, composer6, 0), null, null, 0L, composer6, 56, 12);
                } else {
                    composer6.V();
                }
                return Unit.INSTANCE;
            case 6:
                u_2 composer7 = (u_2) obj;
                if (composer7.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    TextKt.Text(StringResources.stringResource(R.string.persistent_queue, composer7), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 262142);
                } else {
                    composer7.V();
                }
                return Unit.INSTANCE;
            case 7:
                u_2 composer8 = (u_2) obj;
                if (composer8.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    Icon.icon(IconKt.painterResource(R.drawable.queue_music, composer8, 0), null, null, 0L, composer8, 56, 12);
                } else {
                    composer8.V();
                }
                return Unit.INSTANCE;
            case 8:
                u_2 composer9 = (u_2) obj;
                if (composer9.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    TextKt.Text(StringResources.stringResource(R.string.auto_load_more, composer9), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 262142);
                } else {
                    composer9.V();
                }
                return Unit.INSTANCE;
            case 9:
                u_2 composer10 = (u_2) obj;
                if (composer10.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    Icon.icon(IconKt.painterResource(R.drawable.playlist_add, composer10, 0), null, null, 0L, composer10, 56, 12);
                } else {
                    composer10.V();
                }
                return Unit.INSTANCE;
            case 10:
                u_2 composer11 = (u_2) obj;
                if (composer11.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    TextKt.Text(StringResources.stringResource(R.string.disable_load_more_when_repeat_all, composer11), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 262142);
                } else {
                    composer11.V();
                }
                return Unit.INSTANCE;
            case 11:
                u_2 composer12 = (u_2) obj;
                if (composer12.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    TextKt.Text(StringResources.stringResource(R.string.pause_listen_history, composer12), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 262142);
                } else {
                    composer12.V();
                }
                return Unit.INSTANCE;
            case 12:
                u_2 composer13 = (u_2) obj;
                if (composer13.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    Icon.icon(IconKt.painterResource(R.drawable.history, composer13, 0), null, null, 0L, composer13, 56, 12);
                } else {
                    composer13.V();
                }
                return Unit.INSTANCE;
            case 13:
                u_2 composer14 = (u_2) obj;
                if (composer14.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    TextKt.Text(StringResources.stringResource(R.string.clear_listen_history, composer14), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                } else {
                    composer14.V();
                }
                return Unit.INSTANCE;
            case 14:
                u_2 composer15 = (u_2) obj;
                if (composer15.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    Icon.icon(IconKt.painterResource(R.drawable.delete_history, composer15, 0), null, null, 0L, composer15, 56, 12);
                } else {
                    composer15.V();
                }
                return Unit.INSTANCE;
            case 15:
                u_2 composer16 = (u_2) obj;
                if (composer16.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    TextKt.Text(StringResources.stringResource(R.string.pause_search_history, composer16), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                } else {
                    composer16.V();
                }
                return Unit.INSTANCE;
            case 16:
                u_2 composer17 = (u_2) obj;
                if (composer17.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    Icon.icon(IconKt.painterResource(R.drawable.search_off, composer17, 0), null, null, 0L, composer17, 56, 12);
                } else {
                    composer17.V();
                }
                return Unit.INSTANCE;
            case 17:
                u_2 composer18 = (u_2) obj;
                if (composer18.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    TextKt.Text(StringResources.stringResource(R.string.clear_search_history, composer18), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262142);
                } else {
                    composer18.V();
                }
                return Unit.INSTANCE;
            case 18:
                u_2 composer19 = (u_2) obj;
                if (composer19.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    Icon.icon(IconKt.painterResource(R.drawable.clear_all, composer19, 0), null, null, 0L, composer19, 56, 12);
                } else {
                    composer19.V();
                }
                return Unit.INSTANCE;
            case 19:
                u_2 composer20 = (u_2) obj;
                if (composer20.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    TextKt.Text(StringResources.stringResource(R.string.disable_screenshot, composer20), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 262142);
                } else {
                    composer20.V();
                }
                return Unit.INSTANCE;
            case 20:
                u_2 composer21 = (u_2) obj;
                if (composer21.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    Icon.icon(IconKt.painterResource(R.drawable.screenshot, composer21, 0), null, null, 0L, composer21, 56, 12);
                } else {
                    composer21.V();
                }
                return Unit.INSTANCE;
            case 21:
                u_2 composer22 = (u_2) obj;
                if (composer22.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    // Section headings use SectionText rather than Text. The resolved string is
                    // passed as the fifth argument, after the composer, not first.
                    UiComponentsKt.SectionText(0, 0, 6, composer22, StringResources.stringResource(R.string.privacy, composer22), null);
                } else {
                    composer22.V();
                }
                return Unit.INSTANCE;
            case 22:
                u_2 composer23 = (u_2) obj;
                if (composer23.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    UiComponentsKt.SectionText(0, 0, 6, composer23, StringResources.stringResource(R.string.settings, composer23), null);
                } else {
                    composer23.V();
                }
                return Unit.INSTANCE;
            case 23:
                u_2 composer24 = (u_2) obj;
                if (composer24.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    TextKt.Text(StringResources.stringResource(R.string.custom_download_path, composer24), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 262142);
                } else {
                    composer24.V();
                }
                return Unit.INSTANCE;
            case 24:
                u_2 composer25 = (u_2) obj;
                if (composer25.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    TextKt.Text(StringResources.stringResource(R.string.clear_song_cache, composer25), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 262142);
                } else {
                    composer25.V();
                }
                return Unit.INSTANCE;
            case 25:
                u_2 composer26 = (u_2) obj;
                if (composer26.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    TextKt.Text(StringResources.stringResource(R.string.max_cache_size, composer26), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer26, 0, 0, 262142);
                } else {
                    composer26.V();
                }
                return Unit.INSTANCE;
            case 26:
                u_2 composer27 = (u_2) obj;
                if (composer27.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    TextKt.Text(StringResources.stringResource(R.string.clear_image_cache, composer27), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 262142);
                } else {
                    composer27.V();
                }
                return Unit.INSTANCE;
            case 27:
                u_2 composer28 = (u_2) obj;
                if (composer28.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    UiComponentsKt.SectionText(0, 0, 6, composer28, StringResources.stringResource(R.string.storage, composer28), null);
                } else {
                    composer28.V();
                }
                return Unit.INSTANCE;
            case 28:
                u_2 composer29 = (u_2) obj;
                if (composer29.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    TextKt.Text(StringResources.stringResource(R.string.video_download_path, composer29), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 262142);
                } else {
                    composer29.V();
                }
                return Unit.INSTANCE;
            // Any caseId above 28, or below 0, falls through to this branch. A new id added
            // without its own case will silently render this entry.
            default:
                u_2 composer30 = (u_2) obj;
                if (composer30.S((Integer) obj2 & 1, ((Integer) obj2 & 3) != 2)) {
                    ComposableLambda composableLambda = ButtonMapperScreensKt.lambda214;
                    String stringResource = StringResources.stringResource(R.string.video_download_path_summary, composer30);
                    // The click handler is stored in the composer the first time only. Later
                    // passes reuse the stored instance, so the entry keeps the same Function0
                    // across recompositions.
                    Object rememberedValue = composer30.P();
                    // p_2.a marks that nothing is stored yet. Only then is a ClickHandler created
                    // and handed to n0, so no second handler is ever created while a value is
                    // stored.
                    if (rememberedValue == p_2.a) {
                        rememberedValue = new ClickHandler(25);
                        composer30.n0(rememberedValue);
                    }
                    // ButtonMapperScreensKt.lambda214 is passed as the second argument and the
                    // summary string as the third. The remembered handler is cast to Function0,
                    // which ClickHandler must implement.
                    DetailComponents.PreferenceEntry(null, composableLambda, stringResource, null, null, (Function0) rememberedValue, false, composer30, 1572912, 185);
                } else {
                    composer30.V();
                }
                return Unit.INSTANCE;
        }
    }
}
