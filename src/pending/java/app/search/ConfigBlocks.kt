/*
 * Bundles many small callbacks into one function object, and its kind picks the behaviour: key
 * builders for list items, input validators, history clearers, and configuration steps for an HTTP
 * client, its JSON encoder and its content-encoding and decoding plugins. Configuration kinds
 * create further instances of the same class, so kind 18 wires kinds 19, 20 and 21 together. Most
 * kinds cast the argument to the type their kind expects and fail on any other type.
 */
package app.search

import androidx.datastore.core.CorruptionException
import app.background.AcceptHeaderInterceptor
import app.background.AcceptHeaderPlugin
import app.background.BackgroundTask
import app.background.EncodingPluginConfig
import app.background.PluginPhases
import app.database.migration.AppDatabase
import app.db.entities.Artist
import app.db.entities.ArtistEntity
import dispatch.DecoderInterceptor
import dispatch.DecoderResponseHook
import dispatch.DispatchRegistry
import dispatch.HttpClientPlugin
import app.json.EncoderOptions
import app.lazylist.AlbumIntRange
import app.lazylist.LazyListHost
import app.net.PluginInstaller
import app.net.RequestBuilder
import app.options.ToggleOption
import app.paging.ArtistEntry
import app.playback.HttpClientBuilder
import app.serial.JsonFactory
import app.transport.PluginBuilder
import app.transport.PluginHooks
import app.ui.DownloadItem
import app.ui.SongRef
import app.util.ContentInstaller
import app.util.IntParsing
import app.util.NumericStrings
import app.util.StringUtils
import app.util.UrlBuilder
import com.google.firebase.sessions.FirebaseSessionsComponent
import java.util.Arrays

class ConfigBlocks(
    val kind: Int,
) : Function1<Any?, Any?> {
    // Always selects the no-op handler; the given arguments are not kept
    constructor(kind: Int, host: LazyListHost) : this(27)

    override fun invoke(value: Any?) = when (kind) {
        0 -> "history_" + (value as ArtistEntity).id
        1 -> "suggestion_" + (value as String)
        2 -> "item_" + (value as DownloadItem).id
        // Formats one byte as two lowercase hex digits, for example 10 as 0a and -1 as ff.
        3 -> String.format("%02x", *Arrays.copyOf(arrayOf(value as Byte), 1))
        4 -> (value as ArtistEntry).id
        5 -> (value as ArtistEntry).id
        6 -> (value as SongRef).id
        7 -> (value as SongRef).id
        8 -> (value as Artist).id
        9 -> (value as Artist).id
        10 -> {
            val s = value as String
            // True only for a non-empty string whose parsed cookies include a SAPISID entry.
            s.length > 0 && io.ktor.network.sockets.CookieParser.parse(s).containsKey("SAPISID")
        }
        11 -> {
            val (option, enabled) = value as Pair<ToggleOption, Boolean>
            // For example, an enabled option with key k gives k:true.
            option.key + ":" + enabled
        }
        12 -> {
            val (option, _) = value as Pair<ToggleOption, Boolean>
            option.key
        }
        13 -> {
            val v = value as String
            val numVal = try {
                if (NumericStrings.isFloat(v)) {
                    v.toFloat()
                } else {
                    null
                }
            } catch (e: NumberFormatException) {
                null
            }
            // Values above 1.5 are read as percentages
            val coerced = numVal?.let { if (it > 1.5f) it / 100f else it }
            // Worked values: 95 becomes 0.95 and passes, 50 becomes 0.5 and passes, 1.3 stays as
            // it is and fails, 150 becomes 1.5 and fails, and text that is not a float fails.
            coerced != null && coerced >= 0.5f && coerced <= 1.2f
        }
        14 -> Unit
        // Zero, negative numbers and unparseable text all give false.
        15 -> IntParsing.parseInt(value as String)?.let { it > 0 } ?: false
        16 -> {
            val db = value as AppDatabase
            db.clearSearchHistory()
            Unit
        }
        17 -> {
            val db = value as AppDatabase
            db.clearListenHistory()
            Unit
        }
        18 -> {
            val builder = value as HttpClientBuilder
            // Installs content negotiation configured by kind 19 and request defaults configured
            // by kind 20, and sets expectSuccess.
            builder.install(HttpClientPlugin.negotiation, ConfigBlocks(19))
            PluginInstaller.configureRequests(builder, ConfigBlocks(20))
            builder.expectSuccess = true
            Unit
        }
        19 -> {
            val registry = value as DispatchRegistry
            // Registers JSON whose encoder options come from kind 21, which makes it lenient and
            // ignores unknown keys.
            ContentInstaller.register(registry, JsonFactory.create(ConfigBlocks(21)))
            Unit
        }
        20 -> {
            val configure = value as RequestBuilder
            // Every request built by this client gets this base address.
            UrlBuilder.setBase(configure.url, "https://lrclib.net")
            Unit
        }
        21 -> {
            val options = value as EncoderOptions
            options.isLenient = true
            options.ignoreUnknownKeys = true
            Unit
        }
        22 -> {
            val builder = value as PluginBuilder
            val config = builder.pluginConfig as EncodingPluginConfig
            val encodingSet = config.encoders
            val qualityMap = config.qualityValues
            val client = config.mode
            val acceptValue = buildString {
                encodingSet.delegate.values.forEach { encoder ->
                    if (isNotEmpty()) {
                        append(',')
                    }
                    append(encoder.name)

                    val quality = qualityMap[encoder.name]
                    if (quality != null) {
                        // A quality outside 0 to 1, such as 1.5, throws IllegalStateException and
                        // stops the plugin setup.
                        check(quality in 0f..1f) { "Invalid quality value: $quality for encoder: $encoder" }
                        append(";q=${StringUtils.truncate(5, quality.toString())}")
                    }
                }
            }

            // The header text, the encoder set and the mode are shared by three hooks: one for
            // sending requests, one for encoding request bodies and one for decoding responses.
            builder.on(
                PluginHooks.sendingRequest,
                AcceptHeaderPlugin(
                    client,
                    acceptValue,
                    null,
                ),
            )
            builder.on(
                PluginPhases.encodingRequest,
                AcceptHeaderInterceptor(
                    client,
                    builder,
                    encodingSet,
                    null,
                ),
            )
            builder.on(PluginPhases.decodingResponse, BackgroundTask(client, encodingSet, null, 0))
            Unit
        }
        23 -> FirebaseSessionsComponent.MainModule.Companion.handleCorruption(value as CorruptionException)
        24 -> false
        25 -> true
        26 -> {
            val (s, e) = value as List<Number>
            // The list needs at least two numbers or the destructuring throws; later elements are
            // ignored, and each number is converted with toInt.
            AlbumIntRange(s.toInt(), e.toInt())
        }
        27 -> Unit
        28 -> {
            val options = value as EncoderOptions
            // Unlike kind 21, this leaves lenient parsing unchanged.
            options.ignoreUnknownKeys = true
            Unit
        }
        else -> {
            // Any kind outside 0 to 28 lands here and installs decoders for the request and
            // response body transforms, built from the registry's registrations and ignored types.
            val builder = value as PluginBuilder
            val registry = builder.pluginConfig as DispatchRegistry
            val registrations = registry.registrations
            val ignoredTypes = registry.ignoredTypes
            builder.on(
                PluginHooks.transformingRequestBody,
                DecoderInterceptor(
                    builder,
                    registrations,
                    ignoredTypes,
                    null,
                ),
            )
            builder.on(
                PluginHooks.transformingResponseBody,
                DecoderResponseHook(
                    builder,
                    registrations,
                    ignoredTypes,
                    null,
                ),
            )
            Unit
        }
    }
}
