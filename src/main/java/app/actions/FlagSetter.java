/*
 * Writes a fixed Boolean into a Compose MutableState each time it is invoked, with the value
 * chosen by the variant number given at construction. The instance keeps nothing else, so repeated
 * calls on the same instance always write the same value and return Unit. Any code holding the
 * same MutableState sees the written value on its next read.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets [flag] to `true` or `false`, depending on the variant.
 *
 * @param flag snapshot state holding the toggle
 */
public final class FlagSetter implements Function0 {
    /**
     * Fixed per instance and never changed after construction, so the branch taken is the same on
     * every invoke.
     */
    public final int $$arity;
    /**
     * The same state object passed in by the creator; the write lands there, not on a copy.
     */
    public final MutableState flag;

    /**
     * The arity is not checked, so any value outside 0 to 28 is accepted and later falls to the
     * default branch.
     */
    public FlagSetter(final MutableState flag, final int arity) {
        this.$$arity = arity;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        // TRUE for variants 0, 1, 2, 4, 6, 8, 9, 14, 15, 16, 22, 23 and 27; FALSE for every other
        // value. For example, arity 27 writes TRUE, 28 writes FALSE, and -1 or 99 reach default
        // and write FALSE.
        switch (this.$$arity) {
            case 0:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 1:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 2:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 3:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 4:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 5:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 6:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 7:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 8:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 9:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 10:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 11:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 12:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 13:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 14:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 15:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 16:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 17:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 18:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 19:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 20:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 21:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 22:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 23:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 24:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 25:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 26:
                this.flag.setValue(Boolean.FALSE);
                break;
            case 27:
                this.flag.setValue(Boolean.TRUE);
                break;
            case 28:
                this.flag.setValue(Boolean.FALSE);
                break;
            // Catches every unlisted value, including negatives, and writes FALSE just as case 28
            // does.
            default:
                this.flag.setValue(Boolean.FALSE);
                break;
        }
        // Function0 must return an Object, and Unit carries no data, so the result holds no
        // information about the write.
        return Unit.INSTANCE;
    }
}
