// ui.ModifierCompanion -> p1.ModifierCompanion (androidx.compose.ui.Modifier.Companion under another made-up package)
package ui

typealias ModifierCompanion = p1.ModifierCompanion
