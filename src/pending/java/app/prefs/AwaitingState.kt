/*
 * Records a pending load as an AwaitingStatus: which Direction and at what index.
 */
package app.prefs

import app.paging.Direction

data class Awaiting(val direction: Direction, val index: Int) : AwaitingStatus
