// z5.a1_2 -> androidx.media3.common.Timeline.Window (a = uid)
package z5

import androidx.media3.common.Timeline

typealias a1_2 = Timeline.Window

/** The window's uid (PlayerActionLambdas kind 26: a queue row's key). */
val Timeline.Window.a: Any get() = uid
