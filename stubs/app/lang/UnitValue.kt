// app.lang.UnitValue -> kotlin.Unit (INSTANCE: the Unit value)
package app.lang

object UnitValue {
    @JvmField val INSTANCE: Unit = Unit
}
