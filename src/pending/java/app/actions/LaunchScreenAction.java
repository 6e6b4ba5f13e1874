package app.actions;

import ai.a_2;
import ai.e_2;
import androidx.compose.runtime.d1_2;
import app.database.migration.AppDatabase;
import app.db.entities.AlbumDetails;
import app.status.PageLoadCoroutine;
import lh.a0_2;
import mi.e0_2;
import mi.h0_2;
import mi.t0_2;
import ti.d_2;

/**
 * On invoke, this action records the album details as the current screen value, then starts a
 * PageLoadCoroutine in the held scope with the given states.
 */
public final class LaunchScreenAction implements a_2 {
    public final AlbumDetails content;
    public final a_2 listState;
    public final AppDatabase queueState;
    public final e0_2 screenHolder;
    public final d1_2 screenState;
    public final e_2 scope;
    public final d1_2 selectedState;
    public final d1_2 viewModel;
    public final d1_2 contentState;

    public LaunchScreenAction(AlbumDetails content2, e0_2 screenHolder2, d1_2 screenState2, e_2 scope2, AppDatabase viewModel2, a_2 listState2, d1_2 queueState2, d1_2 selectedState2, d1_2 contentState2) {
        this.content = content2;
        this.screenHolder = screenHolder2;
        this.screenState = screenState2;
        this.scope = scope2;
        this.queueState = viewModel2;
        this.listState = listState2;
        this.viewModel = queueState2;
        this.selectedState = selectedState2;
        this.contentState = contentState2;
    }

    @Override
    public final Object invoke() {
        // The screen state is set before the coroutine is launched, so the new content is already
        // in place when loading begins.
        this.screenState.setValue(this.content);
        // reading this field makes sure the dispatcher holder is initialized
        ti.e_2 defaultDispatcher = t0_2.a;
        e0_2 coroutineScope = this.screenHolder;
        d_2 dispatcher = d_2.c;
        e_2 fn = this.scope;
        // The launch runs on d_2.c rather than the caller's thread. The trailing 2 and the null
        // are passed unchanged to h0_2.F. The return comes straight after the launch, without
        // waiting for the load to finish.
        h0_2.F(coroutineScope, dispatcher, null, new PageLoadCoroutine(fn, this.content, this.queueState, this.listState, this.viewModel, this.selectedState, this.contentState, null), 2);
        return a0_2.a;
    }
}
