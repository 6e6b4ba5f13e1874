// z.f_2 -> androidx.compose.foundation.interaction.FocusInteraction.Focus
package z

typealias f_2 = androidx.compose.foundation.interaction.FocusInteraction.Focus
