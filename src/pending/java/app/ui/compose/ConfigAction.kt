/*
 * Applies one captured string to its argument. Mode 0 stores it, converted by
 * DataUtils.toValueList, under ConfigKeys.PRIMARY in a ConfigBuilder; any other mode passes it
 * with a z_2 to x_2.c.
 */
package app.ui.compose

import app.config.ConfigBuilder
import app.config.ConfigKeys
import app.data.DataUtils
import x2.x_2
import x2.z_2

internal class ConfigAction(
    private val value: String,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> (arg as ConfigBuilder).properties.put(ConfigKeys.PRIMARY, DataUtils.toValueList(value))
            else -> x_2.c(arg as z_2, value)
        }
    }
}
