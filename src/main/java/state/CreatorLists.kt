package state

import app.status.ItemHandler
import app.status.StatusCreator

/**
 * The creator list's order for one section: the creators with a recent post not yet seen first, then the seen ones
 * (a creator is seen when every recent post the feed filter [handler] lets through is in [savedIds]); each part keeps
 * the feed's order.
 */
object CreatorLists {
    fun applyState(creators: List<*>, savedIds: Set<*>, handler: ItemHandler): List<StatusCreator> {
        val list = creators.filterIsInstance<StatusCreator>()
        return list.filterNot { isSeen(it, savedIds, handler) } + list.filter { isSeen(it, savedIds, handler) }
    }

    /** Whether every recent post of [creator] that [handler] shows is in [savedIds]. */
    fun isSeen(creator: StatusCreator, savedIds: Set<*>, handler: ItemHandler): Boolean {
        val ids = creator.recentPostIds
        val kinds = creator.recentPostKinds
        val shown = if (kinds.size != ids.size) ids else ids.filterIndexed { i, _ ->
            !((handler.excludeText && kinds[i] == "text") || (handler.excludeImage && kinds[i] == "image"))
        }
        return shown.all { it in savedIds }
    }
}
