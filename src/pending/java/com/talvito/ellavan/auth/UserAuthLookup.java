/*
 * A Function0 that lets one class stand in for two lazy initializers of UserAuthManager, choosing
 * between them by lambdaId when invoked.
 */
package com.talvito.ellavan.auth;

import kotlin.jvm.functions.Function0;

public final class UserAuthLookup implements Function0 {
    // Selects which lazy initializer of UserAuthManager this instance runs
    public final int lambdaId;
    public final UserAuthManager manager;

    public UserAuthLookup(UserAuthManager userAuthManager, int lambdaId) {
        this.lambdaId = lambdaId;
        this.manager = userAuthManager;
    }

    @Override
    public final Object invoke() {
        // Id 0 runs the sign-in options initializer. Every other id, not only 1, runs the sign-in
        // client initializer.
        switch (this.lambdaId) {
            case 0:
                return UserAuthManager.createGoogleSignInOptions$lambda$2$0(this.manager);
            default:
                return UserAuthManager.createGoogleSignInClient$lambda$3$0(this.manager);
        }
    }
}
