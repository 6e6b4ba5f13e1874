/*
 * Draws a square share-card bitmap off the main thread. The card has a rounded background, an
 * optional rounded thumbnail fetched through Coil with the title and subtitle beside it, and a
 * centered message whose text size shrinks until it fits. The app icon, inside a circle, and the
 * app name sit in the bottom-left corner. Every size and offset is derived from the final card
 * width, so the whole layout scales with the requested dimensions. Layers are painted in that
 * order, each over the earlier ones.
 */
package app.artist

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.annotation.ColorInt
import androidx.core.graphics.createBitmap
import androidx.core.graphics.withClip
import androidx.core.graphics.withTranslation
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.toBitmap
import com.talvito.ellavan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShareCardRenderer {
    /**
     * Renders a share card image for the given content.
     * 
     * @param title The main title text
     * @param subtitle The subtitle text
     * @param imageUrl The thumbnail URL to display
     * @param message The message drawn in the center of the card
     */
    suspend fun render(
        width: Int, 
        height: Int, 
        @ColorInt bgColor: Int, 
        @ColorInt textColor: Int, 
        @ColorInt textColorAlt: Int,
        imageUrl: String?, 
        context: Context,
        title: String,
        subtitle: String,
        message: String
    ): Bitmap = withContext(Dispatchers.Default) {
        // The card is a square 32 px smaller than the shorter side, so 1080×1920 gives 1048×1048.
        // Both sides must exceed 32, or createBitmap receives a non-positive size.
        val finalWidth = minOf(width, height) - 32 // Make it square
        val finalHeight = finalWidth
        val bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Draw background
        val bgPaint = Paint().apply { 
            color = bgColor
            isAntiAlias = true
        }
        // Corners are rounded at 20 px, and the corner areas stay transparent in the ARGB_8888
        // bitmap because nothing is drawn beneath the background.
        canvas.drawRoundRect(RectF(0f, 0f, finalWidth.toFloat(), finalHeight.toFloat()), 20f, 20f, bgPaint)

        // Draw thumbnail on top left with rounded corners
        val thumbSize = finalWidth * 0.15f
        // The thumbnail sits at fixed 32 px margins, while its size scales with the card:
        // thumbSize is 150 px on a 1000 px card.
        val thumbLeft = 32
        val thumbTop = 32
        var thumbBitmap: Bitmap? = null
        if (imageUrl != null) {
            try {
                // Requests a 256×256 image through the shared Coil loader. Any exception is
                // swallowed and leaves thumbBitmap null, so the card is drawn without a thumbnail
                // while the text keeps its position.
                val loader = SingletonImageLoader.get(context)
                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .size(256, 256)
                    .build()
                val result = loader.execute(request)
                val drawable = result.image
                if (drawable != null) {
                    thumbBitmap = drawable.toBitmap()
                }
            } catch (_: Exception) {
                // ignore
            }
        }
        if (thumbBitmap != null) {
            val thumbRect = RectF(thumbLeft.toFloat(), thumbTop.toFloat(), thumbLeft + thumbSize, thumbTop + thumbSize)
            val path = Path().apply {
                addRoundRect(thumbRect, 12f, 12f, Path.Direction.CW)
            }
            // Clipping to the 12 px rounded path gives the thumbnail rounded corners, and
            // drawBitmap scales the whole source image to fill thumbRect.
            canvas.withClip(path) {
                canvas.drawBitmap(thumbBitmap, null, thumbRect, null)
            }
        }

        // Draw title and subtitle next to thumbnail
        val titlePaint = TextPaint().apply {
            color = textColor
            textSize = finalWidth * 0.04f
            typeface = Typeface.DEFAULT_BOLD
            isAntiAlias = true
        }
        val subtitlePaint = TextPaint().apply {
            color = textColorAlt
            textSize = finalWidth * 0.03f
            typeface = Typeface.DEFAULT
            isAntiAlias = true
        }
        // On a 1000 px card, textLeft = 32 + 150 + 16 = 198 and textMaxWidth = 1000 − 198 − 32 =
        // 770, which leaves a 32 px right margin.
        val textLeft = (thumbLeft + thumbSize + 16).toFloat()
        val textMaxWidth = (finalWidth - textLeft - 32).toInt()
        // The title and subtitle are each limited to one line at this width.
        val titleLayout = StaticLayout.Builder
            .obtain(title, 0, title.length, titlePaint, textMaxWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setMaxLines(1)
            .build()
        val subtitleLayout = StaticLayout.Builder
            .obtain(subtitle, 0, subtitle.length, subtitlePaint, textMaxWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setMaxLines(1)
            .build()
        val textBlockHeight = titleLayout.height + 8 + subtitleLayout.height
        // Centers the title, the 8 px gap and the subtitle on the thumbnail's vertical middle. A
        // block taller than the thumbnail starts above thumbTop.
        val textBlockTop = (thumbTop + (thumbSize - textBlockHeight) / 2f)
        canvas.withTranslation(textLeft, textBlockTop) {
            titleLayout.draw(this)
            // Moves down by the title height plus the same 8 px gap that textBlockHeight counts,
            // so the subtitle lands where the centering assumed.
            translate(0f, titleLayout.height + 8f)
            subtitleLayout.draw(this)
        }
        // Message in the center
        val messagePaint = TextPaint().apply {
            color = textColor
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            isAntiAlias = true
            letterSpacing = 0.02f // subtle letter-spacing
        }
        val messageMaxWidth = (finalWidth * 0.85f).toInt()
        val minMessageTop = finalWidth * 0.18f
        // The message band runs from 18% of the width down to just above the footer. On a 1000 px
        // card that is 180 to 1000 − (80 + 32) = 888, which gives availableHeight 708.
        val maxMessageBottom = finalHeight - ((finalWidth * 0.08f).toInt() + 32)
        val availableHeight = maxMessageBottom - minMessageTop
        // Dynamic text size: shrink until the message fits
        var messageTextSize = (finalWidth * 0.06f)
        var messageLayout: StaticLayout
        // Each pass rebuilds the layout at the current size and lowers the size by 2 only when the
        // layout is too tall. Starting at 6% of the width (60 on a 1000 px card), the loop stops
        // once the layout fits or the size is no longer above 26. The drawn layout is the last one
        // built, so a decrement from 28 to 26 exits with the layout built at 28.
        do {
            messagePaint.textSize = messageTextSize
            messageLayout = StaticLayout.Builder
                .obtain(message, 0, message.length, messagePaint, messageMaxWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setIncludePad(false)
                .setLineSpacing(10f, 1.3f)
                .setMaxLines(10) // allow up to 10 lines
                .build()
            if (messageLayout.height > availableHeight) {
                messageTextSize -= 2f
            }
        } while (messageLayout.height > availableHeight && messageTextSize > 26f)
        // The message box is 85% of the width and centered horizontally: x = (1000 − 850) / 2 = 75
        // on a 1000 px card.
        val messageX = (finalWidth - messageMaxWidth) / 2f
        // Vertically center the message
        val messageY = minMessageTop + (availableHeight - messageLayout.height) / 2f
        canvas.withTranslation(messageX, messageY) {
            messageLayout.draw(this)
        }
        // Draw app icon and name in bottom left
        val iconSize = (finalWidth * 0.05f).toInt()
        // Turns the icon resource into an iconSize square bitmap. A bitmap drawable is rescaled
        // only if its size differs; any other drawable is drawn into a new bitmap.
        val iconBitmap = context.getDrawable(R.drawable.small_icon)?.let { drawable ->
            when (drawable) {
                is BitmapDrawable -> {
                    val src = drawable.bitmap
                        ?: throw IllegalArgumentException("bitmap is null")
                    if (iconSize != src.width || iconSize != src.height) {
                        Bitmap.createScaledBitmap(src, iconSize, iconSize, true)
                    } else {
                        src
                    }
                }
                else -> {
                    // Saves the drawable's bounds and restores them after the temporary setBounds,
                    // so the drawable is left with its original bounds.
                    val savedBounds = drawable.bounds
                    val savedLeft = savedBounds.left
                    val savedTop = savedBounds.top
                    val savedRight = savedBounds.right
                    val savedBottom = savedBounds.bottom
                    Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888).also { bmp ->
                        drawable.setBounds(0, 0, iconSize, iconSize)
                        drawable.draw(Canvas(bmp))
                        drawable.setBounds(savedLeft, savedTop, savedRight, savedBottom)
                    }
                }
            }
        }
        // Tint the icon with the background color
        val tintedIcon = iconBitmap?.let { icon ->
            val tinted = createBitmap(icon.width, icon.height)
            val tintCanvas = Canvas(tinted)
            val tintPaint = Paint().apply {
                // SRC_IN keeps the icon's alpha but replaces its colors with bgColor, so the icon
                // appears as a background-colored silhouette on the textColorAlt circle.
                colorFilter = PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN)
                isAntiAlias = true
            }
            tintCanvas.drawBitmap(icon, 0f, 0f, tintPaint)
            tinted
        }
        // App name
        val appName = context.getString(R.string.app_name)
        val appNamePaint = TextPaint().apply {
            color = textColorAlt
            textSize = finalWidth * 0.03f
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            isAntiAlias = true
            letterSpacing = 0.01f // slight letter-spacing
        }

        // Radius of the circle behind the icon
        val baseIconRadius = iconSize * 0.55f
        
        // Circle in the bottom left corner
        val contactX = 32f + baseIconRadius
        // The circle sits 32 px from the left and bottom edges. Its radius is 55% of iconSize, so
        // the icon has a small margin inside it. For example, iconSize 50 gives radius 27.5 and
        // center (59.5, 940.5) on a 1000 px card.
        val circleY = finalHeight - 32 - baseIconRadius
        
        // Icon background circle
        val iconBgPaint = Paint().apply {
            color = textColorAlt
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        canvas.drawCircle(contactX, circleY, baseIconRadius , iconBgPaint)
        
        if (tintedIcon != null) {
            // Draw the pre-sized tintedIcon centered in the circle
            canvas.drawBitmap(
                tintedIcon,
                contactX - iconSize / 2f,
                circleY - iconSize / 2f,
                null
            )
        }
        // App name to the right of the circle, vertically centered on it
        val appNameX = 32f + baseIconRadius * 2f + 12f
        // drawText takes a baseline, so adding 30% of the text size to the circle's center line
        // roughly centers the text on the circle. For example, 940.5 + 9 = 949.5, with appNameX =
        // 32 + 55 + 12 = 99.
        val appNameY = finalHeight - 32f - baseIconRadius + appNamePaint.textSize * 0.3f
        
        // Draw app name
        canvas.drawText(appName, appNameX, appNameY, appNamePaint)

        return@withContext bitmap
    }
}
