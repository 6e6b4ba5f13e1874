package app.ui;

public final class ChipsContentB implements kotlin.jvm.functions.Function2 {
    public final app.paging.MediaMetadata metadata;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean selected;
    public final boolean playing;
    public final boolean expanded;
    public final j1.g_2 content;
    public final int flags;

    public ChipsContentB(app.paging.MediaMetadata metadata, androidx.compose.ui.Modifier modifier, boolean selected, boolean playing, boolean expanded, j1.g_2 content, int i, int flags) {
        this.metadata = metadata;
        this.modifier = modifier;
        this.selected = selected;
        this.playing = playing;
        this.expanded = expanded;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int i = androidx.compose.runtime.v_2.U(196609);
        // The second-to-last argument comes from v_2.U(196609) rather than from the caller's int,
        // and the stored flags value is passed last unchanged; content is the j1.g_2 given to the
        // constructor.
        ChipComponents.MediaChip(this.metadata, this.modifier, this.selected, this.playing, this.expanded, this.content, composer, i, this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
