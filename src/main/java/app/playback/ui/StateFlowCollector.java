/*
 * A flow collector that writes every emitted value into one Compose mutable state, first
 * converting it according to the class id chosen at construction. emit never suspends and always
 * returns Unit.
 */
package app.playback.ui;

import androidx.compose.runtime.MutableState;

import app.artist.DownloadState;
import app.db.entities.FormatEntity;
import app.db.entities.ItemWithValue;
import app.db.entities.SongItem;

import com.talvito.ellavan.MainActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import collections.CollectionUtils;
import collections.IterableUtils;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class StateFlowCollector implements FlowCollector {
    public final int $r8$classId;
    public final MutableState target;

    public StateFlowCollector(MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.target = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.target;
        // Ids 0 and 1 store a SongItem or a FormatEntity unchanged, 2 and 3 store the list
        // converted by IterableUtils.toCollection, 4 stores the list as it is, 5 maps it, and
        // every other id treats the value as a DownloadState.
        switch (i) {
            case 0:
                mutableState.setValue((SongItem) obj);
                return unit;
            case 1:
                mutableState.setValue((FormatEntity) obj);
                return unit;
            case 2:
                mutableState.setValue(IterableUtils.toCollection((List) obj));
                return unit;
            case 3:
                mutableState.setValue(IterableUtils.toCollection((List) obj));
                return unit;
            case 4:
                mutableState.setValue((List) obj);
                return unit;
            case 5:
                Iterable iterable = (List) obj;
                // Collects the value field of each ItemWithValue into a new list presized through
                // CollectionUtils.sizeOrDefault; an empty input leaves the state holding an empty
                // list.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                for (Object obj2 : iterable) {
                    arrayList.add(((ItemWithValue) obj2).value);
                }
                mutableState.setValue(arrayList);
                return unit;
            default:
                DownloadState downloadState = (DownloadState) obj;
                int i2 = MainActivity.instanceId;
                mutableState.setValue(downloadState);
                return unit;
        }
    }
}
