package app.ui;

public final class HeaderRow implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 title;
    public final androidx.compose.ui.Modifier modifier;
    public final long padding;
    public final long spacing;

    public HeaderRow(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, androidx.compose.ui.Modifier modifier, long padding, long spacing, int i) {
        this.onClick = function0;
        this.title = function1;
        this.modifier = modifier;
        this.padding = padding;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int i = androidx.compose.runtime.v_2.U(1);
        // Only the Composer comes from the caller. The int argument is cast, but the call receives
        // v_2.U(1), and padding and spacing pass through as raw longs.
        app.ui.UiComponentsKt.ProgressSlider(this.onClick, this.title, this.modifier, this.padding, this.spacing, composer, i);
        return kotlin.Unit.INSTANCE;
    }
}
