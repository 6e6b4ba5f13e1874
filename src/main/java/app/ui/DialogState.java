package app.ui;

public final class DialogState {
    public final androidx.compose.runtime.MutableState content;
    public final androidx.compose.runtime.MutableState visible;

    public DialogState() {
        j1.g_2 defaultContent = UiComponentsKt.DefaultDialogContent;
        this.visible = androidx.compose.runtime.v_2.H(false);
        this.content = androidx.compose.runtime.v_2.H(defaultContent);
    }

    public final void setVisible(boolean z) {
        ((androidx.compose.runtime.MutableState) this.visible).setValue(Boolean.valueOf(z));
    }

    /** Hides the sheet or dialog (callers reach it as a `dismiss` reference). */
    public final void dismiss() {
        setVisible(false);
    }

    /**
     * Visibility turns on before the content is replaced. dismiss leaves the last content in
     * place, so each show call supplies the content to display.
     */
    public final void show(j1.g_2 dialogContent) {
        setVisible(true);
        ((androidx.compose.runtime.MutableState) this.content).setValue(dialogContent);
    }
}
