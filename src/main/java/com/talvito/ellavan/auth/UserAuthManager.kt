package com.talvito.ellavan.auth

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.talvito.ellavan.utils.await
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The account the content-filter sync stores its data under (Firebase Auth). The state is read
 * from FirebaseAuth each time; nothing is cached here.
 */
class UserAuthManager(private val context: Context) {
    private val auth: FirebaseAuth get() = FirebaseAuth.getInstance()

    /** The current state, then every change, for as long as it is collected. */
    val authStateFlow: Flow<AuthState> = callbackFlow {
        val listener = FirebaseAuth.AuthStateListener { firebaseAuth -> trySend(firebaseAuth.currentUser.toAuthState()) }
        auth.addAuthStateListener(listener)
        awaitClose { auth.removeAuthStateListener(listener) }
    }

    val isSignedIn: Flow<Boolean> = authStateFlow.map { it is AuthState.SignedIn }.distinctUntilChanged()

    fun isUserSignedIn(): Boolean = auth.currentUser != null

    /** The signed-in user's id, null when signed out. */
    val currentUserId: String? get() = auth.currentUser?.uid

    val currentUserEmail: String? get() = auth.currentUser?.email

    /** Signs in with a Google id token; the result holds the user id. */
    suspend fun signInWithGoogle(idToken: String): Result<String> = runCatching {
        val result = auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)).await()
        result.user?.uid ?: throw IllegalStateException("Sign-in returned no user")
    }

    fun signOut() = auth.signOut()

    private fun FirebaseUser?.toAuthState(): AuthState =
        if (this == null) AuthState.SignedOut else AuthState.SignedIn(uid, email, displayName, isEmailVerified)
}
