package app.status

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServerRule
import ui.StatusSourcesParser
import java.time.ZoneOffset

/**
 * The status feed from the stand-in server: the stored sources configuration parsed into the cache,
 * the music source's creators fetched, each creator's posts fetched and grouped by day.
 */
@RunWith(RobolectricTestRunner::class)
class StatusFeedTest {
    @get:Rule val standIn = StandInServerRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun fetchesCreatorsAndPostsAndGroupsThemByDay() {
        val stored = """{"updatedAt": 500, "sources": [
            {"id": "js", "type": "JEWISH_STATUS", "baseUrl": "https://status.example/rest/v1/", "apiKey": "k1",
             "categoryIds": ["music"], "musicKeywords": []},
            {"id": "odd", "type": "NO_SUCH_SOURCE", "baseUrl": "https://x.example", "apiKey": ""}]}"""
        StatusCache.update(checkNotNull(StatusSourcesParser.parse(stored)))
        val config = checkNotNull(StatusCache.current)
        assertEquals(500L, config.updatedAt)
        val provider = config.filterBySource(StatusSource.JEWISH_STATUS).single()
        assertEquals("https://status.example/rest/v1", provider.baseUrl)

        val service = StatusFetchService(context)
        val creators = service.fetchCreators(provider)
        // The three music artists of the catalog (the podcast channel is in another category), by name.
        assertEquals(listOf("Mira Castell", "Nova Lantern", "The Quiet Orchards"), creators.map { it.displayName })
        assertTrue(creators.all { it.source == StatusSource.JEWISH_STATUS && it.recentPostIds.size == 3 })

        val byCreator = creators.associate { it.id to service.fetchPosts(provider, it.id) }
        assertEquals(creators.map { it.id }.toSet(), byCreator.keys)
        val posts = byCreator.getValue(creators.first().id)
        assertEquals(listOf("image", "text", "video"), posts.map { it.kind })
        // The creator's newest post is the one its recent list names first.
        assertEquals(creators.first().recentPostIds.first(), posts.last().id)
        assertEquals("A note from the stand-in feed.", posts[1].textBody)
        assertEquals("#204060", posts[1].textBgColor)

        val days = statusDateGroups(posts + posts.last(), ZoneOffset.UTC)
        assertEquals(
            listOf(StatusDateGroup("2025-01-10", 0, 1), StatusDateGroup("2025-01-11", 1, 1), StatusDateGroup("2025-01-12", 2, 2)),
            days,
        )
        val target = StatusDateFormatter.findScrollRange(posts, setOf(posts[0].id), "2025-01-10")
        assertEquals(0, target.index)
        assertTrue(standIn.server.requests.any { it.contains("public_posts") && it.contains("creator_id=eq.") })
    }
}
