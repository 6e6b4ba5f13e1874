// vi.k: a shrunk library factory not identified from its one use (app.player.LazyValueFactory kind 23 calls
// `vi.k.a(100)` lazily); a plain stand-in: a list with room for that many values. Nothing of the app reads it.
package vi

object k {
    @JvmStatic fun a(capacity: Int): Any = ArrayList<Any?>(capacity)
}
