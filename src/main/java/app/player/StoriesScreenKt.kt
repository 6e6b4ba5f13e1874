/*
 * Renders a full-screen story viewer that pages horizontally through the creators in the view
 * model's queue, one page per creator, stepping through each creator's posts within its page.
 * StoriesScreen keeps the viewer's state in remembered Compose state: the post index within the
 * creator, progress, pause flags and the creator's post list. It passes that state to
 * loadStoriesForPage, playCurrentStory and PagerPageContent. One ExoPlayer is built per screen,
 * paused on lifecycle pause and released on dispose. advanceStory moves to the next post, then to
 * the next creator's page, and calls onEnd after the last creator.
 */
@file:JvmName("StoriesScreenKt")
package app.player

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import app.playback.ui.MediaUtils
import app.playback.ui.ThemeModeProvider
import app.prefs.PreferenceKeys
import app.prefs.SearchViewModel3
import app.prefs.avatarImageUrl
import app.prefs.mediaImageUrl
import app.artist.rememberPreference
import app.status.StatusCreator
import app.status.StatusDateFormatter
import app.status.StatusDateGroup
import app.status.StatusPost
import app.status.timestamp
import app.theme.AppFontFamily
import app.ui.PlaylistCard
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import e3.f
import e3.r
import e3.v

/**
 * Formats a date as its three-letter day name in a fixed US locale, so a Monday gives "Mon"
 * whatever the device language; DayHeader uppercases it to "MON".
 */
@JvmField
val dayNameFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE", Locale.US)
/**
 * Pattern "d" gives the day of month without a leading zero, so the 5th prints as "5", not "05".
 */
val dayOfMonthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d", Locale.US)

/**
 * Draws an animated progress outline on a Canvas sized by progressState. Progress is clamped to
 * 0..1 before animating, so 1.3 animates to 1 and -0.2 to 0. The drawer receives the animation
 * State object rather than its current value. Its remember keys do not change while the animation
 * runs, so the drawer is built again only when a color changes.
 */
@Composable
@JvmName("FabProgress")
fun FabProgress(
    progress: Float,
    progressColor: Color,
    color: Color,
    progressState: Modifier
) {
    val animatedProgress = animateFloatAsState(targetValue = progress.coerceIn(0f, 1f), label = "fab_progress")
    val drawer = remember(color, animatedProgress, progressColor) {
        RoundedProgressDrawer(
            strokeWidth = 4f,
            cornerRadius = 20f,
            color = color,
            progressColor = progressColor,
            progress = animatedProgress
        )
    }
    Canvas(modifier = progressState, onDraw = drawer)
}

/**
 * Shows one date group as a clickable chip: the uppercased day name, the day of month and a
 * pluralized post count. The selected flag swaps both the background and the text colors. If
 * group.iso does not parse as an ISO date, both date lines render as empty strings. This happens
 * for the "?" key that StoriesScreen uses for posts without a day.
 */
@Composable
fun DayHeader(
    group: StatusDateGroup,
    selected: Boolean,
    onClick: () -> Unit
) {
    val iso = group.iso
    val colors = MaterialTheme.colorScheme
    // Keyed on iso, so the date is parsed once per group rather than on every recomposition.
    val date = remember(iso) { runCatching { LocalDate.parse(iso) }.getOrNull() }

    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) colors.primaryContainer else colors.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = date?.format(dayNameFormatter)?.uppercase(Locale.US).orEmpty(),
            color = if (selected) colors.onPrimaryContainer else colors.onSurfaceVariant,
            fontWeight = e3.s_2.r,
            fontFamily = AppFontFamily,
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            text = date?.format(dayOfMonthFormatter).orEmpty(),
            color = if (selected) colors.primary else colors.onSurface,
            fontWeight = e3.s_2.v,
            fontFamily = AppFontFamily,
            style = MaterialTheme.typography.headlineSmall
        )
        // The count is used both to pick the plural form and as the format argument, so 1 and 5
        // can select different strings.
        Text(
            text = pluralStringResource(R.plurals.n_status_post, group.count, group.count),
            color = if (selected) colors.onPrimaryContainer else colors.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Shows a single post for one creator. It starts from any cached posts, filtered through
 * filterBlockedItems, and then replaces them with the loadPosts result. The post shown is picked
 * by findScrollRange using the seen-post ids. A null list shows the creator's avatar placeholder.
 * A text post gets a colored panel, and an image post loads with a crossfade. Any other case,
 * including an empty list or another kind, leaves only the black background.
 */
@Composable
fun StatusContent(
    page: StatusCreator,
    viewModel: SearchViewModel3,
    imageCardWidths: Set<String>,
    cardHeightLookup: String
) {
    val context = LocalContext.current
    val colors = MaterialTheme.colorScheme
    val creatorId = page.id

    // Cached posts are shown right away while the fresh list is loaded.
    val posts = remember(creatorId) {
        viewModel.repository.posts[creatorId]?.let { cached ->
            viewModel.filterBlockedItems(cached)
        }
    }
    // Keyed on creatorId, so paging to another creator restarts the load, beginning from that
    // creator's cached list.
    val loadedPosts = produceState(initialValue = posts, creatorId) {
        value = viewModel.loadPosts(page)
    }
    // Keyed on Unit, so one collector follows seenPostIds for as long as this composable stays in
    // composition. The imageCardWidths argument is shown only until the first emission.
    val seenIds = produceState(initialValue = imageCardWidths, Unit) {
        viewModel.seenPostIds.collect { value = it }
    }

    // An empty list yields no post. Otherwise the index from findScrollRange indexes the list
    // directly, so it must fall within the list's bounds.
    val post = loadedPosts.value?.takeIf { it.isNotEmpty() }?.let { list ->
        list[StatusDateFormatter.findScrollRange(list, seenIds.value, cardHeightLookup).index]
    }

    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        val imagePath = post?.takeIf { it.kind == "image" }?.let { mediaImageUrl(it.mediaPath) }

        when {
            loadedPosts.value == null -> {
                PlaylistCard(
                    modifier = Modifier.fillMaxSize(),
                    artworkPath = avatarImageUrl(page.avatarPath)
                )
            }
            post != null && post.kind == "text" -> {
                // parseColor throws on strings it cannot read; runCatching turns that into null,
                // which falls back to surfaceVariant with matching text color. White text is used
                // only on a parsed custom background.
                val background = post.textBgColor?.let { color ->
                    runCatching { Color(android.graphics.Color.parseColor(color)) }.getOrNull()
                }
                Box(
                    modifier = Modifier.fillMaxSize().background(background ?: colors.surfaceVariant),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = post.textBody ?: post.caption.orEmpty(),
                        modifier = Modifier.padding(32.dp),
                        color = if (background != null) Color.White else colors.onSurfaceVariant,
                        fontWeight = e3.s_2.f,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
            imagePath != null -> {
                val request = ImageRequest.Builder(context)
                    .data(imagePath)
                    .crossfade(true)
                    .build()
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * Drives the story viewer for the creator queue. Back presses pop the navigation stack. The
 * starting page is the creator whose id equals targetPostId.
 */
@Composable
fun StoriesScreen(navController: NavController, targetPostId: String) {
    val context = LocalContext.current
    val colors = MaterialTheme.colorScheme
    val viewModel: SearchViewModel3 = hiltViewModel()
    val items = viewModel.queue.collectAsState()
    val downloads = viewModel.downloads.collectAsState()
    val searchActive = viewModel.searchActiveFlow.collectAsState()
    val filterSettings = viewModel.filterSettings.collectAsState()

    val navigateBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
    BackHandler(onBack = navigateBack)

    // Built once per screen with repeat off, so each video plays through a single time and
    // playback can move on.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_OFF
            volume = 1f
        }
    }
    // Releases the player when the screen leaves composition; no later code may use it after this
    // point.
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
    ThemeModeProvider()
    MediaUtils()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Pauses playback when the lifecycle reaches ON_PAUSE. Nothing here resumes on ON_RESUME;
    // resuming is left to the isPaused and hasMore effect below.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                player.pause()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // With an empty queue, the screen either navigates back or shows a placeholder. Navigation
    // runs inside LaunchedEffect so it happens once, not during every composition. The early
    // return skips all state below until the queue has items.
    if (items.value.isEmpty()) {
        if (searchActive.value) {
            LaunchedEffect(Unit) { navigateBack() }
        } else {
            PlaylistCard(modifier = Modifier.fillMaxSize().background(Color.Black))
        }
        return
    }

    val scope = rememberCoroutineScope()
    // indexOfFirst returns -1 when no creator matches, which coerceAtLeast turns into page 0.
    val initialIndex = items.value.indexOfFirst { item -> item.id == targetPostId }.coerceAtLeast(0)
    // The page-count lambda reads the current queue, so the pager follows size changes in the
    // queue.
    val pagerState = rememberPagerState(initialPage = initialIndex) { items.value.size }
    val currentIndex = pagerState.currentPage

    val storyIndex = remember { mutableIntStateOf(0) }
    val storyProgress = remember { mutableFloatStateOf(0f) }
    val currentPosts = remember { mutableStateOf<List<StatusPost>?>(null) }
    val previousStoryIndex = remember { mutableIntStateOf(-1) }
    val isPaused = remember { mutableStateOf(false) }
    // Keyed on the page and the post index, so this flag starts false again for each new post.
    val hasMore = remember(currentIndex, storyIndex.intValue) { mutableStateOf(false) }
    val isPlaying = remember { mutableStateOf(false) }
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying.value = playing
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }

    // False on the first composition of each post, then set true by the effect that follows. Code
    // reading it can tell a post's first frame from later ones.
    val storyStarted = remember(currentIndex, storyIndex.intValue) { mutableStateOf(false) }
    LaunchedEffect(currentIndex, storyIndex.intValue) {
        storyStarted.value = true
    }
    // The player plays only while both isPaused and hasMore are false; either flag being true
    // pauses it.
    LaunchedEffect(isPaused.value, hasMore.value) {
        if (isPaused.value || hasMore.value) player.pause() else player.play()
    }

    // Computed once per screen, so it does not change if the viewer stays open past midnight.
    val today = remember { LocalDate.now().toString() }

    // Groups consecutive posts that fall on the same day.
    val dateGroups = remember(currentPosts.value) {
        val storyPosts = currentPosts.value
        val zone = ZoneId.systemDefault()
        if (storyPosts.isNullOrEmpty()) {
            emptyList<StatusDateGroup>()
        } else {
            val groups = ArrayList<StatusDateGroup>()
            var start = 0
            while (start < storyPosts.size) {
                val day = StatusDateFormatter.dayKey(storyPosts[start].timestamp, zone) ?: "?"
                var end = start + 1
                while (end < storyPosts.size) {
                    val nextDay = StatusDateFormatter.dayKey(storyPosts[end].timestamp, zone) ?: "?"
                    if (nextDay != day) break
                    end++
                }
                groups.add(StatusDateGroup(day, start, end - start))
                start = end
            }
            groups
        }
    }

    // Keyed on currentIndex, so this state resets on every creator page.
    val shouldPauseOnHidden = remember(currentIndex) { mutableStateOf(false) }
    val groupIndex = remember(currentIndex) { mutableIntStateOf(0) }
    // Finds the group that holds the current post. A group starting at 2 with count 3 gives
    // startDate 2 and endDate 4. With no groups, the range runs from 0 to the last post index, or
    // 0 to 0 when there are no posts.
    val currentGroup = dateGroups.firstOrNull { group ->
        storyIndex.intValue >= group.startIndex && storyIndex.intValue < group.startIndex + group.count
    }
    val startDate = currentGroup?.startIndex ?: 0
    val endDate = if (currentGroup != null) {
        currentGroup.startIndex + currentGroup.count - 1
    } else {
        currentPosts.value?.lastIndex ?: 0
    }

    // Loads again whenever the page or the filter settings change, and cancels any load still
    // running for the previous key.
    LaunchedEffect(currentIndex, filterSettings.value) {
        loadStoriesForPage(
            player, currentIndex, viewModel, today, storyProgress, filterSettings, currentPosts,
            items, storyIndex, groupIndex, previousStoryIndex, context, downloads
        )
    }

    val posts = currentPosts.value
    val currentPostId = posts?.getOrNull(storyIndex.intValue)?.id
    // Restarts playback whenever the current post's id changes or the list switches between null
    // and loaded. The previous run is cancelled first.
    LaunchedEffect(currentPostId, posts == null) {
        playCurrentStory(
            posts, viewModel, player, currentIndex, scope, navigateBack, currentPosts,
            storyProgress, storyIndex, items, pagerState, isPlaying, isPaused, hasMore
        )
    }

    val currentCreator = items.value.getOrNull(currentIndex)
    val currentPost = posts?.getOrNull(storyIndex.intValue)
    // Text posts never show a caption. A null post also gives false, because its caption is null
    // and counts as blank.
    val hasCaption = currentPost?.kind != "text" && !currentPost?.caption.isNullOrBlank()
    // Day headers appear only once posts are loaded and they span at least two date groups.
    val showDayHeaders = posts != null && dateGroups.size > 1

    val storiesOption = rememberPreference(PreferenceKeys.StoriesOption, false).state.value
    val downloadProgress = viewModel.downloadProgress.collectAsState()
    val hasBlockedEntries = remember { mutableStateOf(false) }
    val swipeOffset = remember { mutableFloatStateOf(0f) }

    // Keeps one extra page composed on each side of the visible one, so neighboring creators are
    // ready when swiping.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize().background(Color.Black),
        beyondViewportPageCount = 1
    ) { page ->
        PagerPageContent(
            page = page,
            pagerState = pagerState,
            currentIndex = currentIndex,
            viewModel = viewModel,
            today = today,
            groupIndex = groupIndex,
            scope = scope,
            items = items,
            navigateBack = navigateBack,
            previousStoryIndex = previousStoryIndex,
            downloads = downloads,
            storyIndex = storyIndex,
            isPaused = isPaused,
            currentPosts = currentPosts,
            storyProgress = storyProgress,
            posts = posts,
            currentCreator = currentCreator,
            currentPost = currentPost,
            navController = navController,
            endDate = endDate,
            startDate = startDate,
            storiesOption = storiesOption,
            shouldPauseOnHidden = shouldPauseOnHidden,
            colors = colors,
            context = context,
            player = player,
            isPlaying = isPlaying,
            storyStarted = storyStarted,
            hasMore = hasMore,
            showDayHeaders = showDayHeaders,
            hasCaption = hasCaption,
            dateGroups = dateGroups,
            currentGroup = currentGroup,
            downloadProgress = downloadProgress,
            hasBlockedEntries = hasBlockedEntries,
            swipeOffset = swipeOffset
        )
    }
}

/**
 * Writes the index straight into the state without checking bounds.
 */
fun setPageIndex(
    index: Int,
    navRef: MutableIntState
) {
    navRef.intValue = index
}

/**
 * Writes the given value as the new progress without clamping it.
 */
fun setProgress(
    repeatState: MutableFloatState,
    playbackFailure: Float
) {
    repeatState.floatValue = playbackFailure
}

/**
 * Moves forward one step and resets progress to 0 first. Within a creator, it goes to the next
 * post. After the creator's last post, it scrolls to the next creator's page, and after the last
 * creator it calls onEnd. For example, on post 2 of 3 for creator 3 of 5, it scrolls to page 4.
 * With a null post list it does nothing, and it does not reset progress in that case. With an
 * empty list, lastIndex is -1, so it moves straight on to the next creator.
 */
fun advanceStory(
    currentIndex: Int,
    scope: CoroutineScope,
    onEnd: () -> Unit,
    currentPages: MutableState<List<StatusPost>?>,
    storyProgress: MutableFloatState,
    currentPageIndex: MutableIntState,
    selectedGroupIndex: State<List<StatusCreator>>,
    pagerState: PagerState
) {
    val pages = currentPages.value ?: return
    val lastIndex = pages.size - 1
    setProgress(repeatState = storyProgress, playbackFailure = 0f)
    if (currentPageIndex.intValue < lastIndex) {
        setPageIndex(index = currentPageIndex.intValue + 1, navRef = currentPageIndex)
    } else {
        val nextIndex = currentIndex + 1
        if (nextIndex < selectedGroupIndex.value.size) {
            // animateScrollToPage suspends, so it runs in the given scope and this function
            // returns without waiting.
            scope.launch { pagerState.animateScrollToPage(nextIndex) }
        } else {
            onEnd()
        }
    }
}
