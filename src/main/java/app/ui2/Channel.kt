package app.ui2

/** A subscribed podcast channel as the podcasts screen's channel row shows it (its browse id, name and picture). */
data class Channel(
    val id: String,
    val name: String,
    val thumbnailUrl: String,
)
