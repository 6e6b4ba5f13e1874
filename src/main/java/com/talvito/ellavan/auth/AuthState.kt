/*
 * Authentication status as a closed set of four states; the properties at the bottom are computed
 * from the runtime subtype, so they can never disagree with the actual state.
 */
package com.talvito.ellavan.auth

sealed class AuthState {
    object Loading : AuthState()

    object SignedOut : AuthState()

    data class SignedIn(
        val userId: String,
        val email: String?,
        val displayName: String?,
        val isEmailVerified: Boolean,
    ) : AuthState()

    data class Error(
        val exception: Throwable,
    ) : AuthState()

    val isLoading: Boolean get() = this is Loading
    val isSignedIn: Boolean get() = this is SignedIn
    val isSignedOut: Boolean get() = this is SignedOut
    val isError: Boolean get() = this is Error
    /**
     * Null for every state except Error; signedInUser below works the same way for SignedIn.
     */
    val error: Throwable? get() = (this as? Error)?.exception
    val signedInUser: SignedIn? get() = this as? SignedIn
}
