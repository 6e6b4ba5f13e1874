package app.corpus;

import java.util.ArrayList;
import org.jetbrains.annotations.NotNull;

/**
 * Lists of items to download and to delete. Equality and the hash are based on both lists.
 */
public final class SubsetSyncPlan {

    public final ArrayList toDownload;
    public final ArrayList toDelete;

    public SubsetSyncPlan(ArrayList toDownload, ArrayList toDelete) {
        this.toDownload = toDownload;
        this.toDelete = toDelete;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof SubsetSyncPlan) {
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
