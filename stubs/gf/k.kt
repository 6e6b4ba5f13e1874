// gf.k: a shrunk library singleton not identified from its one use (app.player.LazyValueFactory kind 11 hands out
// `gf.k.a` lazily); a plain stand-in so that the factory compiles: nothing of the app reads the value.
package gf

object k {
    @JvmField val a: Any = Any()
}
