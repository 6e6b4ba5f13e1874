// kotlinx.serialization.internal.GeneratedSerializer
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package ej

typealias GeneratedSerializer<T> = kotlinx.serialization.internal.GeneratedSerializer<T>
