/*
 * Draws one element of a lazy list or grid. Given the scope, an index, the composer and a change
 * mask, it decides whether to recompose, then reads items[index] and hands it to the wrapped
 * content. The kind, fixed at construction, picks the element type cast from the list, the
 * replace-group key and the scope type: kind 2 takes a grid item scope and every other kind a list
 * item scope. Every branch runs the same steps in order: derive dirty bits, ask shouldExecute,
 * then either open a replace group, invoke content and close it, or skip to the group end. Only
 * kind 0 forwards the scope and index to the content, with repacked flags.
 */
package app.search;

import androidx.compose.runtime.Composer;

import app.db.entities.LibraryEntry;
import com.obdenix.innertube.models.AlbumItem;
import app.items.AlbumItem2;
import com.obdenix.innertube.models.YTItem;
import app.items.DownloadManager;

import java.util.List;

/**
 * Lazy list item content that reads the item at the index and passes it to the wrapped content;
 * kind picks the element type and the group key.
 */
public final class StationItemContent implements ai.g_2 {

    /**
     * Chooses the branch in e: values 0 to 4 each have their own branch, and any other value falls
     * to the default one.
     */
    public final int kind;
    /**
     * Indexed directly with the index passed to e, so that index must lie in 0..size-1 or get
     * throws. Elements must have the type that the kind casts to.
     */
    public final List items;
    /**
     * Kind 0 calls this with five arguments and all other kinds with three, so the content must
     * accept the count its kind uses.
     */
    public final j1.g_2 content;

    public StationItemContent(List items, j1.g_2 content, int kind) {
        this.kind = kind;
        this.items = items;
        this.content = content;
    }

    /**
     * Arguments arrive untyped and are cast per branch. changedArg must be a Number whose low bits
     * carry the caller's stability flags for the scope and the index.
     */
    @Override
    public final Object e(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 4: {
                androidx.compose.foundation.lazy.LazyItemScope modifiers = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // Scope stability: 4 if changed, 2 if not, computed only when the caller left bits
                // 6 clear.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(modifiers) ? 4 : 2);
                } else {
                    // When the caller already set bits 6, its own stability bits for the scope are
                    // kept unchanged and composer.changed is not called.
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    // Worked example: with changed = 128 and neither argument changed, dirty = 128
                    // | 2 | 16 = 146, which masks to 0x92, so the body may be skipped. With
                    // changed = 0, dirty = 18 never equals 0x92, so the body runs.
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // The item is drawn only when something changed or skipping is not allowed;
                // otherwise the previous output is reused.
                if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 1)) {
                    // The cast must match the list contents for this kind; any other element type
                    // throws here.
                    AlbumItem item = (AlbumItem) items.get(index);
                    // Each branch uses a different group key, so the groups written by different
                    // kinds stay apart in the slot table.
                    composer.startReplaceGroup(1803821875);
                    // 48 marks the item argument as already known, so the wrapped content does not
                    // check it again.
                    content.invoke(item, composer, Integer.valueOf(48));
                    // Closes the group opened just above; the start and end calls must stay paired
                    // on every path that opens one.
                    composer.endReplaceGroup();
                } else {
                    // Skipping leaves the recorded slots as they were, so the output from the
                    // previous composition stays in place.
                    composer.skipToGroupEnd();
                }
                // Every branch returns this same shared value, so the caller gets nothing about
                // the drawn item back.
                return lh.a0_2.a;
            }
            case 3: {
                androidx.compose.foundation.lazy.LazyItemScope modifiers = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(modifiers) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 1)) {
                    // Kind 3 reads AlbumItem2 elements and passes only the item to the content,
                    // not the scope or the index.
                    AlbumItem2 item = (AlbumItem2) items.get(index);
                    composer.startReplaceGroup(587745113);
                    content.invoke(item, composer, Integer.valueOf(48));
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 2: {
                // Kind 2 receives its scope as a different type from the other kinds, but the
                // dirty-bit handling is the same.
                androidx.compose.foundation.lazy.grid.LazyGridItemScope factory = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(factory) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 1)) {
                    // Grid elements here must be LibraryEntry; the grid scope is only used for the
                    // change check and is not passed on.
                    LibraryEntry item = (LibraryEntry) items.get(index);
                    composer.startReplaceGroup(144442516);
                    content.invoke(item, composer, Integer.valueOf(48));
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 1: {
                androidx.compose.foundation.lazy.LazyItemScope modifiers = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(modifiers) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 1)) {
                    // Kind 1 expects DownloadManager elements in the list; any other element type
                    // throws at this cast.
                    DownloadManager item = (DownloadManager) items.get(index);
                    composer.startReplaceGroup(14633962);
                    content.invoke(item, composer, Integer.valueOf(48));
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope modifiers = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(modifiers) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 1)) {
                    YTItem item = (YTItem) items.get(index);
                    composer.startReplaceGroup(2025237608);
                    // The boxed index becomes the content's third argument, so the content
                    // receives the position as well as the item.
                    Integer boxedIndex = index;
                    // Same packing as elsewhere: scope bits stay, 0xC00 is set, and the index bits
                    // move three places into 0x380 for the third argument.
                    Integer flags = (dirty & 0xE) | 0xC00 | ((dirty & 0x7E) << 3 & 0x380);
                    // Worked example: dirty = 36 (scope bit 4, index bit 32) gives 4 | 0xC00 |
                    // ((36 << 3) & 0x380) = 4 | 0xC00 | 0x100 = 3332. The shift also moves the
                    // scope bits to 0x70, but the 0x380 mask drops them, leaving the index flag
                    // alone in the third slot.
                    content.invoke(modifiers, item, boxedIndex, composer, flags);
                    // Every group started with c0 is closed by p(false); without it the group
                    // nesting is unbalanced.
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope modifiers = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(modifiers) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 0x93) != 0x92, dirty & 1)) {
                    // Kinds 3 and above 4 both read AlbumItem2, but each uses its own group key.
                    AlbumItem2 item = (AlbumItem2) items.get(index);
                    // This key differs from the kind 3 key, so default-kind groups do not share
                    // slots with kind 3 groups.
                    composer.startReplaceGroup(470108344);
                    content.invoke(item, composer, Integer.valueOf(48));
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return lh.a0_2.a;
            }
        }
    }
}
