// kotlinx.serialization.builtins.ListSerializer (R8 merged the collection serializers into one class with a kind int; 0 = ArrayList)
package ej

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@Suppress("UNCHECKED_CAST", "ClassName")
class d_2(element: KSerializer<*>, kind: Int) : KSerializer<List<Any?>> by ListSerializer(element as KSerializer<Any?>)
