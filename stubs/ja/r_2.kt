// ja.r_2: a shrunk coil-compose singleton not identified from its one use (app.player.LazyValueFactory's last kind
// touches `ja.r_2.a` and gives `ja.b_2.a`); a plain stand-in so that the factory compiles.
package ja

object r_2 {
    @JvmField val a: Any = Any()
}
