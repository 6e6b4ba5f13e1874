package app.core4;

// Disposable that does no cleanup.
public final class NoOpDisposable implements androidx.compose.runtime.DisposableEffectResult {
    /**
     * Nothing to release, so disposal is empty.
     */
    @Override
    public final void dispose() {
    }
}
