package app.picker

/**
 * Missing from the code: the receiver of ComposeSwitchLambda kind 3's `showSongPickerDialog(player, onDismiss)`
 * (app.dialogs), the entry that saves the player's queue as a new playlist; no member of it is called.
 */
class SongPickerItem
