package auth

import com.obdenix.innertube.YouTube

/** Whether the YouTube Music account is signed in (its session cookie is held), so account calls can be made. */
fun isLoggedIn(): Boolean = YouTube.isLoggedIn
