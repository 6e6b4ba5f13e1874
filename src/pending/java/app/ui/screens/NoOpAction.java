package app.ui.screens;

import ai.Function0;

import lh.Unit;

/**
 * Shared action that does nothing; use INSTANCE instead of creating new objects.
 */
public final class NoOpAction implements Function0 {

    public NoOpAction() {

    }

    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
