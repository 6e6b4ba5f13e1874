// n3.m_2 -> androidx.compose.ui.unit.LayoutDirection
package n3

typealias m_2 = androidx.compose.ui.unit.LayoutDirection
