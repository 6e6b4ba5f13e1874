/*
 * Single Function2 class that stands in for many Compose content lambdas: the kind fixed at
 * construction chooses which composable invoke emits, and the two Object slots plus the boolean
 * are cast to whatever that kind needs. Kinds 0, 1, 3, 4, 5 and 8 check the composer's change
 * flags themselves and skip their group when nothing changed; kinds 2, 6, 7, 9 and the default
 * forward straight to another composable. Callbacks built inside invoke are remembered in the
 * composer and rebuilt only when their inputs change. Kind 8 derives a subtitle from a YTItem when
 * none is given.
 */
package app.settings;

import com.talvito.ellavan.R;
import com.talvito.ellavan.search.EllavanStation;

import java.util.List;

import app.ui.DetailComponentsKt;
import components.PlaylistCardKt;
import app.settings.ContentType;
import app.ui.content.ComposableDispatcher;
import core.LambdaDispatcher;
import errors.ComposeErrorHelper;
import com.obdenix.innertube.models.AlbumItem;
import items.AlbumItem2;
import items.AlbumItem3;
import com.obdenix.innertube.models.YTItem;
import items.DownloadManager;
import items.PodcastInfo;
import com.obdenix.innertube.models.SongItem;
import items.SongRef;
import app.prefs.SyncViewModel2;
import lambdas.ItemTextLambda;
import mapping.SongMapper;
import app.player.StoriesScreenKt;
import app.status.StatusDateGroup;

public final class SettingsComposeLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the branch of invoke; it is set by each constructor and is final.
     */
    public final int kind;
    public final boolean enabled;
    /**
     * Payload slots whose types depend on kind; each case casts them, so a constructor must store
     * the types its kind's case expects or invoke throws ClassCastException.
     */
    public final Object second;
    public final Object first;

    /**
     * Stores obj in second and obj2 in first, the reverse of the parameter order.
     */
    public SettingsComposeLambda(Object obj, Object obj2, boolean enabled, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
        this.enabled = enabled;
    }

    /**
     * Same slot mapping as the four-argument form above.
     */
    public SettingsComposeLambda(Object obj, Object obj2, boolean enabled, int mask, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
        this.enabled = enabled;
    }

    /**
     * Fixes kind 4: the focus requester goes in second and the preference state in first, matching
     * the casts in case 4.
     */
    public SettingsComposeLambda(androidx.compose.ui.focus.FocusRequester focusRequester, boolean enabled, EnumPreferenceStateV2 preferenceState) {
        this.kind = 4;
        this.second = focusRequester;
        this.enabled = enabled;
        this.first = preferenceState;
    }

    /**
     * Fixes kind 7: the grid state goes in second and the click callback in first.
     */
    public SettingsComposeLambda(boolean enabled, androidx.compose.foundation.lazy.grid.LazyGridState downloadState, kotlin.jvm.functions.Function0 onClick, int mask) {
        this.kind = 7;
        this.enabled = enabled;
        this.second = downloadState;
        this.first = onClick;
    }

    public SettingsComposeLambda(Object obj, boolean enabled, Object obj2, int mask, int i) {
        this.kind = i;
        this.second = obj;
        this.enabled = enabled;
        this.first = obj2;
    }

    public SettingsComposeLambda(boolean enabled, Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Fixes kind 1; unlike the generic constructors, the first parameter lands in first and the
     * second in second.
     */
    public SettingsComposeLambda(kotlin.jvm.functions.Function1 firstCallback, kotlin.jvm.functions.Function1 secondCallback, boolean enabled) {
        this.kind = 1;
        this.enabled = enabled;
        this.first = firstCallback;
        this.second = secondCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind above 9 falls to the default branch and is treated as a EllavanStation card, so a
        // new kind needs its own case.
        switch (this.kind) {
            case 0: {
                ContentType contentType = (ContentType) this.second;
                kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changedFlags = (Integer) obj2;
                // Runs the body unless the two low change bits equal 2 and the composer permits
                // skipping; bit 0 is passed as the force flag. With flags 2 the group may be
                // skipped, while with 0, 1 or 3 it runs.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    j1.g_2 titleLambda = ButtonMapperScreensKt.lambda073;
                    j1.g_2 iconLambda = ButtonMapperScreensKt.lambda074;
                    // Podcasts are only offered when the flag is off.
                    List contentTypes = mh.l_2.k0(new ContentType[]{ContentType.LIBRARY, ContentType.PLAYLISTS, ContentType.SONGS, ContentType.VIDEOS, ContentType.ALBUMS, ContentType.ARTISTS, this.enabled ? null : ContentType.PODCASTS});
                    // Arguments follow the same order as the density dropdown in
                    // VolumeSliderLambda: the current value, the options, a renderer, then the
                    // callback.
                    DetailComponentsKt.selectionDropdown(null, titleLambda, iconLambda, contentType, contentTypes, new ComposableDispatcher(15), onSelect, false, composer, 432, 129);
                } else {
                    // When skipped, nothing is emitted again and the previous output of this group
                    // stays.
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 1: {
                kotlin.jvm.functions.Function1 firstCallback = (kotlin.jvm.functions.Function1) this.first;
                kotlin.jvm.functions.Function1 secondCallback = (kotlin.jvm.functions.Function1) this.second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    j1.g_2 titleLambda = ButtonMapperScreensKt.lambda079;
                    j1.g_2 iconLambda = ButtonMapperScreensKt.lambda080;
                    // A new ChainedConsumer is built and remembered when either callback changed
                    // or the slot still holds the p_2.a marker; otherwise the earlier one is
                    // reused, so the checkbox does not keep a stale pair.
                    boolean changed = composer.changed(firstCallback) | composer.changed(secondCallback);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == androidx.compose.runtime.p_2.a) {
                        cached = new ChainedConsumer(firstCallback, secondCallback, 0);
                        composer.updateRememberedValue(cached);
                    }
                    DetailComponentsKt.showCheckboxItem(null, titleLambda, null, iconLambda, this.enabled, (kotlin.jvm.functions.Function1) cached, false, composer, 3120, 69);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 2: {
                androidx.navigation.NavHostController navController = (androidx.navigation.NavHostController) this.second;
                androidx.compose.material3.TopAppBarScrollBehavior sliderState = (androidx.compose.material3.TopAppBarScrollBehavior) this.first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Forwards without its own skip check; break then reaches the shared Unit return
                // after the switch.
                SettingsScreensKt.SettingsScreen(navController, sliderState, this.enabled, composer, androidx.compose.runtime.v_2.U(1));
                break;
            }
            case 3: {
                SyncViewModel2 viewModel = (SyncViewModel2) this.second;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    String description = je.q8_2.Z(R.string.offline_search_enable_desc, composer);
                    // changedInstance compares the view model by instance, so only a different
                    // SyncViewModel2 object rebuilds the method reference.
                    boolean changed = composer.changedInstance(viewModel);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == androidx.compose.runtime.p_2.a) {
                        // Reference to setEnabled(boolean); the remembered object is later cast to
                        // both hi.f_2 and Function1, so it has to be usable as each.
                        MethodReference reference = new MethodReference(1, viewModel, SyncViewModel2.class, "setEnabled", "setEnabled(Z)V", 0, 2);
                        composer.updateRememberedValue(reference);
                        cached = reference;
                    }
                    // The cast relies on the remembered value having been stored by this same
                    // branch.
                    hi.f_2 setEnabled = (hi.f_2) cached;
                    androidx.compose.ui.Modifier modifier = u1.d_2.k(p1.o_2.b, focusRequester);
                    j1.g_2 titleLambda = ButtonMapperScreensKt.lambda162;
                    j1.g_2 iconLambda = ButtonMapperScreensKt.lambda163;
                    // Unlike kinds 1 and 5, this row gets a description string read from
                    // resources.
                    DetailComponentsKt.showCheckboxItem(modifier, titleLambda, description, iconLambda, this.enabled, (kotlin.jvm.functions.Function1) setEnabled, false, composer, 3120, 64);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 4: {
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.second;
                EnumPreferenceStateV2 enumPreferenceStateV2 = (EnumPreferenceStateV2) this.first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    String description = je.q8_2.Z(R.string.stream_relay_desc, composer);
                    androidx.compose.ui.Modifier modifier = u1.d_2.k(p1.o_2.b, focusRequester);
                    j1.g_2 titleLambda = ButtonMapperScreensKt.lambda226;
                    j1.g_2 iconLambda = ButtonMapperScreensKt.lambda227;
                    // Keyed on the preference state object, so a new state yields a new
                    // LambdaDispatcher while an equal one reuses the remembered callback.
                    boolean changed = composer.changed(enumPreferenceStateV2);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == androidx.compose.runtime.p_2.a) {
                        cached = new LambdaDispatcher(enumPreferenceStateV2, 20);
                        composer.updateRememberedValue(cached);
                    }
                    DetailComponentsKt.showCheckboxItem(modifier, titleLambda, description, iconLambda, this.enabled, (kotlin.jvm.functions.Function1) cached, false, composer, 3120, 64);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 5: {
                f3.h_2 holder = (f3.h_2) this.second;
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    androidx.compose.ui.Modifier modifier = b0.e2_2.d(p1.o_2.b, 1.0f);
                    j1.g_2 titleLambda = ButtonMapperScreensKt.lambda245;
                    j1.g_2 iconLambda = ButtonMapperScreensKt.lambda246;
                    // Keyed on holder only: if mutableState is replaced while holder stays equal,
                    // the remembered callback keeps the old mutableState.
                    boolean changed = composer.changed(holder);
                    Object cached = composer.rememberedValue();
                    if (changed || cached == androidx.compose.runtime.p_2.a) {
                        cached = new androidx.compose.foundation.lazy.layout.d_2(11, holder, mutableState);
                        composer.updateRememberedValue(cached);
                    }
                    DetailComponentsKt.showCheckboxItem(modifier, titleLambda, null, iconLambda, this.enabled, (kotlin.jvm.functions.Function1) cached, false, composer, 3126, 68);
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 6: {
                StatusDateGroup statusDateGroup = (StatusDateGroup) this.second;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                StoriesScreenKt.DayHeader(statusDateGroup, this.enabled, onClick, composer, androidx.compose.runtime.v_2.U(1));
                break;
            }
            case 7: {
                androidx.compose.foundation.lazy.grid.LazyGridState downloadState = (androidx.compose.foundation.lazy.grid.LazyGridState) this.second;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                DetailComponentsKt.addFloatingButton(this.enabled, downloadState, onClick, composer, androidx.compose.runtime.v_2.U(7));
                break;
            }
            case 8: {
                String str = (String) this.second;
                YTItem downloadItem = (YTItem) this.first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // enabled decides whether any subtitle is shown; when it is false, subtitle
                    // stays null and only an empty group is recorded.
                    boolean showSubtitle = this.enabled;
                    Long noDuration = null;
                    String subtitle = null;
                    if (!showSubtitle) {
                        // Each branch opens its own keyed replace group, even an empty one, so
                        // start and end calls stay balanced and the branches do not share slots.
                        composer.startReplaceGroup(-451425768);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-451397557);
                        // A non-null str is shown as given; only a null one is derived from
                        // downloadItem.
                        if (str == null) {
                            // No subtitle given: build one from the item's details.
                            composer.startReplaceGroup(-451378337);
                            // The remembered lambdas below are compared against this marker by
                            // identity.
                            java.lang.Object empty = androidx.compose.runtime.p_2.a;
                            // The instanceof checks run in a fixed order; each subtype sets str
                            // through joinParts except AlbumItem2, which clears it.
                            if (downloadItem instanceof SongItem) {
                                composer.startReplaceGroup(-1538580411);
                                SongItem songItem = (SongItem) downloadItem;
                                List list = songItem.artists;
                                // The text lambda captures nothing, so it is remembered once with
                                // no key check.
                                Object cached = composer.rememberedValue();
                                if (cached == empty) {
                                    cached = new ItemTextLambda(24);
                                    composer.updateRememberedValue(cached);
                                }
                                String names = mh.m_2.B0(list, null, null, null, (kotlin.jvm.functions.Function1) cached, 31);
                                Integer duration = songItem.duration;
                                // Duration is scaled by 1000 before formatting, so 215 gives
                                // 215000L; the long multiply avoids int overflow, and a null
                                // duration passes null to formatDuration.
                                str = SongMapper.joinParts(names, SongMapper.formatDuration(duration != null ? Long.valueOf(duration.intValue() * 1000L) : noDuration));
                                composer.endReplaceGroup();
                            } else if (downloadItem instanceof AlbumItem) {
                                composer.startReplaceGroup(-1538576432);
                                AlbumItem albumItem = (AlbumItem) downloadItem;
                                List list2 = albumItem.artists;
                                String names;
                                // Albums without an artist list get a null names part instead of
                                // failing.
                                if (list2 == null) {
                                    composer.startReplaceGroup(-451203932);
                                    composer.endReplaceGroup();
                                    names = null;
                                } else {
                                    composer.startReplaceGroup(-1538575619);
                                    Object cached = composer.rememberedValue();
                                    if (cached == empty) {
                                        cached = new ItemTextLambda(25);
                                        composer.updateRememberedValue(cached);
                                    }
                                    names = mh.m_2.B0(list2, null, null, null, (kotlin.jvm.functions.Function1) cached, 31);
                                    composer.endReplaceGroup();
                                }
                                // The year, when present, becomes the second part; otherwise
                                // subtitle stays null for joinParts.
                                Integer year = albumItem.year;
                                if (year != null) {
                                    subtitle = year.toString();
                                }
                                str = SongMapper.joinParts(names, subtitle);
                                composer.endReplaceGroup();
                            } else if (downloadItem instanceof AlbumItem2) {
                                // This subtype has no subtitle, so str becomes null and no text is
                                // drawn below.
                                composer.startReplaceGroup(-451127176);
                                composer.endReplaceGroup();
                                str = null;
                            } else if (downloadItem instanceof DownloadManager) {
                                // No composable calls happen for this subtype, so its group is
                                // closed at once, before the fields are read.
                                composer.startReplaceGroup(-1538571944);
                                composer.endReplaceGroup();
                                DownloadManager downloadManager = (DownloadManager) downloadItem;
                                SongRef songRef = downloadManager.author;
                                if (songRef != null) {
                                    subtitle = songRef.name;
                                }
                                // A missing author passes null as the first part, leaving only the
                                // count text as input.
                                str = SongMapper.joinParts(subtitle, downloadManager.countText);
                            } else if (downloadItem instanceof PodcastInfo) {
                                composer.startReplaceGroup(-1538569317);
                                composer.endReplaceGroup();
                                PodcastInfo podcastInfo = (PodcastInfo) downloadItem;
                                SongRef songRef2 = podcastInfo.author;
                                if (songRef2 != null) {
                                    subtitle = songRef2.name;
                                }
                                str = SongMapper.joinParts(subtitle, podcastInfo.countText);
                            } else {
                                if (!(downloadItem instanceof AlbumItem3)) {
                                    // YTItem types not listed here throw instead of silently
                                    // rendering nothing, so a new subtype needs a branch.
                                    throw ComposeErrorHelper.unmatchedBranch(composer, -1538581245, false);
                                }
                                composer.startReplaceGroup(-1538566561);
                                composer.endReplaceGroup();
                                AlbumItem3 albumItem3 = (AlbumItem3) downloadItem;
                                // The label is the first part, and the formatted duration, if any,
                                // is the second.
                                String label = albumItem3.label;
                                Number duration = albumItem3.duration;
                                if (duration != null) {
                                    // Scaled by 1000 with a long multiply, as for songs: 90
                                    // becomes 90000L.
                                    subtitle = SongMapper.formatDuration(duration.intValue() * 1000L);
                                }
                                str = SongMapper.joinParts(label, subtitle);
                            }
                        } else {
                            composer.startReplaceGroup(-1538581865);
                        }
                        // The first end closes whichever inner group was opened (the derive group
                        // or the given-string group); the second closes the group opened for
                        // showSubtitle.
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                        // From here the derived or given string is what gets drawn, and it may
                        // still be null.
                        subtitle = str;
                    }
                    // Text is drawn only for a non-null subtitle, using bodyMedium from the theme
                    // typography.
                    if (subtitle != null) {
                        composer.startReplaceGroup(-450780843);
                        androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography) composer.consume(x0.da_2.a)).getBodyMedium();
                        x0.l9_2.b(subtitle, null, x0.V0_2Kt.color_f((androidx.compose.material3.ColorScheme) composer.consume(x0.w0_2.a)), null, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 24960, 110586);
                    } else {
                        // An empty group keeps the end call on the next line balanced when nothing
                        // is drawn.
                        composer.startReplaceGroup(-487249987);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 9: {
                String text = (String) this.second;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                DetailComponentsKt.labelChip(text, this.enabled, modifier, composer, androidx.compose.runtime.v_2.U(1));
                break;
            }
            default: {
                // Any kind not matched above, negatives included, is cast as a EllavanStation
                // card; other payload types throw ClassCastException.
                EllavanStation ellavanStation = (EllavanStation) this.second;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                PlaylistCardKt.PlaylistCard(ellavanStation, modifier, this.enabled, composer, androidx.compose.runtime.v_2.U(385));
                break;
            }
        }
        return lh.a0_2.a;
    }
}
