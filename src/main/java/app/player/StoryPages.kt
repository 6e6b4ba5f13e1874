package app.player

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import app.prefs.SearchViewModel3
import app.prefs.avatarImageUrl
import app.prefs.mediaImageUrl
import app.status.StatusCreator
import app.status.StatusDateFormatter
import app.status.StatusDateGroup
import app.status.StatusPost
import app.theme.AppFontFamily
import app.ui.PlaylistCard
import coil3.compose.AsyncImage
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/*
 * The story viewer's parts that StoriesScreen calls and the first commit does not hold: the page of the pager
 * (PagerPageContent), the load of a creator's posts when the pager settles on it (loadStoriesForPage) and the
 * run of the current post with its progress (playCurrentStory). They work on StoriesScreen's state and step
 * through it with its own helpers (advanceStory, setPageIndex, setProgress); its taps are the code's
 * PointerDragHandlerB (a press holds the story; ScrollStateHandlerB: the left 35% steps back, down to the chosen
 * day's first post, then to the previous creator; the rest advances).
 */

/** How long an image or text post shows when it gives no duration, in milliseconds. */
private const val STILL_POST_MILLIS = 7000f

/** A downward drag this far (px) closes the viewer; a shorter one springs back. */
private const val DISMISS_DRAG_PX = 300f

/**
 * Loads the posts of the creator at [currentIndex] when the pager settles on it: the cached ones at once, then
 * the fresh list (both through the view model's filter); opens them at the chosen day's first unseen post
 * (StatusDateFormatter.findScrollRange with [today] and the seen ids in [downloads]).
 */
suspend fun loadStoriesForPage(
    player: ExoPlayer,
    currentIndex: Int,
    viewModel: SearchViewModel3,
    today: String,
    storyProgress: MutableFloatState,
    filterSettings: State<Any?>,
    currentPosts: MutableState<List<StatusPost>?>,
    items: State<List<StatusCreator>>,
    storyIndex: MutableIntState,
    groupIndex: MutableIntState,
    previousStoryIndex: MutableIntState,
    context: Context,
    downloads: State<Any?>,
) {
    player.stop()
    player.clearMediaItems()
    setProgress(storyProgress, 0f)
    val creator = items.value.getOrNull(currentIndex) ?: return
    // The filter settings are read through the view model's filter; the key only makes the effect rerun.
    filterSettings.value
    previousStoryIndex.intValue = -1
    val cached = viewModel.repository.posts[creator.id]?.let { viewModel.filterBlockedItems(it) }
    currentPosts.value = cached?.takeIf { it.isNotEmpty() }
    if (cached != null) openAt(cached, downloads, today, storyIndex, groupIndex)
    val fresh = viewModel.loadPosts(creator)
    // A list the same as the cached one keeps the current post (and so its playback).
    if (fresh != cached) {
        currentPosts.value = fresh
        openAt(fresh, downloads, today, storyIndex, groupIndex)
    }
}

private fun openAt(
    posts: List<StatusPost>,
    downloads: State<Any?>,
    today: String,
    storyIndex: MutableIntState,
    groupIndex: MutableIntState,
) {
    val seen = (downloads.value as? Set<*>)?.filterIsInstance<String>()?.toSet().orEmpty()
    val target = StatusDateFormatter.findScrollRange(posts, seen, today)
    groupIndex.intValue = target.start
    setPageIndex(target.index, storyIndex)
}

/**
 * Shows the current post for its time and then advances (advanceStory): a video plays through [player] and its
 * progress follows the player's position (an error or the end advances); an image or text post runs for its
 * duration, or seven seconds, counting only frames while neither the user's pause ([isPaused]) nor the caption's
 * hold ([hasMore]) is set. The post counts as seen once it starts.
 */
suspend fun playCurrentStory(
    posts: List<StatusPost>?,
    viewModel: SearchViewModel3,
    player: ExoPlayer,
    currentIndex: Int,
    scope: CoroutineScope,
    navigateBack: () -> Unit,
    currentPosts: MutableState<List<StatusPost>?>,
    storyProgress: MutableFloatState,
    storyIndex: MutableIntState,
    items: State<List<StatusCreator>>,
    pagerState: PagerState,
    isPlaying: MutableState<Boolean>,
    isPaused: MutableState<Boolean>,
    hasMore: MutableState<Boolean>,
) {
    val post = posts?.getOrNull(storyIndex.intValue) ?: return
    setProgress(storyProgress, 0f)
    player.stop()
    player.clearMediaItems()
    viewModel.markSeen(post)

    val mediaUrl = mediaImageUrl(post.mediaPath)
    if (post.kind == "video" && mediaUrl != null) {
        player.setMediaItem(MediaItem.fromUri(Uri.parse(mediaUrl)))
        player.prepare()
        player.playWhenReady = !isPaused.value && !hasMore.value
        while (true) {
            withFrameNanos { }
            val duration = player.duration
            if (duration > 0L) {
                setProgress(storyProgress, (player.currentPosition.toFloat() / duration).coerceIn(0f, 1f))
            }
            if (player.playerError != null || player.playbackState == Player.STATE_ENDED ||
                storyProgress.floatValue >= 0.999f
            ) break
        }
        player.stop()
    } else {
        val millis = post.durationSeconds?.takeIf { it > 0 }?.let { it * 1000f } ?: STILL_POST_MILLIS
        var shown = 0f
        var lastFrame = 0L
        while (shown < millis) {
            withFrameNanos { frame ->
                if (lastFrame != 0L && !isPaused.value && !hasMore.value) shown += (frame - lastFrame) / 1_000_000f
                lastFrame = frame
            }
            setProgress(storyProgress, (shown / millis).coerceIn(0f, 1f))
        }
    }
    isPlaying.value = false
    advanceStory(currentIndex, scope, navigateBack, currentPosts, storyProgress, storyIndex, items, pagerState)
}

/**
 * One page of the story pager. A page beside the current one shows that creator's next post (StatusContent); the
 * current page shows [currentPost] full screen (a spinner over the creator's picture while the posts load) with,
 * over it, a bar per post of the current day, the creator's picture, name and the post's time, a close button,
 * the day chips when the posts span several days (DayHeader) and the caption. Taps step back or forward, a press
 * holds the story, a drag down closes the viewer.
 */
@Composable
fun PagerPageContent(
    page: Int,
    pagerState: PagerState,
    currentIndex: Int,
    viewModel: SearchViewModel3,
    today: String,
    groupIndex: MutableIntState,
    scope: CoroutineScope,
    items: State<List<StatusCreator>>,
    navigateBack: () -> Unit,
    previousStoryIndex: MutableIntState,
    downloads: State<Any?>,
    storyIndex: MutableIntState,
    isPaused: MutableState<Boolean>,
    currentPosts: MutableState<List<StatusPost>?>,
    storyProgress: MutableFloatState,
    posts: List<StatusPost>?,
    currentCreator: StatusCreator?,
    currentPost: StatusPost?,
    navController: NavController,
    endDate: Int,
    startDate: Int,
    storiesOption: Boolean,
    shouldPauseOnHidden: MutableState<Boolean>,
    colors: ColorScheme,
    context: Context,
    player: ExoPlayer,
    isPlaying: MutableState<Boolean>,
    storyStarted: MutableState<Boolean>,
    hasMore: MutableState<Boolean>,
    showDayHeaders: Boolean,
    hasCaption: Boolean,
    dateGroups: List<StatusDateGroup>,
    currentGroup: StatusDateGroup?,
    downloadProgress: State<Any?>,
    hasBlockedEntries: MutableState<Boolean>,
    swipeOffset: MutableFloatState,
) {
    if (page != currentIndex) {
        val creator = items.value.getOrNull(page) ?: return
        val seen = (downloads.value as? Set<*>)?.filterIsInstance<String>()?.toSet().orEmpty()
        StatusContent(creator, viewModel, seen, today)
        return
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .offset { IntOffset(0, swipeOffset.floatValue.roundToInt()) }
            .background(Color.Black)
            .pointerInput(
                currentIndex, groupIndex,
                PointerDragHandlerB(
                    isPaused, currentIndex, scope, currentPosts, storyProgress, storyIndex, groupIndex, pagerState,
                    navigateBack, items,
                ),
            )
            .pointerInput(Unit) {
                detectVerticalDragGestures(
                    onDragEnd = {
                        if (swipeOffset.floatValue > DISMISS_DRAG_PX) navigateBack() else swipeOffset.floatValue = 0f
                    },
                    onDragCancel = { swipeOffset.floatValue = 0f },
                ) { _, dragAmount ->
                    swipeOffset.floatValue = (swipeOffset.floatValue + dragAmount).coerceAtLeast(0f)
                }
            },
    ) {
        val post = currentPost
        when {
            posts == null -> PlaylistCard(Modifier.fillMaxSize(), avatarImageUrl(currentCreator?.avatarPath))
            post == null -> Unit
            post.kind == "text" -> {
                val background = post.textBgColor?.let { color ->
                    runCatching { Color(android.graphics.Color.parseColor(color)) }.getOrNull()
                }
                Box(
                    modifier = Modifier.fillMaxSize().background(background ?: colors.surfaceVariant),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = post.textBody ?: post.caption.orEmpty(),
                        modifier = Modifier.padding(32.dp),
                        color = if (background != null) Color.White else colors.onSurfaceVariant,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.titleLarge,
                    )
                }
            }
            post.kind == "video" -> {
                AndroidView(
                    factory = { viewContext -> SurfaceView(viewContext).also { player.setVideoSurfaceView(it) } },
                    onRelease = { player.clearVideoSurfaceView(it) },
                    modifier = Modifier.fillMaxSize(),
                )
                if (!isPlaying.value && !isPaused.value && !hasMore.value) {
                    CircularProgressIndicator(color = Color.White, modifier = Modifier.align(Alignment.Center))
                }
            }
            else -> AsyncImage(
                model = mediaImageUrl(post.mediaPath),
                contentDescription = post.caption,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize(),
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(horizontal = 8.dp, vertical = 6.dp),
        ) {
            if (!posts.isNullOrEmpty()) StoryProgressBars(startDate..endDate, storyIndex.intValue, storyProgress.floatValue)
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 8.dp)) {
                AsyncImage(
                    model = avatarImageUrl(currentCreator?.avatarPath),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(36.dp).clip(CircleShape),
                )
                Spacer(Modifier.width(10.dp))
                Column(Modifier.weight(1f)) {
                    Text(
                        text = currentCreator?.displayName.orEmpty(),
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFontFamily,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    if (post != null) {
                        Text(
                            text = StatusDateFormatter.formatPostedAt(post.postedAt),
                            color = Color.White.copy(alpha = 0.7f),
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
                IconButton(onClick = navigateBack) {
                    Icon(painterResource(R.drawable.close), contentDescription = null, tint = Color.White)
                }
            }
            if (showDayHeaders) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.padding(top = 8.dp).horizontalScroll(rememberScrollState()),
                ) {
                    for (group in dateGroups) {
                        DayHeader(group, group == currentGroup) {
                            setProgress(storyProgress, 0f)
                            groupIndex.intValue = group.startIndex
                            setPageIndex(group.startIndex, storyIndex)
                        }
                    }
                }
            }
        }

        if (hasCaption && post != null) {
            // A tap opens the whole caption and holds the story until it is closed again.
            Text(
                text = post.caption.orEmpty(),
                color = Color.White,
                maxLines = if (hasMore.value) Int.MAX_VALUE else 3,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable { hasMore.value = !hasMore.value }
                    .padding(16.dp),
            )
        }
    }
}

/** A bar per post of [indices]: those before [selected] full, [selected] at [progress] (also the saved-status header's). */
@Composable
fun StoryProgressBars(indices: IntRange, selected: Int, progress: Float) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp), modifier = Modifier.fillMaxWidth()) {
        for (index in indices) {
            val filled = when {
                index < selected -> 1f
                index == selected -> progress
                else -> 0f
            }
            LinearProgressIndicator(
                progress = { filled },
                modifier = Modifier.weight(1f).height(3.dp).clip(CircleShape),
                color = Color.White,
                trackColor = Color.White.copy(alpha = 0.3f),
                drawStopIndicator = {},
            )
        }
    }
}
