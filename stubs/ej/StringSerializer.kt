// kotlinx.serialization.internal.StringSerializer (internal in the library; reached as String.serializer())
package ej

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object StringSerializer : KSerializer<String> by String.serializer()
