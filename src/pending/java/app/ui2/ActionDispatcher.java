/*
 * Acts as a no-argument Kotlin callback that, on each call, passes the stored haptic feedback and
 * 0 to e2.A_2Kt.a, then builds a DismissibleSheetContent from the stored album, nav controller and
 * dialog state. That content is wrapped by j1.g_2 and handed to DialogState.show. The
 * constructor's last int picks the branch, and every branch runs the same steps with different
 * numbers and returns Unit.INSTANCE. All fields are final, so each call builds new sheet objects
 * from the same captured values.
 */
package app.ui2;

import kotlin.Unit;

/**
 * Each kind first calls callback.a(0), then opens a sheet for the album. The kind chooses the
 * DismissibleSheetContent variant and the group key.
 */
public final class ActionDispatcher implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction. Values 0 to 3 each have their own branch, and every other value,
     * negatives included, goes to the default branch.
     */
    public final int kind;
    public final androidx.compose.ui.hapticfeedback.HapticFeedback callback;
    /**
     * Despite its name, this holds the album that is passed into every DismissibleSheetContent.
     */
    public final app.db.entities.Album navigator;
    /**
     * Despite its name, this holds the NavHostController used by the sheet content.
     */
    public final androidx.navigation.NavHostController scope;
    public final app.ui.DialogState state;

    /**
     * The parameter order differs from the field order: the haptic feedback comes first, the
     * dialog state second and the kind last.
     */
    public ActionDispatcher(androidx.compose.ui.hapticfeedback.HapticFeedback callback, app.ui.DialogState dialogState, app.db.entities.Album album, androidx.navigation.NavHostController navController, int i) {
        this.kind = i;
        this.callback = callback;
        this.state = dialogState;
        this.navigator = album;
        this.scope = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // callback.a(0) runs before the new sheet is shown. Moving it after show would
                // apply it to the sheet that was just opened.
                e2.A_2Kt.a(this.callback, 0);
                androidx.navigation.NavHostController navController = this.scope;
                app.db.entities.Album album = this.navigator;
                app.ui.DialogState dialogState = this.state;
                // For kinds 0 to 3 the first DismissibleSheetContent argument equals the kind, so
                // kind 2 builds variant 2.
                DismissibleSheetContent dismissibleSheetContent = new DismissibleSheetContent(0, album, navController, dialogState);
                // The true flag and the int literal go to j1.g_2 unchanged, and each branch uses
                // its own literal.
                j1.g_2 composableLambda = new j1.g_2(dismissibleSheetContent, true, -87372931);
                // New content objects are built on every invocation, so two calls share only the
                // captured fields.
                dialogState.show(composableLambda);
                return Unit.INSTANCE;
            case 1:
                e2.A_2Kt.a(this.callback, 0);
                androidx.navigation.NavHostController navController2 = this.scope;
                app.db.entities.Album album2 = this.navigator;
                app.ui.DialogState dialogState2 = this.state;
                DismissibleSheetContent dismissibleSheetContent2 = new DismissibleSheetContent(1, album2, navController2, dialogState2);
                j1.g_2 composableLambda2 = new j1.g_2(dismissibleSheetContent2, true, 2016431523);
                dialogState2.show(composableLambda2);
                return Unit.INSTANCE;
            case 2:
                e2.A_2Kt.a(this.callback, 0);
                androidx.navigation.NavHostController navController3 = this.scope;
                app.db.entities.Album album3 = this.navigator;
                app.ui.DialogState dialogState3 = this.state;
                DismissibleSheetContent dismissibleSheetContent3 = new DismissibleSheetContent(2, album3, navController3, dialogState3);
                j1.g_2 composableLambda3 = new j1.g_2(dismissibleSheetContent3, true, 1157747036);
                dialogState3.show(composableLambda3);
                return Unit.INSTANCE;
            case 3:
                e2.A_2Kt.a(this.callback, 0);
                androidx.navigation.NavHostController navController4 = this.scope;
                app.db.entities.Album album4 = this.navigator;
                app.ui.DialogState dialogState4 = this.state;
                DismissibleSheetContent dismissibleSheetContent4 = new DismissibleSheetContent(3, album4, navController4, dialogState4);
                j1.g_2 composableLambda4 = new j1.g_2(dismissibleSheetContent4, true, 725213432);
                dialogState4.show(composableLambda4);
                return Unit.INSTANCE;
            // Any kind above 3 lands here and uses variant 6, not 4.
            default:
                e2.A_2Kt.a(this.callback, 0);
                androidx.navigation.NavHostController navController5 = this.scope;
                app.db.entities.Album album5 = this.navigator;
                app.ui.DialogState dialogState5 = this.state;
                // Example: both kind 7 and kind -1 reach this line and build variant 6 with the
                // literal -266552086.
                DismissibleSheetContent dismissibleSheetContent5 = new DismissibleSheetContent(6, album5, navController5, dialogState5);
                j1.g_2 composableLambda5 = new j1.g_2(dismissibleSheetContent5, true, -266552086);
                dialogState5.show(composableLambda5);
                return Unit.INSTANCE;
        }
    }
}
