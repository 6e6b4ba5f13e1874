/*
 * Orders rows without a collator, choosing a branch by the int kind. Kinds 0 to 2 compare
 * ItemWithValue fields, or strings built by mh.m_2.B0. Kind 3 compares SavedCreatorStatuses by the
 * savedAt of the element that mh.m_2.w0 returns from statuses. Any other kind compares
 * StatusDownload savedAt directly, and every branch goes through Helpers.compareNullable.
 */
package app.prefs;

import app.db.entities.ItemWithValue;
import app.status.StatusDownload;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    /**
     * Any value outside 0 to 3 selects the StatusDownload branch.
     */
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return Helpers.compareNullable(((ItemWithValue) obj).value.amount, ((ItemWithValue) obj2).value.amount);
            case 1:
                return Helpers.compareNullable(((ItemWithValue) obj).item.entity.sortOrder, ((ItemWithValue) obj2).item.entity.sortOrder);
            case 2: {
                String left = mh.m_2.B0(((ItemWithValue) obj).item.entries, "", null, null, SourceModeViewModel.sortKeyGetter, 30);
                String right = mh.m_2.B0(((ItemWithValue) obj2).item.entries, "", null, null, SourceModeViewModel.sortKeyGetter, 30);
                return Helpers.compareNullable(left, right);
            }
            case 3: {
                // Newest first: the second argument's first download is compared against the first's.
                Long lValueOf = 0L;
                StatusDownload statusDownload = (StatusDownload) mh.m_2.w0(((SavedCreatorStatuses) obj2).statuses);
                // When w0 gives null for a side, savedAt for that side is taken as 0.
                Long l = statusDownload != null ? statusDownload.savedAt : 0L;
                StatusDownload statusDownload2 = (StatusDownload) mh.m_2.w0(((SavedCreatorStatuses) obj).statuses);
                if (statusDownload2 != null) {
                    lValueOf = statusDownload2.savedAt;
                }
                return Helpers.compareNullable(l, lValueOf);
            }
            default:
                // obj2 is passed first here, the reverse of the argument order used in kinds 0 to
                // 2.
                return Helpers.compareNullable(((StatusDownload) obj2).savedAt, ((StatusDownload) obj).savedAt);
        }
    }
}
