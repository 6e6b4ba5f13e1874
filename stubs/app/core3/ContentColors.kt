// app.core3.ContentColors -> material3's switch tokens (SwitchTokens.TrackOutlineWidth, 2.dp as a float): the one member
// LabeledButtonContent's switch colours read (and do not use further)
package app.core3

object ContentColors {
    @JvmField val BlackColor: Float = 2f
}
