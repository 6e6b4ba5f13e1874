package app.ui

/**
 * A composable slot's content that can be swapped in place: ComposeBlock kind 2 runs whatever [content] holds now
 * (a composable lambda invoked with the composer and its changed flags).
 */
class ContentHolder(var content: Function2<Any?, Any?, Any?>)
