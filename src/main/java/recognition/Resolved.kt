/*
 * Wraps a matched song as one kind of ResolveResult.
 */
package recognition

import models.SongItem

internal data class Resolved(val song: SongItem) : ResolveResult
