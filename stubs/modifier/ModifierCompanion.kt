// modifier.ModifierCompanion -> p1.ModifierCompanion (androidx.compose.ui.Modifier.Companion under another made-up package)
package modifier

typealias ModifierCompanion = p1.ModifierCompanion
