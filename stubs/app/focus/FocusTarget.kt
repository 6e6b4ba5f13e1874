// app.focus.FocusTarget -> androidx.compose.ui.focus.FocusRequester (FocusTarget.Default = FocusRequester.Default)
package app.focus

import androidx.compose.ui.focus.FocusRequester

typealias FocusTarget = FocusRequester
