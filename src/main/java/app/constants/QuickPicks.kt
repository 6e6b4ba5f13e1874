package app.constants

/**
 * Where the home screen's quick picks come from (PreferenceKeys.QUICK_PICKS holds the name): [QUICK_PICKS] the
 * database's own quick picks (songs played often lately), [LAST_LISTEN] the songs related to the last song listened to.
 */
enum class QuickPicks { QUICK_PICKS, LAST_LISTEN }
