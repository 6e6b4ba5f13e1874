// app.ui2.k5_2: the app's app.ui2.TabItem (NavItem) under its renamed name (d = route), as the drawer names it.
package app.ui2

typealias k5_2 = TabItem

val TabItem.d: String get() = route
