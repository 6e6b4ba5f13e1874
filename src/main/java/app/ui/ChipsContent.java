package app.ui;

public final class ChipsContent implements kotlin.jvm.functions.Function2 {
    public final app.db.entities.SongItem song;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isSelected;
    public final boolean isPlaying;
    public final kotlin.jvm.functions.Function3 onAction;
    public final boolean enabled;
    public final boolean visible;

    public ChipsContent(app.db.entities.SongItem song, androidx.compose.ui.Modifier modifier, boolean isSelected, boolean isPlaying, kotlin.jvm.functions.Function3 onAction, boolean enabled, boolean visible, int i) {
        this.song = song;
        this.modifier = modifier;
        this.isSelected = isSelected;
        this.isPlaying = isPlaying;
        this.onAction = onAction;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int i = androidx.compose.runtime.v_2.U(1);
        // The Composer from the caller is the only value that changes between invocations; the
        // song, modifier, flags and onAction callback are fixed when this object is built.
        ChipComponents.SongItemChip(this.song, this.modifier, this.isSelected, this.isPlaying, this.onAction, this.enabled, this.visible, composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
