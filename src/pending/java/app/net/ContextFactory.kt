/*
 * Builds a BrowseCategoryCard with fixed retry settings: at most 3 attempts, handlers from
 * kind-numbered factories, and an attempt hook that wraps a factory holding this same config.
 */
package app.net

import app.codec.ActionAdapter
import app.codec.ActionWrapperFactory
import app.ui.content.ComposableDispatcher

internal object ContextFactory : () -> BrowseCategoryCard {
    override fun invoke(): BrowseCategoryCard {
        val config = BrowseCategoryCard()
        config.shouldRetry = ValueUpdateAction(2, null)
        config.onRetry = ActionWrapperFactory(11)
        config.upstream = ComposableDispatcher(7)
        val art = ComposableDispatcher(6)
        config.maxAttempts = 3
        config.fallback = art
        val badge = ActionWrapperFactory(config)
        config.onAttempt = ActionAdapter(badge, 1)
        return config
    }
}
