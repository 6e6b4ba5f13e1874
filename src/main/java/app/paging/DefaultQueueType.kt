package app.paging

import com.talvito.ellavan.models.ListQueueType
import com.talvito.ellavan.models.QueueType

/** The queue type of a saved queue that does not say otherwise: a plain list. */
val DefaultQueueType: QueueType = ListQueueType
