/*
 * Carries the block that ContinuationLambda case 0 runs on a fresh DefaultRequestBuilder for each
 * request, along with a plugin definition and an attribute key named DefaultRequest.
 */
package app.net

import typeinfo.TypeInfo
import util.AttributeKey
import kotlin.reflect.typeOf

public class DefaultRequestPlugin(@JvmField public val configure: (DefaultRequestBuilder) -> Unit) {
    public companion object Plugin {
        @JvmField
        public val definition: PluginDefinition = PluginDefinition(6)

        @JvmField
        public val key = AttributeKey(
            "DefaultRequest",
            TypeInfo(
                DefaultRequestPlugin::class,
                try {
                    // If reflection fails here, the TypeInfo receives null instead of a type.
                    typeOf<DefaultRequestPlugin>()
                } catch (e: Throwable) {
                    null
                }
            )
        )
    }
}
