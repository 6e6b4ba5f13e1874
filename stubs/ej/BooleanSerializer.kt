// kotlinx.serialization.internal.BooleanSerializer (internal in the library; reached as Boolean.serializer())
package ej

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object BooleanSerializer : KSerializer<Boolean> by Boolean.serializer()
