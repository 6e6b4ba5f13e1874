package screens

/** What a click target runs when clicked (ComposeBlock kind 6). */
typealias ClickAction = () -> Unit
