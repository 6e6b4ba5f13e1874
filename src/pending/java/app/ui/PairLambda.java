package app.ui;

public final class PairLambda implements ai.e_2 {
    public final int variant;
    public final androidx.navigation.NavHostController controller;
    public final DialogState dialogState;
    public final mi.e0_2 scope;
    public final app.db.entities.GlanceElement element;
    public final p1.r_2 modifier;

    /**
     * The changed argument is not stored; invoke always passes 1.
     */
    public PairLambda(androidx.navigation.NavHostController controller, DialogState dialogState, mi.e0_2 scope, app.db.entities.GlanceElement element,
            p1.r_2 modifier, int changed, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.dialogState = dialogState;
        this.scope = scope;
        this.element = element;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // Variant 0 shows the artist menu, any other value its content; both take the same stored
        // arguments.
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.u_2 composer2 = (androidx.compose.runtime.u_2) composer;
                    ((Integer) i).getClass();
                    int changed = androidx.compose.runtime.v_2.U(1);
                    MenuSheetsKt.showArtistMenu(this.controller, this.dialogState, this.scope, this.element,
                            this.modifier, composer2, changed);
                    break;
                }
            default:
                {
                    androidx.compose.runtime.u_2 composer3 = (androidx.compose.runtime.u_2) composer;
                    ((Integer) i).getClass();
                    int changed = androidx.compose.runtime.v_2.U(1);
                    MenuSheetsKt.showArtistMenuContent(this.controller, this.dialogState, this.scope, this.element,
                            this.modifier, composer3, changed);
                    break;
                }
        }
        return lh.a0_2.a;
    }
}
