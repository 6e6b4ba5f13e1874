/*
 * Builds the About screen: a scrolling column with the app card, the lead developers, the
 * collaborators and a group of link buttons, followed by a top app bar. AboutScreen owns the
 * remembered state (focus requesters, the logo tap counter and the update opt-in preference) and
 * passes it to AboutAppCard. The smaller composables below each render one row and report clicks
 * as URLs. Every link goes through LocalUriHandler.openUri. The first lead developer card is where
 * focus starts and where the back button's down key leads.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:JvmName("AboutKt")
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.settings.UpdateOptInKey
import app.core4.LocalContentWindowInsets
import app.ui.component.ItemGroup
import app.ui.component.RequestInitialFocus
import app.ui.component.SectionTitle
import app.ui.component.TintedIcon
import app.ui.component.appTopBarColors
import app.artist.rememberPreference
import app.input.LambdaDispatcher
import androidx.compose.material3.ChipColors
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.runtime.Composer
import com.talvito.ellavan.R

/**
 * These are shown in list order under the lead developers header. The entry at index 0 also
 * carries the screen's first focus requester, so reordering the list changes which card that
 * requester lands on.
 */
val leadDevelopers = listOf(
    Contributor(
        nameRes = R.string.about_lead_developer,
        displayName = "lead_one (team_one)",
        handle = "team_one",
        profileUrl = "https://forums.example/u/lead_one",
        websiteUrl = null
    ),
    Contributor(
        nameRes = R.string.about_lead_developer,
        displayName = "lead_two",
        handle = "lead_two",
        profileUrl = "https://forums.example/u/lead_two",
        websiteUrl = "https://lead-two.example/"
    )
)

/**
 * These are rendered after the lead developers and receive no focus requester.
 */
val collaborators = listOf(
    Contributor(
        nameRes = R.string.about_collaborator,
        displayName = "helper_one",
        handle = "helper_one",
        profileUrl = "https://forums.example/u/helper_one",
        websiteUrl = null
    ),
    Contributor(
        nameRes = R.string.about_collaborator,
        displayName = "helper_two",
        handle = "helper_two",
        profileUrl = "https://forums.example/u/helper_two",
        websiteUrl = null
    )
)

/**
 * The content column is composed first and the TopAppBar after it. The bar sits outside the
 * scrolling column, so it does not scroll away with the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(navController: NavController, state: bg.c_2) {
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val backButtonFocusRequester = remember { FocusRequester() }
    val firstContributorFocusRequester = remember { FocusRequester() }
    // This counts taps on the logo inside AboutAppCard. remember keeps the count across
    // recompositions, but it starts again from 0 whenever the screen leaves composition.
    val logoTapCount = remember { mutableIntStateOf(0) }
    // The stored update opt-in flag is read with false as the default argument.
    // isUpdateOptInEnabled holds its value as read during this composition.
    val updateOptIn = rememberPreference(UpdateOptInKey, false)
    val isUpdateOptInEnabled = updateOptIn.state.value
    val onUpdateOptInChange = LambdaDispatcher(updateOptIn, 1)

    // Focus starts on the first contributor card
    RequestInitialFocus(firstContributorFocusRequester)

    // The column scrolls vertically and is padded by LocalContentWindowInsets. Children are
    // centred horizontally, although the cards fill the width anyway.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(LocalContentWindowInsets.current)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Vertical rhythm: 24 dp around the app card and 12 dp after each contributor card, then 4
        // dp before a header. The header adds 8 dp of top padding, so the gap between one
        // section's last card and the next title is 12 + 4 + 8 = 24 dp.
        Spacer(Modifier.height(24.dp))
        Surface(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth(),
            shape = MaterialTheme.shapes.extraLarge,
            tonalElevation = 6.dp
        ) {
            AboutAppCard(
                uriHandler = uriHandler,
                isUpdateOptInEnabled = isUpdateOptInEnabled,
                onUpdateOptInChange = onUpdateOptInChange,
                context = context,
                logoTapCount = logoTapCount
            )
        }
        Spacer(Modifier.height(24.dp))
        SectionHeader(title = stringResource(R.string.about_lead_developers))
        // Only index 0 gets firstContributorFocusRequester, the requester that both
        // RequestInitialFocus and the back button's down move refer to. With an empty
        // leadDevelopers list, no card would carry it.
        leadDevelopers.forEachIndexed { index, contributor ->
            ContributorItem(
                contributor = contributor,
                onClick = uriHandler::openUri,
                focusRequester = if (index == 0) firstContributorFocusRequester else null
            )
            Spacer(Modifier.height(12.dp))
        }
        Spacer(Modifier.height(4.dp))
        SectionHeader(title = stringResource(R.string.about_collaborators))
        for (contributor in collaborators) {
            ContributorItem(
                contributor = contributor,
                onClick = uriHandler::openUri
            )
            Spacer(Modifier.height(12.dp))
        }
        Spacer(Modifier.height(4.dp))
        SectionHeader(title = stringResource(R.string.about_links))
        // Each entry is a composable lambda laid out by ItemGroup. The source-code and translate
        // buttons open the same URL.
        ItemGroup(
            items = listOf<@Composable () -> Unit>(
                {
                    ActionButton(
                        labelRes = R.string.about_source_code,
                        iconRes = R.drawable.apps,
                        url = "https://code.example/app",
                        onOpenUrl = uriHandler::openUri
                    )
                },
                {
                    ActionButton(
                        labelRes = R.string.about_report_bug,
                        iconRes = R.drawable.bug_report,
                        url = "https://code.example/app/issues",
                        onOpenUrl = uriHandler::openUri
                    )
                },
                {
                    ActionButton(
                        labelRes = R.string.about_translate,
                        iconRes = R.drawable.translate,
                        url = "https://code.example/app",
                        onOpenUrl = uriHandler::openUri
                    )
                },
                {
                    ActionButton(
                        labelRes = R.string.about_send_feedback,
                        iconRes = R.drawable.chat_bubble,
                        url = "https://forums.example/",
                        onOpenUrl = uriHandler::openUri
                    )
                }
            )
        )
        Spacer(Modifier.height(32.dp))
    }

    // The back button navigates up. Its focusProperties send a down key press straight to the
    // first lead developer card, instead of leaving the choice to focus search.
    TopAppBar(
        title = { Text(stringResource(R.string.about)) },
        navigationIcon = {
            IconButton(
                onClick = navController::navigateUp,
                modifier = Modifier
                    .focusRequester(backButtonFocusRequester)
                    .focusProperties { down = firstContributorFocusRequester }
            ) {
                Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
            }
        },
        colors = appTopBarColors()
    )
}

/**
 * Draws the monochrome launcher icon in the primary colour behind content. The Box takes its size
 * from content, and matchParentSize stretches the icon to that size without affecting it, so empty
 * content leaves the icon with zero size.
 */
@Composable
fun AppLogo(content: @Composable () -> Unit) {
    Box {
        TintedIcon(
            painter = painterResource(R.drawable.ic_launcher_monochrome),
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.matchParentSize()
        )
        content()
    }
}

/**
 * Renders one contributor as a rounded card. The whole card, including its 16 dp inner padding, is
 * clickable and passes profileUrl to onClick. The second text line is the string at nameRes.
 */
@Composable
fun ContributorItem(
    contributor: Contributor,
    onClick: (String) -> Unit,
    focusRequester: FocusRequester? = null
) {
    Surface(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainerHighest
    ) {
        var modifier: Modifier = Modifier.fillMaxWidth()
        // The requester is placed before clickable in the chain so that it binds to the focus
        // target that clickable adds.
        if (focusRequester != null) {
            modifier = modifier.focusRequester(focusRequester)
        }
        Column(
            modifier = modifier
                .clickable { onClick(contributor.profileUrl) }
                .padding(16.dp)
        ) {
            Text(text = contributor.displayName, style = MaterialTheme.typography.titleMedium)
            Text(text = stringResource(contributor.nameRes), style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * Renders one link row. A click calls onOpenUrl with the captured url, and the label and leading
 * icon come from the given resource ids.
 */
@Composable
fun ActionButton(
    labelRes: Int,
    iconRes: Int,
    url: String,
    onOpenUrl: (String) -> Unit,
    focusRequester: FocusRequester? = null
) {
    val colors = actionButtonColors()
    var modifier: Modifier = Modifier
    // An optional requester is attached the same way as in ContributorItem. With null, the
    // modifier stays empty.
    if (focusRequester != null) {
        modifier = modifier.focusRequester(focusRequester)
    }
    ListItem(
        onClick = { onOpenUrl(url) },
        content = { Text(stringResource(labelRes)) },
        modifier = modifier,
        leadingContent = { Icon(painterResource(iconRes), contentDescription = null) },
        colors = colors
    )
}

/**
 * Every section title gets the same 20 dp side inset as the cards, so titles line up with the card
 * edges, plus 8 dp above and 16 dp below.
 */
@Composable
fun SectionHeader(title: String) {
    SectionTitle(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 16.dp)
    )
}

/**
 * Only the leading icon colour is overridden, to onSurface. Every other ListItem colour keeps the
 * library default.
 */
@Composable
fun actionButtonColors(): ListItemColors {
    return ListItemDefaults.colors(leadingIconColor = MaterialTheme.colorScheme.onSurface)
}

/**
 * The app card's chip colours (AboutScreenContent calls it with its composer alone; missing from the code): the
 * assist chip's own.
 */
fun buttonColors(composer: Composer): ChipColors =
    (@Composable { AssistChipDefaults.assistChipColors() } as (Composer, Int) -> ChipColors)(composer, 0)
