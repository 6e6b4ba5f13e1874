/*
 * Orders library rows with a locale-aware Collator, so a single class serves many sort orders. The
 * int given at construction picks one switch branch. That branch casts both arguments to its
 * entity type and derives the two strings to compare. A branch compares either one name or title
 * field, or the string that mh.m_2.B0 builds from an entries list with a selector from
 * SourceModeViewModel or FieldSelector. Every branch casts its arguments, so the kind must match
 * the element type of the list being sorted, or compare throws ClassCastException.
 */
package app.prefs;

import app.database.migration.FieldSelector;
import app.db.entities.Album;
import app.db.entities.AlbumDetails;
import app.db.entities.GlanceElement;
import app.db.entities.ItemWithValue;
import app.db.entities.LibraryEntry;
import app.db.entities.SongItem;
import java.text.Collator;
import java.util.Comparator;

/** Compares entries by text with the collator; the kind picks the entry type and the text used. */
public final class KindComparator implements Comparator {
    /**
     * Supplies the ordering for every branch, so its locale and strength decide how case and
     * accents rank.
     */
    public final Collator collator;
    /**
     * Fixed at construction. Values 0 to 21 pick a numbered branch. Any other value, negative ones
     * included, falls to the default branch, which compares tag-selector strings of SongItem
     * entries.
     */
    public final int kind;

    public KindComparator(Collator collator, int i) {
        this.kind = i;
        this.collator = collator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return this.collator.compare(((ItemWithValue) obj).value.entity.name, ((ItemWithValue) obj2).value.entity.name);
            case 1: {
                // Both sides are built the same way from the entries list with
                // SourceModeViewModel.nameGetter, so rows are ordered by that built text rather
                // than by the entity name that branch 0 uses.
                String left = mh.m_2.B0(((ItemWithValue) obj).value.entries, "", null, null, SourceModeViewModel.nameGetter, 30);
                String right = mh.m_2.B0(((ItemWithValue) obj2).value.entries, "", null, null, SourceModeViewModel.nameGetter, 30);
                return this.collator.compare(left, right);
            }
            case 2: {
                String left;
                String right = "";
                // Mixed LibraryEntry lists: an Album supplies its title, a GlanceElement or
                // AlbumDetails supplies its name, and any other subtype supplies an empty string.
                // For example, an Album titled Blue against a GlanceElement named Apple compares
                // Blue with Apple.
                LibraryEntry libraryEntry = (LibraryEntry) obj;
                if (libraryEntry instanceof Album) {
                    left = ((Album) libraryEntry).entity.title;
                } else if (libraryEntry instanceof GlanceElement) {
                    left = ((GlanceElement) libraryEntry).entity.name;
                } else if (libraryEntry instanceof AlbumDetails) {
                    left = ((AlbumDetails) libraryEntry).entity.name;
                } else {
                    left = "";
                }
                LibraryEntry libraryEntry2 = (LibraryEntry) obj2;
                if (libraryEntry2 instanceof Album) {
                    right = ((Album) libraryEntry2).entity.title;
                } else if (libraryEntry2 instanceof GlanceElement) {
                    right = ((GlanceElement) libraryEntry2).entity.name;
                } else if (libraryEntry2 instanceof AlbumDetails) {
                    right = ((AlbumDetails) libraryEntry2).entity.name;
                }
                return this.collator.compare(left, right);
            }
            // Branches 3, 5 and 7 are the same Album title comparison under different kind values,
            // as are 9, 10, 12, 14, 17, 19 and 21 for SongItem names.
            case 3:
                return this.collator.compare(((Album) obj).entity.title, ((Album) obj2).entity.title);
            // Kinds 4, 6 and 8 compare Album entries through the FieldSelector name, id and title
            // selectors; whatever a selector yields is ordered as collated text.
            case 4: {
                String left = mh.m_2.B0(((Album) obj).entries, "", null, null, FieldSelector.nameGetter, 30);
                String right = mh.m_2.B0(((Album) obj2).entries, "", null, null, FieldSelector.nameGetter, 30);
                return this.collator.compare(left, right);
            }
            case 5:
                return this.collator.compare(((Album) obj).entity.title, ((Album) obj2).entity.title);
            case 6: {
                String left = mh.m_2.B0(((Album) obj).entries, "", null, null, FieldSelector.idGetter, 30);
                String right = mh.m_2.B0(((Album) obj2).entries, "", null, null, FieldSelector.idGetter, 30);
                return this.collator.compare(left, right);
            }
            case 7:
                return this.collator.compare(((Album) obj).entity.title, ((Album) obj2).entity.title);
            case 8: {
                String left = mh.m_2.B0(((Album) obj).entries, "", null, null, FieldSelector.titleGetter, 30);
                String right = mh.m_2.B0(((Album) obj2).entries, "", null, null, FieldSelector.titleGetter, 30);
                return this.collator.compare(left, right);
            }
            case 9:
                return this.collator.compare(((SongItem) obj).entity.name, ((SongItem) obj2).entity.name);
            case 10:
                return this.collator.compare(((SongItem) obj).entity.name, ((SongItem) obj2).entity.name);
            case 11:
                // Kinds 11, 13, 15, 16, 20 and the default use the date, count, size, path, index
                // and tag selectors on SongItem entries. Each still feeds the collator, so values
                // rank as strings.
                return this.collator.compare(mh.m_2.B0(((SongItem) obj).entries, "", null, null, FieldSelector.dateGetter, 30), mh.m_2.B0(((SongItem) obj2).entries, "", null, null, FieldSelector.dateGetter, 30));
            case 12:
                return this.collator.compare(((SongItem) obj).entity.name, ((SongItem) obj2).entity.name);
            case 13: {
                String left = mh.m_2.B0(((SongItem) obj).entries, "", null, null, FieldSelector.countGetter, 30);
                String right = mh.m_2.B0(((SongItem) obj2).entries, "", null, null, FieldSelector.countGetter, 30);
                return this.collator.compare(left, right);
            }
            case 14:
                return this.collator.compare(((SongItem) obj).entity.name, ((SongItem) obj2).entity.name);
            case 15: {
                String left = mh.m_2.B0(((SongItem) obj).entries, "", null, null, FieldSelector.sizeGetter, 30);
                String right = mh.m_2.B0(((SongItem) obj2).entries, "", null, null, FieldSelector.sizeGetter, 30);
                return this.collator.compare(left, right);
            }
            case 16: {
                String left = mh.m_2.B0(((SongItem) obj).entries, "", null, null, FieldSelector.pathGetter, 30);
                String right = mh.m_2.B0(((SongItem) obj2).entries, "", null, null, FieldSelector.pathGetter, 30);
                return this.collator.compare(left, right);
            }
            case 17:
                return this.collator.compare(((SongItem) obj).entity.name, ((SongItem) obj2).entity.name);
            case 18:
                // The only branch that casts straight to AlbumDetails rather than reaching it
                // through LibraryEntry.
                return this.collator.compare(((AlbumDetails) obj).entity.name, ((AlbumDetails) obj2).entity.name);
            case 19:
                return this.collator.compare(((SongItem) obj).entity.name, ((SongItem) obj2).entity.name);
            case 20:
                return this.collator.compare(mh.m_2.B0(((SongItem) obj).entries, "", null, null, FieldSelector.indexGetter, 30), mh.m_2.B0(((SongItem) obj2).entries, "", null, null, FieldSelector.indexGetter, 30));
            case 21:
                return this.collator.compare(((SongItem) obj).entity.name, ((SongItem) obj2).entity.name);
            default: {
                String left = mh.m_2.B0(((SongItem) obj).entries, "", null, null, FieldSelector.tagGetter, 30);
                String right = mh.m_2.B0(((SongItem) obj2).entries, "", null, null, FieldSelector.tagGetter, 30);
                return this.collator.compare(left, right);
            }
        }
    }
}
