// Compose's snapshot state observer internals under made-up names (app.input.LambdaDispatcher kind 24 records a
// state read in the current scope's read map). Called members only.
package app.snapshot

/** The values a scope read, each with the token of the pass that last read it. */
class ReadCountMap : LinkedHashMap<Any?, Int>()

class StateObserver {
    val lock = Any()
    var currentMap: ScopeMap? = null

    class ScopeMap {
        var currentScope: Any? = null
        var currentToken: Int = 0
        var currentScopeReads: ReadCountMap? = null
        val scopeToValues = LinkedHashMap<Any, ReadCountMap>()
        /** Scopes by the values they read. */
        val valueToScopes = LinkedHashMap<Any?, MutableSet<Any>>()

        fun recordRead(value: Any?, token: Int, scope: Any, reads: ReadCountMap) {
            if (reads.put(value, token) == null) valueToScopes.getOrPut(value) { LinkedHashSet() }.add(scope)
        }
    }
}
