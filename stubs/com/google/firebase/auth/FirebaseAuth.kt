// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served here): one in-process auth state, signed out by default, no accounts and no network.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sign-in state of the app. It starts signed out. The app's own sign-in calls
 * ([signInWithCredential], [signInAnonymously]) fail with [FirebaseAuthException]: there is no
 * account service behind this stand-in. Only a test signs a user in, through [signInForTest].
 * Listeners hear every change, and once when they are added, as with Firebase.
 */
class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    fun signOut() {
        if (currentUser != null) {
            currentUser = null
            notifyListeners()
        }
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = refused("${credential.provider} sign-in")

    fun signInAnonymously(): Task<AuthResult> = refused("anonymous sign-in")

    /** For tests only: signs [user] in as if an account service had accepted it. */
    fun signInForTest(user: FirebaseUser): AuthResult {
        currentUser = user
        notifyListeners()
        return AuthResult(user)
    }

    private fun refused(what: String): Task<AuthResult> {
        val source = TaskCompletionSource<AuthResult>()
        source.setException(FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED", "$what is not available: no account service behind the Firebase stand-in"))
        return source.task
    }

    private fun notifyListeners() {
        listeners.forEach { it.onAuthStateChanged(this) }
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

/** A signed-in user. */
class FirebaseUser(
    val uid: String,
    val email: String? = null,
    val displayName: String? = null,
    val isEmailVerified: Boolean = false,
    val isAnonymous: Boolean = false,
)

/** What a sign-in yields. */
class AuthResult(val user: FirebaseUser?)

/** A provider's proof of identity handed to [FirebaseAuth.signInWithCredential]. */
open class AuthCredential(val provider: String)

/** Credentials of Google sign-in. */
object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com")
}

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
