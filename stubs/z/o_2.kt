// z.o_2 -> androidx.compose.foundation.interaction.PressInteraction.Cancel
package z

typealias o_2 = androidx.compose.foundation.interaction.PressInteraction.Cancel
