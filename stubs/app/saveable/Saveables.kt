// Compose's saveable internals under made-up names (app.input.LambdaDispatcher kinds 19 and 20): the holder of a
// registry whose write scope decides what can be saved, and a saver of one value. Called members only.
package app.saveable

import app.input.WriteScope

class SaveableRegistry(var writeScope: WriteScope? = null)

fun interface ValueSaver {
    fun save(value: Any): Any?
}
