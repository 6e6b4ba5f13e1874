// j0.q_2: a shrunk compose-foundation text singleton not identified from its one use (app.player.LazyValueFactory
// kind 26 touches `j0.q_2.a` and gives null); a plain stand-in so that the factory compiles.
package j0

object q_2 {
    @JvmField val a: Any = Any()
}
