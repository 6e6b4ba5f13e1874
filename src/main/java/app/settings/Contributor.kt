/*
 * Immutable contributor record; forumsUrl and websiteUrl may be null, and every other field is
 * required.
 */
package app.settings

data class Contributor(
    val name: String,
    val roleRes: Int,
    val githubHandle: String,
    val forumsUrl: String?,
    val websiteUrl: String?,
)
