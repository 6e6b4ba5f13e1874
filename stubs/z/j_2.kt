// z.j_2 -> androidx.compose.foundation.interaction.PressInteraction
package z

typealias j_2 = androidx.compose.foundation.interaction.PressInteraction
