// app.core3.ThemeColors -> app.config.ThemeColors (the same constants under another package; fullHeight = TOP_INSET)
package app.core3

typealias ThemeColors = app.config.ThemeColors

/** The tabs' bar height in dp, as OffsetModifierLambda names it. */
val app.config.ThemeColors.fullHeight: Float get() = app.config.ThemeColors.TOP_INSET
