package queue

import androidx.activity.result.PickVisualMediaRequest

/** Missing from the code, written from FilePickerLauncher kinds 5 and 6 (the edit menu's image picker): the picker's request. */
object QueueItemMapper {
    /** The media picker's default request (PickVisualMediaRequest's own default filter). */
    @JvmStatic
    fun defaultFilter(): PickVisualMediaRequest = PickVisualMediaRequest()
}
