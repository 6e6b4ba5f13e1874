/*
 * Builds, once at class load, a fixed table of artist-name spellings and expands each group into a
 * SyncDiff. For every group with two or more spellings, it gathers AliasLookup.aliasesOf and
 * AliasLookup.syncNamesOf for each spelling into insertion-ordered sets, so duplicates collapse
 * and first-seen order is kept. syncGroups then holds one SyncDiff per kept group, in the order of
 * aliasGroups.
 */
package app.corpus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class GroupAliases {

    public static final List aliasGroups;
    public static final ArrayList syncGroups;
    static {
        // Three groups, each holding two spellings of one name.
        aliasGroups = CollectionsKt.listOf(new List[]{CollectionsKt.listOf(new String[]{"mbd", "mordechai ben david"}), CollectionsKt.listOf(new String[]{"lipa", "lipa schmeltzer"}), CollectionsKt.listOf(new String[]{"8th day", "eighth day"})});
        // Only groups with at least two spellings are used
        ArrayList<List> filteredGroups = new ArrayList<>();
        Iterator groups = aliasGroups.iterator();
        while(groups.hasNext()) {
            List candidate = (List) groups.next();
            // A group with a single spelling has nothing to merge and is dropped; all three groups
            // in the current table pass.
            if(candidate.size() >= 2) {
                filteredGroups.add(candidate);
            }
        }
        // The initial capacity is the size of filteredGroups, which is 3 here; the default of 10
        // applies only to collections of unknown size.
        ArrayList syncCopyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredGroups, 10));
        
        for(List aliasGroup : filteredGroups) {
            
            // LinkedHashSet drops a name that two spellings share and keeps the order of first
            // appearance.
            LinkedHashSet albums = new LinkedHashSet<>();
            LinkedHashSet artists = new LinkedHashSet<>();
            
            Iterator elements = ((Iterable)aliasGroup).iterator();
            while(elements.hasNext()) {
                String group = (String) elements.next();
                for (String aliasOfGroup : AliasLookup.aliasesOf(group))
                    albums.add(aliasOfGroup);
                for (String syncNameOfgroup : AliasLookup.syncNamesOf(group))
                    artists.add(syncNameOfgroup);
            }
            
            // The alias list goes in first and the sync-name list goes in last.
            SyncDiff syncCopy = new SyncDiff(CollectionsKt.toList(albums), CollectionsKt.toList(artists));
            syncCopyList.add(syncCopy);
            
        }
        syncGroups = syncCopyList;
    }
}
