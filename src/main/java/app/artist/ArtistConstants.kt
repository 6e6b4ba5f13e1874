package app.artist

/** The artist's website link (OpenLinkAction kind 5 opens it when set; missing from the code, nothing sets it). */
object ArtistConstants {
    @JvmField
    var website: String? = null
}
