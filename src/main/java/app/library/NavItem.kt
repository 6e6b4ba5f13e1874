package app.library

/** The name the bottom bar (ComposeContentLambda kind 13) uses for a tab: [app.ui2.TabItem]. */
typealias NavItem = app.ui2.TabItem
