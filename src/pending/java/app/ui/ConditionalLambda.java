package app.ui;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Packs three composable calls behind one lambda; the variant set by the constructor decides how
 * the slots are read back.
 */
public final class ConditionalLambda implements ai.e_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean firstFlag;
    public final Object fifth;
    public final boolean secondFlag;

    /**
     * Variant 1; the changed argument is not stored, and invoke uses a fixed mask instead.
     */
    public ConditionalLambda(p1.r_2 modifier, ai.e_2 content, String text, f3.h_2 options, boolean firstFlag,
            ai.c_2 onChange, boolean secondFlag, int changed) {
        variant = 1;
        this.first = modifier;
        this.second = content;
        this.third = text;
        this.fourth = options;
        this.firstFlag = firstFlag;
        this.fifth = onChange;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    p1.r_2 modifier = (p1.r_2) this.first;
                    androidx.navigation.NavHostController controller = (androidx.navigation.NavHostController) this.second;
                    DialogState dialogState = (DialogState) this.third;
                    mi.e0_2 scope = (mi.e0_2) this.fourth;
                    app.db.entities.Album album = (app.db.entities.Album) this.fifth;
                    androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) o;
                    ((Integer) o1).getClass();
                    int changed = androidx.compose.runtime.v_2.U(1);
                    MenuSheetsKt.AlbumSheet(modifier, controller, dialogState, scope, album, this.firstFlag, secondFlag,
                            composer, changed);
                    break;
                }
            case 1:
                {
                    p1.r_2 modifier = (p1.r_2) this.first;
                    ai.e_2 content = (ai.e_2) this.second;
                    String text = (String) this.third;
                    f3.h_2 options = (f3.h_2) this.fourth;
                    ai.c_2 onChange = (ai.c_2) this.fifth;
                    androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) o;
                    ((Integer) o1).getClass();
                    // The fixed mask 1573297 marks several parameters as stable for the labeled
                    // field; it must agree with that call's parameter order.
                    int changed = androidx.compose.runtime.v_2.U(1573297);
                    CommonComponents.LabeledField(modifier, content, text, options, this.firstFlag, onChange,
                            secondFlag, composer, changed);
                    break;
                }
            default:
                {
                    String title = (String) this.first;
                    SnapshotStateList items = (SnapshotStateList) this.second;
                    ai.a_2 onDismiss = (ai.a_2) this.third;
                    ai.c_2 firstCallback = (ai.c_2) this.fourth;
                    ai.c_2 secondCallback = (ai.c_2) this.fifth;
                    androidx.compose.runtime.u_2 composer = (androidx.compose.runtime.u_2) o;
                    ((Integer) o1).getClass();
                    int changed = androidx.compose.runtime.v_2.U(3121);
                    // Both flags come first here, unlike the other variants where they follow the
                    // object arguments.
                    app.actions.MenuDialogs.ListDialog(this.firstFlag, secondFlag, title, items, onDismiss, firstCallback,
                            secondCallback, composer, changed);
                    break;
                }
        }
        return lh.a0_2.a;
    }

    public ConditionalLambda(p1.r_2 modifier, androidx.navigation.NavHostController controller, DialogState dialogState, mi.e0_2 scope,
            app.db.entities.Album album, boolean firstFlag, boolean secondFlag, int changed) {
        variant = 0;
        this.first = modifier;
        this.second = controller;
        this.third = dialogState;
        this.fourth = scope;
        this.fifth = album;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public ConditionalLambda(boolean firstFlag, boolean secondFlag, String title, SnapshotStateList items,
            ai.a_2 onDismiss, ai.c_2 firstCallback, ai.c_2 secondCallback, int changed) {
        variant = 2;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.first = title;
        this.second = items;
        this.third = onDismiss;
        this.fourth = firstCallback;
        this.fifth = secondCallback;
    }
}
