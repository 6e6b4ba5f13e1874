// Adapter for timber.log.Timber (Timber.Forest): b_2.a is the Forest, a(tag) is tag(tag).
package gk

import timber.log.Timber

class b_2 private constructor() {
    class Forest internal constructor() {
        fun a(tag: String): Timber.Tree = Timber.tag(tag)
    }

    companion object {
        @JvmField
        val a: Forest = Forest()
    }
}
