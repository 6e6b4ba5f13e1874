/*
 * Stores an AlbumDetails value into a MutableState, then starts a PageLoadCoroutine on the given
 * CoroutineScope through h0_2.F with d_2.c. The coroutine receives the scope function, the
 * content, the AppDatabase, the Function0 and three MutableState holders. The state write always
 * happens before the coroutine is handed off.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import app.database.migration.AppDatabase;
import app.db.entities.AlbumDetails;
import app.status.PageLoadCoroutine;
import lh.a0_2;
import kotlinx.coroutines.CoroutineScope;
import mi.h0_2;
import mi.t0_2;
import ti.d_2;

public final class LaunchScreenAction implements Function0 {
    public final AlbumDetails content;
    public final Function0 listState;
    public final AppDatabase queueState;
    public final CoroutineScope screenHolder;
    public final MutableState screenState;
    public final Function2 scope;
    public final MutableState selectedState;
    public final MutableState viewModel;
    public final MutableState contentState;

    /**
     * Fields are assigned by position, not by parameter name: the AppDatabase argument is stored
     * in queueState, and the MutableState argument queueState2 is stored in viewModel.
     */
    public LaunchScreenAction(AlbumDetails content2, CoroutineScope screenHolder2, MutableState screenState2, Function2 scope2, AppDatabase viewModel2, Function0 listState2, MutableState queueState2, MutableState selectedState2, MutableState contentState2) {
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
        // This write happens synchronously on the calling thread, so screenState already holds the
        // content before h0_2.F is called.
        this.screenState.setValue(this.content);
        // reading this field makes sure the dispatcher holder is initialized
        ti.e_2 defaultDispatcher = t0_2.a;
        CoroutineScope coroutineScope = this.screenHolder;
        d_2 dispatcher = d_2.c;
        Function2 fn = this.scope;
        // Each invocation builds a new PageLoadCoroutine and passes it to h0_2.F, so invoking this
        // twice hands over two coroutines.
        h0_2.F(coroutineScope, dispatcher, null, new PageLoadCoroutine(fn, this.content, this.queueState, this.listState, this.viewModel, this.selectedState, this.contentState, null), 2);
        return a0_2.a;
    }
}
