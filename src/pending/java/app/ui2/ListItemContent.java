/*
 * Draws one lazy-list row per call. Each branch folds whether the item scope and the index changed
 * into a dirty mask, then either skips the row's group or draws it. When it draws, it reads the
 * element at the index and opens a replace group whose key constant differs per branch. It then
 * reuses or rebuilds a remembered click callback wrapping onSelect and the element, and passes it
 * to the row composable.
 */
package app.ui2;

import androidx.compose.runtime.p_2;
import androidx.compose.runtime.Composer;
import app.db.entities.PodcastEntity;
import app.db.entities.SongItem;
import app.lazylist.LazyItemModifiers;
import app.ui.content.CallbackDispatcher;
import functions.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import items.Channel;
import java.util.List;
import kotlin.Unit;
import b0.Dimensions;
import p1.ModifierCompanion;
import theme.ThemeColors;

/**
 * Shared item-content lambda for lazy lists; $flags picks the row kind: 0 renders SongItem rows, 1
 * Channel rows, any other value PodcastEntity rows. The list element type must match the flag or the
 * cast throws.
 */
public final class ListItemContent implements ComposableLambda {
    public final int $flags;
    public final List items;
    public final Function1 onSelect;

    public ListItemContent(List list, Function1 function1, int i) {
        this.$flags = i;
        this.items = list;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int dirty;
        LazyItemModifiers lazyItemModifiers = (LazyItemModifiers) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Scope bits default to 2, meaning unchanged, and switch to 4 when the composer reports
        // that the scope changed.
        int scopeFlag = 2;
        switch (this.$flags) {
            case 0:
                dirty = changed;
                // A zero in the 6 bits means the caller gave no information about the scope, so
                // the composer is asked; otherwise the caller's bits are kept.
                if ((changed & 6) == 0) {
                    if (composer.changed((Object) lazyItemModifiers)) {
                        scopeFlag = 4;
                    }
                    dirty |= scopeFlag;
                }
                // The index bits work the same way under mask 48: 32 records a changed index and
                // 16 an unchanged one.
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // The row is skipped only when the dirty value masked with 147 equals 146. For
                // example, with changed 128 and both scope and index unchanged, dirty is 128|2|16
                // = 146, so the row is skipped. If the index changed instead, dirty is 162, the
                // masked value is 130, and the row is drawn.
                if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    SongItem song = (SongItem) this.items.get(index);
                    composer.startReplaceGroup(-1052703531);
                    // The non-short-circuit | makes both changed calls run every time, which keeps
                    // the composer's recorded comparisons in step between recompositions.
                    boolean songChanged = composer.changed((Object) this.onSelect) | composer.changed((Object) song);
                    Object onSongClick = composer.rememberedValue();
                    // A new callback is built only when onSelect or the song changed or the slot
                    // holds no callback yet; otherwise the remembered one is reused.
                    if (songChanged || onSongClick == p_2.a) {
                        onSongClick = new CallbackDispatcher(12, this.onSelect, song);
                        composer.updateRememberedValue(onSongClick);
                    }
                    Function0 songAction = (Function0) onSongClick;
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    float f = (float) 24;
                    // Padding is 24 plus the theme's base spacing; with a base spacing of 8 the
                    // episode row gets padding 32.
                    HomeComposables.showEpisodeItem(song, songAction, Dimensions.padding(modifierCompanion, f + ThemeColors.baseSpacing), composer, 384);
                    composer.endReplaceGroup();
                    break;
                }
            case 1:
                dirty = changed;
                if ((dirty & 6) == 0) {
                    if (composer.changed((Object) lazyItemModifiers)) {
                        scopeFlag = 4;
                    }
                    dirty |= scopeFlag;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    Channel channel = (Channel) this.items.get(index);
                    composer.startReplaceGroup(935097692);
                    // changedInstance compares the channel by identity, so a different but equal
                    // channel object still rebuilds the callback.
                    boolean channelChanged = composer.changed((Object) this.onSelect) | composer.changedInstance(channel);
                    Object onChannelClick = composer.rememberedValue();
                    if (channelChanged || onChannelClick == p_2.a) {
                        onChannelClick = new InvokeWithDialogItemAction(this.onSelect, channel, 0);
                        composer.updateRememberedValue(onChannelClick);
                    }
                    HomeSectionsKt.ChannelItem(channel, (Function0) onChannelClick, composer, 0);
                    composer.endReplaceGroup();
                    break;
                }
            default:
                dirty = changed;
                if ((dirty & 6) == 0) {
                    if (composer.changed((Object) lazyItemModifiers)) {
                        scopeFlag = 4;
                    }
                    dirty |= scopeFlag;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    PodcastEntity podcast = (PodcastEntity) this.items.get(index);
                    composer.startReplaceGroup(-742809545);
                    String title = podcast.title;
                    String description = podcast.description;
                    // Unlike the channel branch, the podcast is compared with changed, so an equal
                    // podcast keeps the remembered callback.
                    boolean podcastChanged = composer.changed((Object) this.onSelect) | composer.changed((Object) podcast);
                    Object onPodcastClick = composer.rememberedValue();
                    if (podcastChanged || onPodcastClick == p_2.a) {
                        onPodcastClick = new CallbackDispatcher(15, this.onSelect, podcast);
                        composer.updateRememberedValue(onPodcastClick);
                    }
                    HomeSectionsKt.LabeledItem(title, description, (Function0) onPodcastClick, composer, 0);
                    composer.endReplaceGroup();
                    break;
                }
        }
        // Every path returns Unit, including a skipped row.
        return Unit.INSTANCE;
    }
}
