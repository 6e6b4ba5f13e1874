/*
 * Provides shared defaults for the playlist list: a LifecycleScope built once when the class
 * loads, and a composable helper that remembers a PlaylistResources through SaveableState with
 * PlaylistResources.SAVER.
 */
package app.ui.library;

import androidx.compose.runtime.p_2;
import androidx.compose.runtime.Composer;
import app.core.ClickHandler;
import app.flow2.Orientation;
import app.holder.TaggedHolder;
import app.prefs.IconKt;
import collections.CoroutineState;
import coroutines.CoroutineLauncher;
import continuations.EmptyCoroutineContext;
import dispatch.SearchKeySelector;
import kotlin.jvm.functions.Function0;
import saveable.SaveableState;
import scopes.CoroutineScopeHolder;
import units.DensityProvider;

public abstract class LazyListDefaults {
    public static final LifecycleScope defaultState;

    static {
        // The default scope is vertical, runs on an EmptyCoroutineContext scope and starts with
        // zero and false values. The one instance is shared by every reader of defaultState.
        DefaultDialogScope dialogSession = new DefaultDialogScope();
        Orientation orientation = Orientation.Vertical;
        DensityProvider density = IconKt.defaultDensity();
        CoroutineScopeHolder coroutineScope = CoroutineLauncher.scopeOf(EmptyCoroutineContext.INSTANCE);
        defaultState = new LifecycleScope(
                null, 0, false, 0.0f,
                dialogSession, 0.0f, false,
                coroutineScope, density, 0,
                new SearchKeySelector(2),
                new SearchKeySelector(3),
                CoroutineState.INSTANCE, 0, 0, 0,
                orientation, 0, 0
        );
    }

    public static final PlaylistResources rememberDefaultState(Composer composer) {
        Object[] inputs = new Object[0];
        TaggedHolder saver = PlaylistResources.SAVER;
        // The non-short-circuit | makes the composer record both changed calls, even when the
        // first one reports a change.
        boolean changed = composer.changed(0) | composer.changed(0);
        Object remembered = composer.rememberedValue();
        // The factory is rebuilt when a check reports a change or the slot still holds p_2.a. It
        // is then stored back so later recompositions reuse it.
        if (changed || remembered == p_2.a) {
            remembered = new ClickHandler(28);
            composer.updateRememberedValue(remembered);
        }

        return (PlaylistResources) SaveableState.remember(inputs, saver, (Function0) remembered, composer, 0);
    }
}
