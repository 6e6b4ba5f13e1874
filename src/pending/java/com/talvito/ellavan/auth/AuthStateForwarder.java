/*
 * Adapts a FirebaseAuth state listener so that each auth-state change is passed, together with the
 * stored collector, to UserAuthManager's authStateFlow lambda.
 */
package com.talvito.ellavan.auth;

import com.google.firebase.auth.FirebaseAuth;

import oi.y_2;

public final class AuthStateForwarder implements FirebaseAuth.AuthStateListener {
    public final y_2 collector;

    public AuthStateForwarder(y_2 collector) {
        this.collector = collector;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        UserAuthManager$authStateFlow$1.authStateFlow$lambda$4$0(this.collector, firebaseAuth);
    }
}
