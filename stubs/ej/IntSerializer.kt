// kotlinx.serialization.internal.IntSerializer (internal in the library; reached as Int.serializer())
package ej

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object IntSerializer : KSerializer<Int> by Int.serializer()
