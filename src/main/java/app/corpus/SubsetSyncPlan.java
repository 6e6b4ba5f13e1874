/*
 * Value type describing one subset sync, with the shards to download and the strings to delete,
 * compared by list contents.
 */
package app.corpus;

import java.util.ArrayList;

import com.talvito.ellavan.offline.SubsetShard;
import org.jetbrains.annotations.NotNull;

public final class SubsetSyncPlan {

    public final ArrayList<SubsetShard> toDownload;
    public final ArrayList<String> toDelete;

    public SubsetSyncPlan(ArrayList<SubsetShard> toDownload, ArrayList<String> toDelete) {
        this.toDownload = toDownload;
        this.toDelete = toDelete;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof SubsetSyncPlan) {
                // Lists are compared element by element, so the same shards in another order make
                // an unequal plan.
                return this.toDownload.equals(((SubsetSyncPlan)other).toDownload) ? this.toDelete.equals(((SubsetSyncPlan)other).toDelete) : false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.toDelete.hashCode() + this.toDownload.hashCode() * 0x1F;
    }

    @Override
    @NotNull
    public String toString() {
        return "SubsetSyncPlan(toDownload=" + this.toDownload + ", toDelete=" + this.toDelete + ")";
    }
}
