/*
 * A sealed, serializable root for the values a PersistQueue's queueType holds.
 */
package com.talvito.ellavan.models

import java.io.Serializable

sealed class QueueType : Serializable
