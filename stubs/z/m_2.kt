// z.m_2 -> androidx.compose.foundation.interaction.PressInteraction.Release
package z

typealias m_2 = androidx.compose.foundation.interaction.PressInteraction.Release
