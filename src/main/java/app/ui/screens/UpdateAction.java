/*
 * A no-argument callback bound to a PodcastViewModel whose kind picks which coroutine task invoke
 * passes to h0_2.F with the view model's scope and ti.d_2.c; both branches return Unit.
 */
package app.ui.screens;

import kotlin.jvm.functions.Function0;

import app.db.entities.CoroutineTask;

import app.prefs.PodcastViewModel;

import app.settings.MultiStepSuspendTask;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

import mi.h0_2;
import mi.t0_2;

import com.obdenix.innertube.models.PodcastItem;

public final class UpdateAction implements Function0 {

    public final int kind;

    public final PodcastViewModel scope;

    public UpdateAction(PodcastViewModel asset, int kind) {
        this.kind = kind;

        this.scope = asset;
    }

    @Override
    public Object invoke() {
        Unit object = Unit.INSTANCE;
        PodcastItem identifier;
        kotlinx.coroutines.CoroutineDispatcher dispatcher;

        switch (this.kind) {
            case 0:
                // Reads the current podcast item from the view model's state at call time, not at
                // construction.
                identifier = (PodcastItem) this.scope.podcastIdState.getValue();

                // When no podcast item is set, kind 0 starts nothing and just returns Unit.
                if (identifier != null) {
                    dispatcher = t0_2.a;
                    h0_2.F(ViewModelKt.getViewModelScope(this.scope), ti.d_2.c, null, new MultiStepSuspendTask(this.scope, identifier, null, 3), 2);
                }
                break;

            // Any kind other than 0 starts a CoroutineTask built with variant 29, and it needs no
            // podcast item.
            default:
                dispatcher = t0_2.a;
                h0_2.F(ViewModelKt.getViewModelScope(this.scope), ti.d_2.c, null, new CoroutineTask(this.scope, null, 29), 2);
                break;
        }


        return object;
    }
}
