// androidx.compose.runtime.ScopeUpdateScope: what endRestartGroup() returns; `d = block` is updateScope(block).
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.runtime

typealias v1_2 = ScopeUpdateScope

/** Write-only: `scope.d = block` hands block to updateScope (the restart of the group); reading gives null. */
var ScopeUpdateScope.d: Function2<*, *, *>?
    get() = null
    set(block) { if (block != null) updateScope(block as (Composer, Int) -> Unit) }
