package app.ui;

public final class InputField implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final app.db.entities.Album state;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds a CoroutineScope when kind is 0 and a Function3 when kind is 1. The cast in invoke
     * depends on that pairing, so extra and kind must be set together.
     */
    public final Object extra;
    public final kotlin.jvm.functions.Function3 action;
    public final boolean enabled;
    public final boolean visible;
    public final boolean active;
    public final int flags;
    public final int extraFlags;

    public InputField(app.db.entities.Album album, androidx.compose.ui.Modifier modifier, kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.jvm.functions.Function3 action, boolean enabled, boolean visible, boolean active, int flags, int extraFlags) {
        this.kind = 0;
        this.state = album;
        this.modifier = modifier;
        this.extra = coroutineScope;
        this.action = action;
        this.enabled = enabled;
        this.visible = visible;
        this.active = active;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // The stored flags get their lowest bit set before v_2.U, e.g. flags 6 becomes 7
                // and 7 stays 7, while extraFlags is passed unchanged as the last argument.
                int i = androidx.compose.runtime.v_2.U(this.flags | 1);
                ChipComponents.AlbumChip(this.state, this.modifier, coroutineScope, this.action, this.enabled, this.visible, this.active, composer, i, this.extraFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function3 secondAction = (kotlin.jvm.functions.Function3) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int i = androidx.compose.runtime.v_2.U(this.flags | 1);
                // The argument order differs from the AlbumChip call: enabled comes before action
                // here, and the second Function3 taken from extra comes after active.
                ChipComponents.AlbumActionChip(this.state, this.modifier, this.enabled, this.action, this.visible, this.active, secondAction, composer, i, this.extraFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public InputField(app.db.entities.Album album, androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function3 action, boolean visible, boolean active, kotlin.jvm.functions.Function3 secondAction, int flags, int extraFlags) {
        this.kind = 1;
        this.state = album;
        this.modifier = modifier;
        this.enabled = enabled;
        this.action = action;
        this.visible = visible;
        this.active = active;
        this.extra = secondAction;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
