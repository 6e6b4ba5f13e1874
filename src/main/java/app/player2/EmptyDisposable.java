/*
 * Gives a disposable effect result whose dispose does nothing when the effect leaves composition.
 */
package app.player2;

public final class EmptyDisposable implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
