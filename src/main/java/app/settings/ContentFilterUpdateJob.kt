/*
 * Holds four content-filter flags fixed at construction and passes them, in this order, to
 * ContentFilterState.updateContentFilters when updateContentFilterState runs.
 */
package app.settings

import com.talvito.ellavan.utils.ContentFilterState

class ContentFilterUpdateJob(
    private val allowExplicit: Boolean,
    private val allowKids: Boolean,
    private val allowAds: Boolean,
    private val allowMature: Boolean
) {

    suspend fun updateContentFilterState() {
        ContentFilterState.updateContentFilters(allowExplicit, allowKids, allowAds, allowMature)
    }
}
