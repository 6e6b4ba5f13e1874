/*
 * Supplies a new `EncodingPluginConfig` on each call, with a single shared instance held in the
 * companion.
 */
package app.background

class ConfigFactory : () -> EncodingPluginConfig {
    override fun invoke() = EncodingPluginConfig()

    companion object {
        val factory = ConfigFactory()
    }
}
