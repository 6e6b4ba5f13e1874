package app.genre

import app.genre.SearchUrls.absoluteUrl as resolveEllavanUrl

/** Function reference to [resolveEllavanUrl]. */
class ResolveEllavanUrlReference : (String) -> String {
    companion object {
        const val FLAG = 0
    }

    /**
     * This passes its argument straight to resolveEllavanUrl and returns that result unchanged.
     */
    override fun invoke(p1: String): String = resolveEllavanUrl(p1)
}
