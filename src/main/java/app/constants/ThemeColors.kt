package app.constants

import androidx.compose.ui.unit.Dp
import constants.ThumbnailCornerRadius

/**
 * Written from its caller (LoginComposables mode 1: the tinted overlay with the info icon drawn over a
 * thumbnail, shaped `RoundedCornerShape(cornerRadius)`): the overlay's corners follow the thumbnail's own
 * corner radius.
 */
object ThemeColors {
    val cornerRadius: Dp = ThumbnailCornerRadius
}
