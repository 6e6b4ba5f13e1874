// z.n_2 -> androidx.compose.foundation.interaction.PressInteraction.Press
package z

typealias n_2 = androidx.compose.foundation.interaction.PressInteraction.Press
