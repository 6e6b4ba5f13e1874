/*
 * Callback for an item being bound and for item-list changes reported with QueueControls.
 */
package app.util2;

import androidx.compose.foundation.lazy.layout.u0_2;

import java.util.ArrayList;

public interface ItemCallback {
    void onItemBound(u0_2 item, Object obj);
    void onItemsChanged(QueueControls queueControls1, int i, ArrayList arrayList, QueueControls queueControls2);
}
