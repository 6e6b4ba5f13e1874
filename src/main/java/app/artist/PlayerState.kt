package app.artist

/**
 * Missing from the code: the state OnboardingCheckEffect reads (`isReady`): whether the player is ready with a song,
 * in which case the onboarding does not interrupt it.
 */
data class PlayerState(@JvmField val isReady: Boolean)
