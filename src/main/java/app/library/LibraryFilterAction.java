/*
 * A no-argument callback that sets the content type on the CoroutineLaunchSpec it was built with;
 * variant picks the switch branch.
 */
package app.library;

import app.settings.ContentType;

public final class LibraryFilterAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final CoroutineLaunchSpec libraryState;

    public LibraryFilterAction(CoroutineLaunchSpec libraryState, int variant) {
        this.variant = variant;
        this.libraryState = libraryState;
    }

    @Override
    public final Object invoke() {
        // Every case, default included, passes ContentType.LIBRARY, so any variant value leads to
        // the same setContentType call.
        switch (this.variant) {
            case 0:
                this.libraryState.setContentType(ContentType.LIBRARY);
                break;
            case 1:
                this.libraryState.setContentType(ContentType.LIBRARY);
                break;
            case 2:
                this.libraryState.setContentType(ContentType.LIBRARY);
                break;
            case 3:
                this.libraryState.setContentType(ContentType.LIBRARY);
                break;
            default:
                this.libraryState.setContentType(ContentType.LIBRARY);
                break;
        }
        // Returns lh.a0_2.a as the callback result after the state change.
        return lh.a0_2.a;
    }
}
