package app.status

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServerRule

/**
 * Marking a status seen through the feed's seen store and reading it back: the seen ids survive a
 * new store on the same settings, and the story viewer then opens the creator on its next unseen post.
 */
@RunWith(RobolectricTestRunner::class)
class StatusSeenTest {
    @get:Rule val standIn = StandInServerRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun marksAPostSeenAndReadsItBack() = runBlocking {
        StatusCache.update(
            StatusSourcesConfig(1L, listOf(StatusProvider("js", StatusSource.JEWISH_STATUS, "https://status.example/rest/v1", "k", listOf("music"), emptyList<String>()))),
        )
        val repository = FeedRepository(context, StatusFetchService(context))
        val creator = repository.refreshFeed(force = true).first()
        val posts = repository.fetchPosts(creator.id)
        assertEquals(posts, repository.getPosts(creator.id))
        assertTrue(repository.seenStore.seenPostIds.first().isEmpty())

        repository.seenStore.markSeen(posts[0].id)

        val again = StatusSeenStore(context)
        assertEquals(setOf(posts[0].id), again.seenPostIds.first())
        assertEquals(setOf(posts[0].id), again.items.first())
        // All three posts are on different days: with the first day asked for, its only post is seen,
        // so it stays the target; on the second day the target is that day's unseen post.
        val day2 = StatusDateFormatter.dayKey(posts[1].postedAt, java.time.ZoneId.systemDefault())
        assertEquals(1, StatusDateFormatter.findScrollRange(posts, again.seenPostIds.first(), day2).index)
    }
}
