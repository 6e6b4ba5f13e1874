/*
 * Maps a list position to a value by looking up the item at that position and passing it to a
 * stored function. caseIndex decides how the stored function is cast. It also decides whether the
 * function's return value is passed back or discarded in favour of a fixed label string such as
 * "song" or "album". The list and the function are set once in the constructor and read on every
 * call.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import app.settings.ItemMapper;
import app.ui.ComposeBlock;
import java.util.ArrayList;
import java.util.List;
import kotlin.Function;

public final class ItemClickHandler2 implements Function1 {

    /**
     * Values 0 to 28 have their own branches. Every other value, including negative ones, takes
     * the default branch.
     */
    public final int caseIndex;
    /**
     * This is held as Object and cast on each call. Most branches cast it to List, and branches
     * 10, 11, 24 and 25 cast it to ArrayList.
     */
    public final Object items;

    /**
     * Its actual type must match the cast used by the chosen branch: ComposeBlock,
     * ItemKeyExtractor, SwitchLambda or ItemMapper. A mismatch throws ClassCastException when the
     * handler is invoked.
     */
    public final Function handler;

    public ItemClickHandler2(Function handler, List list, int i) {
        this.caseIndex = i;
        this.handler = handler;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Number. Fractional values are truncated, so 2.9 selects item 2.
        // An index outside the list makes get throw IndexOutOfBoundsException.
        int index = ((Number) obj).intValue();
        Object list = this.items;
        Function fn = this.handler;
        switch (this.caseIndex) {
            case 0:
                // Only this branch passes the index itself along with the item.
                return ((ComposeBlock) fn).invoke(index, ((List) list).get(index));
            case 1:
                return ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
            case 2:
                ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
                // The function still runs for each item, but its result is dropped and every
                // position yields the same label.
                return "continue_episode";
            case 3:
                return ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
            case 4:
                return ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
            case 5:
                ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
                return "song";
            case 6:
                return ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
            case 7:
                ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
                return "album";
            case 8:
                return ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
            case 9:
                ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
                return "ellavan_playlist";
            case 10:
                return ((ItemKeyExtractor) fn).invoke(((ArrayList) list).get(index));
            case 11:
                ((ItemKeyExtractor) fn).invoke(((ArrayList) list).get(index));
                return "ellavan_stations_grid_row";
            case 12:
                return ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
            case 13:
                ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
                return "playlist";
            case 14:
                return ((SwitchLambda) fn).invoke(((List) list).get(index));
            case 15:
                ((SwitchLambda) fn).invoke(((List) list).get(index));
                return "local_item";
            case 16:
                return ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
            case 17:
                ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
                return "song";
            case 18:
                return ((SwitchLambda) fn).invoke(((List) list).get(index));
            case 19:
                ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
                return "artist";
            case 20:
                return ((SwitchLambda) fn).invoke(((List) list).get(index));
            case 21:
                ((SwitchLambda) fn).invoke(((List) list).get(index));
                return "album";
            case 22:
                return ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
            case 23:
                ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
                return "artist";
            case 24:
                return ((ItemMapper) fn).invoke(((ArrayList) list).get(index));
            case 25:
                return ((ItemMapper) fn).invoke(((ArrayList) list).get(index));
            case 26:
                return ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
            case 27:
                ((ItemKeyExtractor) fn).invoke(((List) list).get(index));
                return "video";
            case 28:
                return ((SwitchLambda) fn).invoke(((List) list).get(index));
            // This is reached for index 29 and for any value not listed above.
            default:
                return ((SwitchLambda) fn).invoke(((List) list).get(index));
        }
    }
}
