package app.prefs

/** A subscribed podcast channel as the home's podcast sections read it (missing from the code, written from app.ui2.HomeContent). */
data class SubscribedChannel(val id: String, val title: String, val thumbnailUrl: String?)
