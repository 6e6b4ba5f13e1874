package app.ui;

public final class ExpandableState {
    public final androidx.compose.runtime.d1_2 expanded;
    public final androidx.compose.runtime.d1_2 content;

    /**
     * The panel starts collapsed, with defaultContent as its content.
     */
    public ExpandableState() {
        j1.g_2 defaultContent = UiComponentsKt.defaultContent;
        this.expanded = androidx.compose.runtime.v_2.H(Boolean.FALSE);
        this.content = androidx.compose.runtime.v_2.H(defaultContent);
    }

    public final void setExpanded(boolean expanded) {
        ((androidx.compose.runtime.a3_2) this.expanded).setValue(Boolean.valueOf(expanded));
    }

    public final void background(j1.g_2 content) {
        // Showing new content always expands the panel first. Setting the content alone never
        // expands it.
        setExpanded(true);
        ((androidx.compose.runtime.a3_2) this.content).setValue(content);
    }
}
