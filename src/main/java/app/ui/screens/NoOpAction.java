/*
 * A single shared argument-free function whose invoke does nothing except return Unit; INSTANCE
 * holds that shared copy.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpAction implements Function0 {

    public NoOpAction() {

    }

    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
