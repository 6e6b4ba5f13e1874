package app.ui;

public final class ListContent implements kotlin.jvm.functions.Function2 {
    public final java.util.List items;
    public final Object key;
    public final kotlin.jvm.functions.Function1 itemContent;
    public final androidx.compose.ui.Modifier modifier;
    public final long spacing;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final androidx.compose.ui.focus.FocusRequester secondFocusRequester;
    public final boolean enabled;
    public final int flags;
    public final int extraFlags;

    public ListContent(java.util.List items, Object key, kotlin.jvm.functions.Function1 itemContent, androidx.compose.ui.Modifier modifier, long spacing, androidx.compose.ui.focus.FocusRequester focusRequester,
                       androidx.compose.ui.focus.FocusRequester secondFocusRequester, boolean enabled, int flags, int extraFlags) {
        this.items = items;
        this.key = key;
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.spacing = spacing;
        this.focusRequester = focusRequester;
        this.secondFocusRequester = secondFocusRequester;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags are combined with 1 before v_2.U, so e.g. 0 becomes 1 and 4 becomes 5;
        // the int passed by the caller is cast to Number but plays no part.
        int i = androidx.compose.runtime.v_2.U(this.flags | 1);
        // extraFlags goes through unchanged as the final argument, and the two focus requesters
        // are passed in their stored order, focusRequester before secondFocusRequester.
        app.ui.UiComponentsKt.ChipRow(this.items, this.key, this.itemContent, this.modifier, this.spacing, this.focusRequester, this.secondFocusRequester, this.enabled, composer, i, this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
