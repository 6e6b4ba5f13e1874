// kotlinx.serialization.internal.PluginHelperInterfacesKt (b = EMPTY_SERIALIZER_ARRAY)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ej

import kotlinx.serialization.KSerializer

@Suppress("ClassName")
object d1_2 {
    @JvmField
    val b: Array<KSerializer<*>> = kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
}
