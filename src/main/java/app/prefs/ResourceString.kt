package app.prefs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A string resource in a composable (missing from the code, written from its call in app.ui2.ScreenSectionsKt). */
@Composable
fun resourceString(id: Int): String = stringResource(id)
