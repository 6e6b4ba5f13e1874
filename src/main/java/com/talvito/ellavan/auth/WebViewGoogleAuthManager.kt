package com.talvito.ellavan.auth

import com.google.firebase.auth.FirebaseAuth
import com.talvito.ellavan.utils.await

/** Sign-in without a Google account picker: an anonymous Firebase account for the sync. */
class WebViewGoogleAuthManager(private val auth: FirebaseAuth) {
    /** Reuses the signed-in user when there is one; the result holds the user id. */
    suspend fun signInAnonymously(): Result<String> = runCatching {
        auth.currentUser?.let { return@runCatching it.uid }
        val result = auth.signInAnonymously().await()
        result.user?.uid ?: throw IllegalStateException("Sign-in returned no user")
    }
}
