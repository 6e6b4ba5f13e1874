// kotlinx.serialization.UnknownFieldException
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package aj

internal typealias UnknownFieldException = kotlinx.serialization.UnknownFieldException
