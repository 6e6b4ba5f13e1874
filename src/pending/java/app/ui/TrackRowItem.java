/*
 * Draws one row of a lazy list of LyricsLine entries. e receives the item scope, index, composer
 * and change flags, then builds a clickable row whose background, opacity, alignment and text
 * colour follow selection, sync and the current line. Long-click and click handlers and a layer
 * block are remembered in the composer and rebuilt only when their inputs change. The shared
 * selection list, mode and flag states, list state and timestamp state are handed to those
 * handlers. The replace group opened for the row and the layout node it emits must stay balanced
 * with their end calls.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import constants.LyricsPosition;

import java.util.List;

import lyrics.LyricsLine;

import p1.o_2;

import playback.PlaybackConnection;

import androidx.compose.material3.Typography;
import app.core3.da_2;
import app.core3.l9_2;
import androidx.compose.material3.ColorScheme;

public final class TrackRowItem implements ai.g_2 {
    /**
     * Elements are cast to LyricsLine and read at the index the lazy list passes in, so the list
     * must cover every index it asks for.
     */
    public final List items;
    public final SnapshotStateList selectedIndices;
    public final MutableState selectionMode;
    public final boolean isSynced;
    public final MutableState clickState;
    public final PlaybackConnection playback;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final androidx.compose.runtime.MutableLongState timestampState;
    /**
     * Index of the current line; compared with each row's index to choose opacity, text colour and
     * text style.
     */
    public final int currentIndex;
    public final MutableState selectionFlag;
    public final MutableState positionState;
    public final long accentColor;

    public TrackRowItem(List items, SnapshotStateList selectedIndices, MutableState selectionMode, boolean isSynced,
            MutableState clickState, PlaybackConnection playback, kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState listState,
            androidx.compose.runtime.MutableLongState timestampState, int currentIndex, MutableState selectionFlag,
            MutableState positionState, long accentColor) {
        this.items = items;
        this.selectedIndices = selectedIndices;
        this.selectionMode = selectionMode;
        this.isSynced = isSynced;
        this.clickState = clickState;
        this.playback = playback;
        this.scope = scope;
        this.listState = listState;
        this.timestampState = timestampState;
        this.currentIndex = currentIndex;
        this.selectionFlag = selectionFlag;
        this.positionState = positionState;
        this.accentColor = accentColor;
    }

    @Override
    public final Object e(Object o1, Object o2, Object o3, Object o4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) o1;
        int index = ((Number) o2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o3;
        int changed = ((Number) o4).intValue();
        int dirty;
        // Bits 0x6 of changed describe itemScope; when the caller gave none, the composer is
        // asked, storing 4 for changed or 2 for unchanged. Bits 0x30 do the same for index, with
        // 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Mask 0x93 keeps bits 0x1, 0x2, 0x10 and 0x80, and the body is skipped only when they
        // equal 146 (0x92); for example dirty 0x12 masks to 0x12, not 146, so the row is composed.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            LyricsLine line = (LyricsLine) this.items.get(index);
            composer.startReplaceGroup(1803444553);
            boolean selected = this.selectedIndices.contains(index);
            androidx.compose.ui.Modifier rowModifier = b0.e2_2.d(o_2.b, 1.0F);
            float padding = 8;
            androidx.compose.ui.Modifier clipped = t1.g_2.c(rowModifier, i0.e_2.b(padding));
            MutableState selectionMode = this.selectionMode;
            boolean modeChanged = composer.changed(selectionMode);
            // Because & binds before ^, this flips the index's 0x30 bits: 0x20 becomes 16 and
            // counts as changed through the second test, 0x10 becomes 32 and counts as unchanged,
            // and a set 0x40 gives more than 32, so the composer is asked.
            int indexDirty = dirty & 0x70 ^ 0x30;
            boolean longClickChanged = modeChanged | (indexDirty > 32 && composer.changed(index) || (dirty & 0x30) == 32)
                    | composer.changed(selected);
            // Remembered slots are read in a fixed order on every composition (long-click, click,
            // then layer block); adding, removing or conditionally skipping one shifts the others.
            // A slot equal to p_2.a holds nothing yet and gets filled.
            Object longClick = composer.rememberedValue();
            MutableState selectionFlag = this.selectionFlag;
            java.lang.Object empty = androidx.compose.runtime.p_2.a;
            if (longClickChanged || longClick == empty) {
                SnapshotStateList selectedIndices = this.selectedIndices;
                // The long-click action depends only on the selection list, index, selected flag,
                // selection mode and selection flag.
                longClick = new SongItemAction(selectedIndices, index, selected, selectionMode, selectionFlag);
                composer.updateRememberedValue(longClick);
            }
            kotlin.jvm.functions.Function0 longClickAction = (kotlin.jvm.functions.Function0) longClick;
            boolean clickInputsChanged = composer.changed(selectionMode) | composer.changed(selected)
                    | (indexDirty > 32 && composer.changed(index) || (dirty & 0x30) == 32);
            boolean synced = isSynced;
            boolean syncChanged = clickInputsChanged | composer.changed(synced) | composer.changed(clickState);
            PlaybackConnection playback = this.playback;
            // Besides value changes, a new playback, line or scope instance also forces a fresh
            // click handler, since the handler keeps references to them.
            boolean clickChanged = syncChanged | composer.changedInstance(playback) | composer.changedInstance(line) | composer.changedInstance(this.scope)
                    | composer.changed(this.listState) | composer.changed(this.timestampState);
            Object click = composer.rememberedValue();
            if (clickChanged || click == empty) {
                androidx.compose.foundation.lazy.LazyListState listState = this.listState;
                androidx.compose.runtime.MutableLongState timestampState = this.timestampState;
                SnapshotStateList selectedIndices = this.selectedIndices;
                boolean syncedValue = isSynced;
                kotlinx.coroutines.CoroutineScope scope = this.scope;
                MutableState clickState = this.clickState;
                StationClickHandler handler = new StationClickHandler(selected, selectedIndices, index, syncedValue,
                        playback, line, scope, selectionMode, selectionFlag, clickState, listState, timestampState);
                composer.updateRememberedValue(handler);
                click = handler;
            }
            androidx.compose.ui.Modifier clickable = v.n_2.o(clipped, true, longClickAction, (kotlin.jvm.functions.Function0) click, 238);
            long background;
            // A highlight appears only when the row is selected and selection mode is on; the two
            // branches use different group keys so their slots stay apart.
            if (selected && (Boolean) selectionMode.getValue()) {
                composer.startReplaceGroup(-634430057);
                background = w1.t_2.b(x0.V0_2Kt.color_a((ColorScheme) composer.consume(x0.w0_2.a)), 0.3F, 0.0F, 0.0F, 0.0F, 14);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-634426286);
                composer.endReplaceGroup();
                background = w1.t_2.f;
            }
            androidx.compose.ui.Modifier padded = b0.d_2.B(v.n_2.f(clickable, background, w1.a0_2.b), 24, padding);
            int currentIndex = this.currentIndex;
            // lines away from the current one fade by their distance to it
            float alpha;
            // Selected rows in selection mode, the current row, and every row when not synced stay
            // opaque; otherwise, with current 3, row 4 gets 0.7, row 1 gets 0.4 and row 7 gets
            // 0.2.
            if (synced && (!(Boolean) selectionMode.getValue() || !selected) && index != currentIndex) {
                int distance = index - currentIndex;
                alpha = Math.abs(distance) == 1 ? 0.7F : Math.abs(distance) == 2 ? 0.4F : 0.2F;
            } else {
                alpha = 1.0F;
            }
            androidx.compose.ui.Modifier faded = t1.g_2.a(padded, alpha);
            boolean indexChanged = indexDirty > 32 && composer.changed(index) || (dirty & 0x30) == 32;
            boolean layerChanged = composer.changed(currentIndex) | indexChanged | composer.changed(synced);
            Object layerBlock = composer.rememberedValue();
            if (layerChanged || layerBlock == empty) {
                // The layer block is built from index, current index and sync, and the same three
                // inputs decide when it is rebuilt.
                layerBlock = new SongItemSelection(index, currentIndex, synced);
                composer.updateRememberedValue(layerBlock);
            }
            androidx.compose.ui.Modifier layered = w1.a0_2.s(faded, (kotlin.jvm.functions.Function1) layerBlock);
            State positionState = this.positionState;
            // Ordinal 0 selects p1.c_2.A, 1 selects B and 2 selects C; any other ordinal throws.
            int ordinal = ((LyricsPosition) positionState.getValue()).ordinal();
            androidx.compose.ui.Alignment alignment;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new androidx.fragment.app.y_2(0);
                    }
                    alignment = p1.c_2.C;
                } else {
                    alignment = p1.c_2.B;
                }
            } else {
                alignment = p1.c_2.A;
            }
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = b0.y_2.a(b0.j_2.c, alignment, composer, 0);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = p1.a_2.c(composer, layered);
            kotlin.jvm.functions.Function0 factory = p2.g_2.b;
            // Opens the row's layout node: a new one is created while inserting, otherwise the
            // existing one is reused. endNode below must close it before the replace group ends.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // These calls pass the measure policy, composition local map, key hash and
            // materialized modifier to the node, together with the p2.g_2 fields.
            androidx.compose.runtime.v_2.Q(p2.g_2.f, composer, measurePolicy);
            androidx.compose.runtime.v_2.Q(p2.g_2.e, composer, localMap);
            androidx.compose.runtime.v_2.A(composer, hashCode, p2.g_2.g);
            androidx.compose.runtime.v_2.M(p2.g_2.h, composer);
            androidx.compose.runtime.v_2.Q(p2.g_2.d, composer, materialized);
            String text = line.text;
            androidx.compose.ui.text.TextStyle style = ((Typography) composer.consume(da_2.a)).getHeadlineSmall();
            // The current line, when synced, uses accentColor as is; every other line gets it
            // through w1.t_2.b with 0.8.
            long color = index == currentIndex && synced ? accentColor
                    : w1.t_2.b(accentColor, 0.8F, 0.0F, 0.0F, 0.0F, 14);
            // Same position mapping for the text: ordinal 0 gives 1, 1 gives 3, 2 gives 2, and
            // other ordinals throw.
            int ordinal1 = ((LyricsPosition) positionState.getValue()).ordinal();
            int textAlign;
            if (ordinal1 != 0) {
                if (ordinal1 != 1) {
                    textAlign = 2;
                    if (ordinal1 != 2) {
                        throw new androidx.fragment.app.y_2(0);
                    }
                } else {
                    textAlign = 3;
                }
            } else {
                textAlign = 1;
            }
            // The current synced line uses e3.s_2.w and the other lines e3.s_2.v, alongside its
            // distinct colour.
            l9_2.b(text, null, color, null, 0L, index == currentIndex && synced ? e3.s_2.w : e3.s_2.v, null, 0L,
                    l3.k.box(textAlign), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 129978);
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            // When nothing relevant changed, the composer skips the group and keeps the row it
            // emitted before.
            composer.skipToGroupEnd();
        }
        return lh.a0_2.a;
    }
}
