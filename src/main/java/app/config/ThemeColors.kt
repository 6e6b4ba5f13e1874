package app.config

/**
 * Written from its caller (SelectionContent: the bottom bar's height is TOP_INSET plus the bar's extra height, the
 * same sum OffsetModifierLambda forms as offset + fullHeight): the tabs' bar height in dp, Material 3's
 * NavigationBar height.
 */
object ThemeColors {
    const val TOP_INSET = 80f
}
