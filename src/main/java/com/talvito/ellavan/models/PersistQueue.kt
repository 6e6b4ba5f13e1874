/*
 * A java.io.Serializable snapshot of a play queue: its items, the current item index and the
 * playback position.
 */
package com.talvito.ellavan.models

import java.io.Serializable
import app.paging.DefaultQueueType
import app.paging.MediaMetadata

/**
 * When not given, queueType falls back to DefaultQueueType and queueData to null.
 */
data class PersistQueue(
    val title: String?,
    val items: List<MediaMetadata>,
    val mediaItemIndex: Int,
    val position: Long,
    val queueType: QueueType = DefaultQueueType,
    val queueData: QueueData? = null,
) : Serializable
