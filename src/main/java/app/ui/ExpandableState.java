/*
 * Keeps an expanded flag, starting at FALSE, and a content value, starting at
 * UiComponentsKt.defaultContent, in two observable state holders that callers update through the
 * two methods.
 */
package app.ui;

public final class ExpandableState {
    public final androidx.compose.runtime.MutableState expanded;
    public final androidx.compose.runtime.MutableState content;

    public ExpandableState() {
        j1.g_2 defaultContent = UiComponentsKt.defaultContent;
        this.expanded = androidx.compose.runtime.v_2.H(Boolean.FALSE);
        this.content = androidx.compose.runtime.v_2.H(defaultContent);
    }

    public final void setExpanded(boolean expanded) {
        ((androidx.compose.runtime.MutableState) this.expanded).setValue(Boolean.valueOf(expanded));
    }

    /**
     * Sets the flag before the content. setExpanded(false) leaves the content as is, so the last
     * value stays until this method is called again.
     */
    public final void background(j1.g_2 content) {
        setExpanded(true);
        ((androidx.compose.runtime.MutableState) this.content).setValue(content);
    }
}
