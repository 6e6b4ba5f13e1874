package app.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import constants.ThumbnailCornerRadius

/** Clips a card (a podcast or channel tile) to the thumbnails' rounded corners, so its click ripple stays inside. */
fun Modifier.cardClip(): Modifier = clip(RoundedCornerShape(ThumbnailCornerRadius))

/** The screens' first-focus request under the name the podcasts screen imports it by (app.ui.RequestInitialFocus). */
@Composable
fun RequestInitialFocus(focusRequester: FocusRequester) = app.ui.RequestInitialFocus(focusRequester)
