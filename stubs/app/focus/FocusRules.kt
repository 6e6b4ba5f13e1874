// app.focus.FocusRules -> androidx.compose.ui.focus.FocusProperties (setNext/setPrevious = the next/previous properties)
package app.focus

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

typealias FocusRules = FocusProperties

/** `next = target`; no target is the default order (FocusRequester.Default). */
fun FocusProperties.setNext(target: FocusRequester?) { next = target ?: FocusRequester.Default }

/** `previous = target`; no target is the default order (FocusRequester.Default). */
fun FocusProperties.setPrevious(target: FocusRequester?) { previous = target ?: FocusRequester.Default }
