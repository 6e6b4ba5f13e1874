/*
 * Turns an index into a call on one element of a list. invoke reads the index from a Number,
 * fetches that element from items and hands it to callback, with caseIndex choosing both the
 * callback type and whether the index is passed along too. Since callback and items are plain
 * Objects, nothing checks that they suit the chosen case until invoke casts them, and a mismatch
 * throws ClassCastException. Case 19 differs: it takes an h2.b_2 whose a field holds a KeyEvent
 * and may only reset a Boolean state.
 */
package app.library;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import app.database.migration.ListItemCallback;
import app.library2.Callback;
import app.library2.LibraryQuery;
import app.ui.media.SwitchItemLambda;

import kotlin.jvm.functions.Function1;

import app.core3.c7_2;
import app.core3.w9_2;

// Receives an index and hands the item at that position to the callback chosen by caseIndex.
public final class IndexedCallback implements Function1 {
    /**
     * Fixed for the instance; values 0 to 28 select an explicit case, and any other value,
     * including negatives, falls to the default ListItemCallback branch.
     */
    public final int caseIndex;
    public final Object callback;
    /**
     * A list in every case except 19, where it is a MutableState that may be set to Boolean.FALSE.
     */
    public final Object items;

    public IndexedCallback(int i, Object obj, Object obj2) {
        this.caseIndex = i;
        this.callback = obj;
        this.items = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // intValue truncates, so a Double 2.9 becomes index 2; an index outside 0 to
                // size-1 throws IndexOutOfBoundsException from get.
                int intValue = ((Number) obj).intValue();
                ((ItemCallback) this.callback).invoke(((ArrayList) this.items).get(intValue));
                // The callback's result is dropped and a fixed boxed Integer is returned: 4 here,
                // 3 in cases 2 and 4, and 5 in the even cases 6 to 12. For example, with items [a,
                // b, c] and index 1, b goes to the callback and 4 is returned.
                return 4;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                // Odd cases 1 to 11 return the callback's own result instead of a fixed number.
                return ((ItemCallback) this.callback).invoke(((ArrayList) this.items).get(intValue2));
            case 2:
                int intValue3 = ((Number) obj).intValue();
                ((ItemCallback) this.callback).invoke(((ArrayList) this.items).get(intValue3));
                return 3;
            case 3:
                int intValue4 = ((Number) obj).intValue();
                return ((ItemCallback) this.callback).invoke(((ArrayList) this.items).get(intValue4));
            case 4:
                int intValue5 = ((Number) obj).intValue();
                ((ItemCallback) this.callback).invoke(((ArrayList) this.items).get(intValue5));
                return 3;
            case 5:
                int intValue6 = ((Number) obj).intValue();
                return ((ItemCallback) this.callback).invoke(((ArrayList) this.items).get(intValue6));
            case 6:
                int intValue7 = ((Number) obj).intValue();
                ((ItemCallback) this.callback).invoke(((ArrayList) this.items).get(intValue7));
                return 5;
            case 7:
                int intValue8 = ((Number) obj).intValue();
                return ((ItemCallback) this.callback).invoke(((ArrayList) this.items).get(intValue8));
            case 8:
                int intValue9 = ((Number) obj).intValue();
                ((ItemCallback) this.callback).invoke(((ArrayList) this.items).get(intValue9));
                return 5;
            case 9:
                int intValue10 = ((Number) obj).intValue();
                return ((ItemCallback) this.callback).invoke(((ArrayList) this.items).get(intValue10));
            case 10:
                int intValue11 = ((Number) obj).intValue();
                ((ItemCallback) this.callback).invoke(((ArrayList) this.items).get(intValue11));
                return 5;
            case 11:
                int intValue12 = ((Number) obj).intValue();
                return ((ItemCallback) this.callback).invoke(((ArrayList) this.items).get(intValue12));
            case 12:
                int intValue13 = ((Number) obj).intValue();
                ((ItemCallback) this.callback).invoke(((ArrayList) this.items).get(intValue13));
                return 5;
            case 13:
                int intValue14 = ((Number) obj).intValue();
                // Cases 13 to 18 pass the index as well as the element, so index 2 calls invoke(2,
                // items.get(2)); here items only needs to be a List, not an ArrayList.
                return ((SwitchItemLambda) this.callback).invoke(intValue14, ((List) this.items).get(intValue14));
            case 14:
                int intValue15 = ((Number) obj).intValue();
                return ((SwitchItemLambda) this.callback).invoke(intValue15, ((List) this.items).get(intValue15));
            case 15:
                int intValue16 = ((Number) obj).intValue();
                return ((SwitchItemLambda) this.callback).invoke(intValue16, ((List) this.items).get(intValue16));
            case 16:
                int intValue17 = ((Number) obj).intValue();
                return ((SwitchItemLambda) this.callback).invoke(intValue17, ((List) this.items).get(intValue17));
            case 17:
                int intValue18 = ((Number) obj).intValue();
                return ((SwitchItemLambda) this.callback).invoke(intValue18, ((List) this.items).get(intValue18));
            case 18:
                int intValue19 = ((Number) obj).intValue();
                return ((SwitchItemLambda) this.callback).invoke(intValue19, ((List) this.items).get(intValue19));
            case 19:
                KeyEvent keyEvent = ((h2.b_2) obj).a;
                MutableState mutableState = (MutableState) this.items;
                // The state is set to FALSE only when b() on the callback returns false; either
                // way the returned value is FALSE.
                if (!((w9_2) this.callback).b()) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return Boolean.FALSE;
            case 20:
                int intValue20 = ((Number) obj).intValue();
                // Cases 20 and 21 follow the same index-and-element pattern with a c7_2 callback.
                return ((c7_2) this.callback).invoke(intValue20, ((List) this.items).get(intValue20));
            case 21:
                int intValue21 = ((Number) obj).intValue();
                return ((c7_2) this.callback).invoke(intValue21, ((List) this.items).get(intValue21));
            case 22:
                int intValue22 = ((Number) obj).intValue();
                // Cases 22 to 25, 27 and 28 do the same with a Callback.
                return ((Callback) this.callback).invoke(intValue22, ((List) this.items).get(intValue22));
            case 23:
                int intValue23 = ((Number) obj).intValue();
                return ((Callback) this.callback).invoke(intValue23, ((List) this.items).get(intValue23));
            case 24:
                int intValue24 = ((Number) obj).intValue();
                return ((Callback) this.callback).invoke(intValue24, ((List) this.items).get(intValue24));
            case 25:
                int intValue25 = ((Number) obj).intValue();
                return ((Callback) this.callback).invoke(intValue25, ((List) this.items).get(intValue25));
            case 26:
                int intValue26 = ((Number) obj).intValue();
                // Case 26 is the only one that passes just the element, taken from an ArrayList,
                // to a LibraryQuery.
                return ((LibraryQuery) this.callback).invoke(((ArrayList) this.items).get(intValue26));
            case 27:
                int intValue27 = ((Number) obj).intValue();
                return ((Callback) this.callback).invoke(intValue27, ((List) this.items).get(intValue27));
            case 28:
                int intValue28 = ((Number) obj).intValue();
                return ((Callback) this.callback).invoke(intValue28, ((List) this.items).get(intValue28));
            default:
                int intValue29 = ((Number) obj).intValue();
                // Any caseIndex not matched above ends up here and passes only the element to a
                // ListItemCallback.
                return ((ListItemCallback) this.callback).invoke(((List) this.items).get(intValue29));
        }
    }
}
