/*
 * Holds a mutable entries list and a companion exposing a plugin definition and an attribute key
 * named HttpSend, whose TypeInfo falls back to null when typeOf throws.
 */
package app.net

import typeinfo.TypeInfo
import util.AttributeKey
import kotlin.reflect.typeOf

public class HttpSendPlugin {
    @JvmField
    public val entries: ArrayList<Any?> = ArrayList()

    public companion object Plugin {
        @JvmField
        public val definition: PluginDefinition = PluginDefinition(8)

        @JvmField
        public val key = AttributeKey(
            "HttpSend",
            TypeInfo(
                HttpSendPlugin::class,
                try {
                    typeOf<HttpSendPlugin>()
                } catch (e: Throwable) {
                    null
                }
            )
        )
    }
}
