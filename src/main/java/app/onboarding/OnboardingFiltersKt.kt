/*
 * Shows an onboarding step where the user sets three content filter switches and can optionally
 * start sign-in before moving on. On first composition it either leaves the step at once through
 * onSkip or, for a signed-in user, asks the view model to restore saved filters. The view model's
 * uiState then picks one of three layouts: a progress view while restoring, a summary once a
 * config has been restored, or the editable switches. When a restored config appears, a keyed
 * effect calls onSkip automatically. The local isContinuing flag opens a sign-in dialog, and the
 * connectivity state decides whether Continue can be pressed.
 */
package app.onboarding

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.v0_2
import com.talvito.ellavan.R
import com.talvito.ellavan.auth.AuthState
import components.OnboardingDialog
import components.OnboardingHeader
import components.OnboardingOptionCard
import components.OnboardingPrimaryButton
import components.OnboardingSecondaryButton
import components.OnboardingTitle
import components.onboardingCardColors
import app.settings.AllowFemaleSingerKey
import app.settings.BlockPodcastsKey
import app.settings.BlockVideosKey
import app.settings.EnableSearchFilterKey
import kotlinx.coroutines.launch
import app.artist.rememberPreference
import viewmodels.OnboardingViewModel

/**
 * Both onSkip and the Continue button leave this step through the same callback, so the caller
 * cannot tell a skip from a finished choice. The allowed flag is read only once, on entry.
 */
@Composable
fun OnboardingFiltersScreen(
    onBack: () -> Unit,
    onSkip: () -> Unit,
    viewModel: OnboardingViewModel,
    allowed: Boolean,
) {
    val context: Context = LocalContext.current
    val scope = rememberCoroutineScope()
    val uiState by viewModel.uiState.collectAsState()
    val connectivity = rememberConnectivityState()
    val isConnected = connectivity.isConnected
    val isCheckingNetwork = connectivity.isChecking

    // Only the value is taken here, and it is not read again in this function; the three pairs
    // below are used as value plus setter.
    val (enableSearchFilter, _) = rememberPreference(EnableSearchFilterKey, true)

    val (allowFemaleSinger, onAllowFemaleSingerChange) =
        rememberPreference(AllowFemaleSingerKey, false)
    val (blockVideos, onBlockVideosChange) =
        rememberPreference(BlockVideosKey, false)
    val (blockPodcasts, onBlockPodcastsChange) =
        rememberPreference(BlockPodcastsKey, false)

    // The flow is collected with SignedOut as the starting value, so until it emits, every check
    // below treats the user as signed out.
    val authState by viewModel.authState.collectAsState(initial = AuthState.SignedOut)
    var dialogStep by remember { mutableStateOf(0) }
    var isContinuing by remember { mutableStateOf(false) }

    // The launcher's result callback mirrors the dialog's Continue action: it calls signIn in the
    // composition scope and then closes the dialog state once that call returns.
    rememberLauncherForActivityResult(v0_2(7)) {
        scope.launch {
            viewModel.signIn()
            isContinuing = false
        }
    }

    // Keyed on Unit, so this runs once per entry into composition. It sees authState as it is at
    // that moment, which is SignedOut unless the flow has already emitted, and in that case no
    // restore is requested.
    LaunchedEffect(Unit) {
        if (!allowed) {
            onSkip()
        } else if (authState is AuthState.SignedIn) {
            viewModel.restoreSavedFilters()
        }
    }

    // Move on once saved filters have been restored
    LaunchedEffect(uiState.restoredConfig) {
        // Re-runs whenever restoredConfig changes, so a restore that finishes later still moves
        // the user on. Both conditions are needed because isRestored alone does not mean a config
        // was found.
        if (uiState.isRestored && uiState.restoredConfig != null) {
            onSkip()
        }
    }

    // Each time the dialog opens, dialogStep is set back to its first step, whatever value it was
    // left at before.
    LaunchedEffect(isContinuing) {
        if (isContinuing) dialogStep = 0
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
    ) {
        // verticalScroll comes before padding, so the padding sits inside the scrolled content and
        // scrolls with it rather than framing a fixed area. The column takes 90% of the width and
        // is centred in the Box.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(0.9f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // isRestoring is checked before the restored case, so while a restore is still running
            // the progress view wins even if the other flags are already set.
            if (uiState.isRestoring) {
                // Show progress while checking for saved filters
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    OnboardingTitle(
                        text = stringResource(R.string.onboarding_restoring_filters),
                    )
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = MaterialTheme.colorScheme.primary,
                    )
                    Text(
                        text = stringResource(R.string.onboarding_checking_saved),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            } else if (uiState.isRestored && uiState.restoredConfig != null) {
                // Saved filters were restored
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    OnboardingTitle(
                        text = stringResource(R.string.onboarding_restoring_filters),
                    )
                    Text(
                        text = stringResource(R.string.onboarding_found_saved),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // Only the section title is shown here, not the restored values; the effect
                    // above leaves the screen soon after this layout appears.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        colors = onboardingCardColors(false),
                    ) {
                        Text(
                            text = stringResource(R.string.content_filters),
                            modifier = Modifier.padding(16.dp),
                            style = MaterialTheme.typography.titleSmall,
                        )
                    }
                    Text(
                        text = stringResource(R.string.onboarding_continuing_auto),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            } else {
                OnboardingHeader(
                    title = stringResource(R.string.content_filters),
                    subtitle = stringResource(R.string.onboarding_filters_subtitle),
                )

                // Each row is fully controlled: the switch shows the preference value and writes
                // through its setter, so it only moves once the new value comes back through
                // recomposition.
                FilterToggleRow(
                    title = stringResource(R.string.onboarding_allow_female_title),
                    subtitle = stringResource(R.string.onboarding_allow_female_desc),
                    checked = allowFemaleSinger,
                    onCheckedChange = { onAllowFemaleSingerChange(it) },
                    icon = R.drawable.person,
                )
                FilterToggleRow(
                    title = stringResource(R.string.onboarding_block_videos_title),
                    subtitle = stringResource(R.string.onboarding_block_videos_desc),
                    checked = blockVideos,
                    onCheckedChange = { onBlockVideosChange(it) },
                    icon = R.drawable.ic_video_hd,
                )
                FilterToggleRow(
                    title = stringResource(R.string.onboarding_block_podcasts_title),
                    subtitle = stringResource(R.string.onboarding_block_podcasts_desc),
                    checked = blockPodcasts,
                    onCheckedChange = { onBlockPodcastsChange(it) },
                    icon = R.drawable.podcast,
                )

                val isSignedIn = authState is AuthState.SignedIn
                // Signed-in users have nothing left to connect
                val createAccountAction: (@Composable () -> Unit)? = if (isSignedIn) {
                    null
                } else {
                    {
                        // This only sets the local flag that shows the dialog below; no sign-in
                        // starts until the dialog's own button is pressed.
                        TextButton(onClick = { isContinuing = true }) {
                            Text(text = stringResource(R.string.sync_account_optional_create))
                        }
                    }
                }
                val createAccountButtonDescription = if (isSignedIn) {
                    stringResource(R.string.sync_account_created)
                } else {
                    stringResource(R.string.sync_account_optional_create)
                }
                val createAccountDescription = if (isSignedIn) {
                    stringResource(R.string.sync_account_locked_backed_up)
                } else {
                    stringResource(R.string.sync_account_connect_to_lock)
                }
                // The included flag follows sign-in state, so the card looks selected exactly when
                // authState is SignedIn, and the icon tint below follows the same test.
                OnboardingOptionCard(
                    included = isSignedIn,
                    text = createAccountButtonDescription,
                    description = createAccountDescription,
                    trailingContent = {
                        Icon(
                            painter = painterResource(R.drawable.person),
                            contentDescription = null,
                            tint = if (isSignedIn) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.onSurfaceVariant
                            },
                        )
                    },
                    bottomContent = createAccountAction,
                )

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The order of cases sets priority: while the check is running the label reads
                    // as checking even if isConnected is false. For example, isChecking true and
                    // isConnected false gives the checking text, and the button below is disabled.
                    val continueText = when {
                        isCheckingNetwork -> stringResource(R.string.network_checking)
                        !isConnected -> stringResource(R.string.network_internet_required)
                        else -> stringResource(R.string.onboarding_continue)
                    }
                    // Enabled only when connected and not checking, so a stale true for
                    // isConnected during a new check still keeps the button off.
                    OnboardingPrimaryButton(
                        text = continueText,
                        onClick = { onSkip() },
                        modifier = Modifier.fillMaxWidth(),
                        isEnabled = isConnected && !isCheckingNetwork,
                    )
                    OnboardingSecondaryButton(
                        text = stringResource(R.string.onboarding_back),
                        onClick = onBack,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }

        // The dialog is drawn as a sibling of the Column inside the Box, so it sits above the
        // screen content and does not scroll with it.
        if (isContinuing) {
            OnboardingDialog(
                onNotNow = {
                    isContinuing = false
                    dialogStep = 0
                },
                icon = {
                    Icon(
                        painter = painterResource(R.drawable.person),
                        contentDescription = null,
                    )
                },
                content = {
                    OnboardingPrimaryButton(
                        text = stringResource(R.string.onboarding_continue),
                        onClick = {
                            scope.launch {
                                // The flags are cleared only after signIn returns inside the
                                // launched coroutine, so the dialog stays open while sign-in is in
                                // progress. If the composable leaves composition first, the scope
                                // is cancelled and these resets do not run.
                                viewModel.signIn()
                                isContinuing = false
                                dialogStep = 0
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        isEnabled = true,
                    )
                },
                horizontalAlignment = Alignment.Start,
                title = {
                    Text(text = stringResource(R.string.sync_account_optional_create))
                },
            )
        }
    }
}

/**
 * Wraps one boolean setting as an option card whose highlighted state and trailing Switch are both
 * driven by checked. The row holds no state of its own: onCheckedChange receives the requested
 * value, and the caller must pass it back in as checked for the Switch and the card highlight to
 * change.
 */
@Composable
fun FilterToggleRow(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    icon: Int,
) {
    OnboardingOptionCard(
        included = checked,
        text = title,
        description = subtitle,
        icon = icon,
        trailingContent = {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
            )
        },
    )
}
