// androidx.compose.runtime.RuntimeHelpers -> androidx.compose.runtime.RecomposeScopeImplKt / Updater (updateChangedFlags; set, setCompositeKeyHash, init of the lowered Layout's node; through v_2)
package androidx.compose.runtime

object RuntimeHelpers {
    @JvmStatic fun updateChangedFlags(flags: Int): Int = v_2.U(flags)

    /** Updater.set(value, block) */
    @JvmStatic fun set(block: Function2<*, *, *>, composer: Composer, value: Any?) = v_2.Q(block, composer, value)

    /** Updater.set(keyHash, setCompositeKeyHash) when inserting or the hash changed */
    @JvmStatic fun setCompositeKeyHash(composer: Composer, keyHash: Int, block: Function2<*, *, *>) = v_2.A(composer, keyHash, block)

    /** Updater.init(block) */
    @JvmStatic fun init(block: Function1<*, *>, composer: Composer) = v_2.M(block, composer)
}
