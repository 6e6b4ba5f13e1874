// z.g_2 -> androidx.compose.foundation.interaction.FocusInteraction.Unfocus
package z

typealias g_2 = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
