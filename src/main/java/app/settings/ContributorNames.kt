package app.settings

/*
 * AboutKt names Contributor's fields otherwise than the class does (nameRes, displayName, handle, profileUrl for
 * roleRes, name, githubHandle, forumsUrl): the same values under its names.
 */

fun Contributor(nameRes: Int, displayName: String, handle: String, profileUrl: String, websiteUrl: String?): Contributor =
    Contributor(displayName, nameRes, handle, profileUrl, websiteUrl)

val Contributor.nameRes: Int get() = roleRes
val Contributor.displayName: String get() = name
val Contributor.profileUrl: String get() = forumsUrl.orEmpty()
