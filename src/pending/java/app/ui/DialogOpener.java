package app.ui;

public final class DialogOpener implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final DialogState dialogState;
    public final app.db.entities.GlanceElement viewModel;
    public final kotlinx.coroutines.CoroutineScope scope;

    public DialogOpener(DialogState dialogState, app.db.entities.GlanceElement glanceElement, kotlinx.coroutines.CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.dialogState = dialogState;
        this.viewModel = glanceElement;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // show makes the dialog visible before it swaps in the new content. The
                // CastViewModel receives the same dialogState, so the shown content holds a
                // reference to the state that displays it.
                this.dialogState.show(new j1.g_2(new CastViewModel(this.viewModel, this.scope, this.dialogState, 1), true, 65738944));
                return kotlin.Unit.INSTANCE;
            case 1:
                this.dialogState.show(new j1.g_2(new CastViewModel(this.viewModel, this.scope, this.dialogState, 3), true, 927173718));
                return kotlin.Unit.INSTANCE;
            case 2:
                this.dialogState.show(new j1.g_2(new CastViewModel(this.viewModel, this.scope, this.dialogState, 2), true, -1454057488));
                return kotlin.Unit.INSTANCE;
            default:
                this.dialogState.show(new j1.g_2(new CastViewModel(this.viewModel, this.scope, this.dialogState, 4), true, -1251583806));
                return kotlin.Unit.INSTANCE;
        }
    }
}
