// q2.u0_2 -> androidx.compose.ui.platform.UriHandler
package q2

typealias u0_2 = androidx.compose.ui.platform.UriHandler
