/*
 * Captures the arguments for app.ui.DetailComponents.ExpandableText so the composable can be
 * called later as a two-argument function taking a Composer and an int.
 */
package app.ui;

public final class ActionButton implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onClick;
    public final kotlin.jvm.functions.Function0 icon;
    public final androidx.compose.ui.Modifier modifier;
    public final float elevation;
    public final int flags;

    public ActionButton(String str, boolean enabled, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, float f, int i, int flags) {
        this.label = str;
        this.enabled = enabled;
        this.onClick = function1;
        this.icon = function0;
        this.modifier = modifier;
        this.elevation = f;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int i = androidx.compose.runtime.v_2.U(1);
        // The caller's int is cast to Number but not passed on. The call gets v_2.U(1) and
        // this.flags instead, so the Composer is the only input taken from the caller.
        app.ui.DetailComponents.ExpandableText(this.label, this.enabled, this.onClick, this.icon, this.modifier, this.elevation, composer, i, this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
