/*
 * A function object that picks a value by kind: kind 0 casts the input to Artist and returns its
 * id, and any other kind converts a Number to Float, so FLOAT_RATIO and FLOAT_SCALE behave the
 * same. A null or mistyped input makes the cast throw.
 */
package app.library2

import app.db.entities.Artist

class ValueExtractor(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> (o as Artist).id
            1 -> (o as Number).toFloat()
            else -> (o as Number).toFloat()
        }
    }

    companion object {
        val ITEM_FIELD: ValueExtractor = ValueExtractor(0)
        val FLOAT_RATIO: ValueExtractor = ValueExtractor(1)
        val FLOAT_SCALE: ValueExtractor = ValueExtractor(2)
    }
}
