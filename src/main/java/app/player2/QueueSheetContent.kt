/*
 * Draws the bottom control row of the queue sheet and, when asked, the sleep-timer dialog. The
 * compact flag picks the layout: a segmented pill row with collapse, sleep timer, close, shuffle,
 * repeat and a round menu button, or a row of weighted text buttons with only collapse, sleep
 * timer and close. Both layouts share one sleep-timer toggle. A tap clears a running timer, or
 * sets showSleepTimerDialog when none runs, and the dialog block at the end reads that flag on the
 * next recomposition. Player values arrive as State holders, so reading them here recomposes the
 * row when they change.
 */
package app.player2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.plus
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.cast.PlayerViewModel
import app.paging.MediaMetadata
import app.ui.ActionPromptDialog
import app.ui.BottomSheetState
import app.ui.DialogState
import app.ui.MenuState
import app.ui.QueueMenu
import app.ui.show
import app.utils.makeTimeString
import com.talvito.ellavan.R

/**
 * The sleep-timer holders come from the caller so the button, the label and the dialog all read
 * and write the same values. sleepTimerValue holds the dialog's pending choice and reaches the
 * view model only on confirm.
 */
@Composable
fun ColumnScope.QueueSheetContent(
    compact: Boolean,
    viewModel: PlayerViewModel,
    color: Color,
    queueSheetState: BottomSheetState,
    sleepTimerEnabled: Boolean,
    onClose: () -> Unit,
    activeColor: Color,
    playerState: State<Any?>,
    menuState: MenuState,
    mediaMetadata: State<MediaMetadata?>,
    navigator: k8.y_2,
    playerSheetState: BottomSheetState,
    dialogState: DialogState,
    showSleepTimerDialog: MutableState<Boolean>,
    sleepTimerTimeLeft: MutableLongState,
    shuffleModeEnabled: State<Boolean>,
    textColor: Color,
    repeatMode: State<Int>,
    sleepTimerValue: MutableFloatState,
) {
    // Compact mode fits every control into one row. The wide mode drops shuffle, repeat and the
    // menu and spreads the remaining buttons by weight.
    if (compact) {
        // The inset padding keeps the row clear of the system bars on the sides and bottom, on top
        // of the fixed 30 by 12 dp padding.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp, vertical = 12.dp)
                .windowInsetsPadding(
                    WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom),
                ),
        ) {
            val iconSize = 24.dp
            // All pills share a 35% alpha copy of the content color, so they read as a faint
            // version of the icon color.
            val buttonColor = color.copy(alpha = 0.35f)
            // The start and end shapes round only their outer side by 50 dp and keep 5 dp inner
            // corners, while middle pills use 5 dp on every corner. Side by side, the pills look
            // like one segmented bar.
            val startShape = RoundedCornerShape(topStart = 50.dp, topEnd = 5.dp, bottomEnd = 5.dp, bottomStart = 50.dp)
            val middleShape = RoundedCornerShape(5.dp)
            val endShape = RoundedCornerShape(topStart = 5.dp, topEnd = 50.dp, bottomEnd = 50.dp, bottomStart = 5.dp)

            // The first pill collapses the queue sheet itself, not the player sheet.
            QueuePillButton(startShape, buttonColor, { queueSheetState.collapseSoft() }) {
                Icon(
                    painter = painterResource(R.drawable.expand_more),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = color,
                )
            }

            QueuePillButton(
                middleShape,
                buttonColor,
                {
                    // One button both starts and stops the timer. A running timer is cleared at
                    // once with no confirmation, and an idle one opens the dialog to choose a
                    // duration.
                    if (sleepTimerEnabled) {
                        viewModel.clearSleepTimer()
                    } else {
                        showSleepTimerDialog.value = true
                    }
                },
            ) {
                // While the timer runs, this pill shows the remaining time as text instead of the
                // bedtime icon.
                if (sleepTimerEnabled) {
                    Text(
                        text = makeTimeString(sleepTimerTimeLeft.longValue),
                        color = color,
                        maxLines = 1,
                    )
                } else {
                    Icon(
                        painter = painterResource(R.drawable.bedtime),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        tint = color,
                    )
                }
            }

            // Only metadata marked local hides the close button. A null metadata value still shows
            // it, because null is not equal to true.
            if (mediaMetadata.value?.isLocal != true) {
                QueuePillButton(middleShape, buttonColor, onClose) {
                    Icon(
                        painter = painterResource(R.drawable.close),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        tint = color,
                    )
                }
            }

            // The extra color argument is activeColor while shuffle is on and transparent
            // otherwise, and the icon tint switches to textColor to match. The toggle receives the
            // current playerState value.
            QueuePillButton(
                middleShape,
                buttonColor,
                { viewModel.toggleShuffle(playerState.value) },
                if (shuffleModeEnabled.value) activeColor else Color.Transparent,
            ) {
                Icon(
                    painter = painterResource(R.drawable.shuffle),
                    contentDescription = stringResource(R.string.shuffle),
                    modifier = Modifier.size(iconSize),
                    tint = if (shuffleModeEnabled.value) textColor else color,
                )
            }

            // repeatMode 0 counts as off, giving a transparent color and the plain tint. 1 swaps
            // in the repeat-one icon. Any other value shows the plain repeat icon with the active
            // colors, so mode 2 gives the repeat icon on activeColor, tinted textColor.
            QueuePillButton(
                endShape,
                buttonColor,
                { viewModel.toggleRepeatMode(playerState.value) },
                if (repeatMode.value == 0) Color.Transparent else activeColor,
            ) {
                Icon(
                    painter = painterResource(
                        if (repeatMode.value == 1) R.drawable.repeat_one else R.drawable.repeat,
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = if (repeatMode.value == 0) color else textColor,
                )
            }

            // The weighted spacer takes all leftover width and pushes the menu button to the far
            // end of the row.
            Spacer(Modifier.weight(1f))

            // The menu button is a 42 dp activeColor circle. clip comes before background and
            // clickable so both the fill and the touch area follow the circle.
            Box(
                contentAlignment = Alignment.Center,
                modifier =
                Modifier
                    .size(42.dp)
                    .clip(CircleShape)
                    .background(activeColor)
                    .clickable {
                        // mediaMetadata.value is read inside the content handed to menuState.show,
                        // so the menu sees the value at the time that content composes, not the
                        // value from when the row composed.
                        menuState.show {
                            QueueMenu(
                                navigator = navigator,
                                playerSheetState = playerSheetState,
                                mediaMetadata = mediaMetadata.value,
                                dialogState = dialogState,
                            )
                        }
                    },
            ) {
                Icon(
                    painter = painterResource(R.drawable.more_vert),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = textColor,
                )
            }
        }
    } else {
        // The weights 1, 1.2 and 1 give the sleep-timer button a little more room for its label or
        // countdown. When close is hidden, the two remaining buttons split the width 1 to 1.2.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp, vertical = 12.dp)
                .windowInsetsPadding(
                    WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom),
                ),
        ) {
            TextButton(
                onClick = { queueSheetState.collapseSoft() },
                modifier = Modifier.weight(1f),
            ) {
                Icon(
                    painter = painterResource(R.drawable.expand_more),
                    contentDescription = null,
                    tint = color,
                )
            }

            // This uses the same toggle rule as the compact pill: clear a running timer, otherwise
            // open the dialog.
            TextButton(
                onClick = {
                    if (sleepTimerEnabled) {
                        viewModel.clearSleepTimer()
                    } else {
                        showSleepTimerDialog.value = true
                    }
                },
                modifier = Modifier.weight(1.2f),
            ) {
                // The label animates between the countdown and the title when the timer starts or
                // stops.
                SleepTimerLabel(sleepTimerEnabled, color, sleepTimerTimeLeft)
            }

            if (mediaMetadata.value?.isLocal != true) {
                TextButton(
                    onClick = { onClose() },
                    modifier = Modifier.weight(1f),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.close),
                        contentDescription = null,
                        tint = color,
                    )
                }
            }
        }
    }

    // The dialog sits outside both layouts, so either one can open it through
    // showSleepTimerDialog.
    if (showSleepTimerDialog.value) {
        // Confirm closes the dialog before passing the chosen value to setSleepTimer. Reset only
        // zeroes the pending value and leaves the dialog open. Dismiss and cancel close it and
        // keep the pending value for the next time it opens.
        ActionPromptDialog(
            title = { Text(text = stringResource(R.string.sleep_timer)) },
            onDismiss = { showSleepTimerDialog.value = false },
            onConfirm = {
                showSleepTimerDialog.value = false
                viewModel.setSleepTimer(sleepTimerValue.floatValue)
            },
            onReset = { sleepTimerValue.floatValue = 0f },
            onCancel = { showSleepTimerDialog.value = false },
        ) {
            // SleepTimerContent supplies the dialog body and is invoked directly with this scope
            // and the current composer. It receives the same sleepTimerValue and dialog flag that
            // the buttons above use.
            SleepTimerContent(color.value.toLong(), viewModel, sleepTimerValue, showSleepTimerDialog).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * Shows the remaining time while the timer runs and the sleep-timer title otherwise.
 * AnimatedContent keys only on the boolean, so each change of sleepTimerTimeLeft updates the text
 * in place without a new transition. Only starting or stopping the timer animates.
 */
@Composable
fun SleepTimerLabel(
    sleepTimerEnabled: Boolean,
    color: Color,
    sleepTimerTimeLeft: MutableLongState,
) {
    AnimatedContent(targetState = sleepTimerEnabled) { enabled ->
        if (enabled) {
            // Both branches use one line with a marquee, so text too wide for the button scrolls
            // sideways instead of wrapping.
            Text(
                text = makeTimeString(sleepTimerTimeLeft.longValue),
                modifier = Modifier.basicMarquee(),
                color = color,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        } else {
            Text(
                text = stringResource(R.string.sleep_timer),
                modifier = Modifier.basicMarquee(),
                color = color,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
