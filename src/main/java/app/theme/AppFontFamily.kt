package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.talvito.ellavan.R

/**
 * The app's font under the name the screens use: Heebo, the bold file drawn for the normal and medium weights and
 * the extra-bold file for bold, as `ThemeTypography.fontFamily` lists them (that Java file stays in src/pending:
 * its `new TextStyle(...)` calls use R8's shortened constructor, which the real TextStyle lacks).
 */
val AppFontFamily: FontFamily = FontFamily(
    Font(R.font.heebo_bold, FontWeight.Normal),
    Font(R.font.heebo_bold, FontWeight.Medium),
    Font(R.font.heebo_extrabold, FontWeight.Bold),
)
