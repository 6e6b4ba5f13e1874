package app.core4

/** MainScreenContent names the drawer sheet (TopBarContent: width-limited sheet around the account drawer) so. */
typealias DrawerContent = TopBarContent
