/*
 * Wraps a one-argument function and an AppDatabase so the function can run later as a Runnable,
 * with that database as its only argument.
 */
package app.database.migration;

import kotlin.jvm.functions.Function1;

public final class DispatchRunnable implements Runnable {

    public final AppDatabase argument;
    public final Function1 action;

    public final int kind;

    public DispatchRunnable(Function1 action, AppDatabase argument, int kind) {
        this.kind = kind;

        this.action = action;
        this.argument = argument;
    }

    @Override
    public void run() {

        // Both branches invoke action with argument, so every kind value leads to the same call.
        switch (this.kind) {
            case 0:
                this.action.invoke(argument);
                break;

            default:
                this.action.invoke(argument);
                break;
        }
    }
}
