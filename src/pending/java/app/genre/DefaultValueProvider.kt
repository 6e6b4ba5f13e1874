/*
 * Returns a value chosen by an integer kind on each call, so one zero-argument function type can
 * serve many call sites. Kinds 0 to 8 give list serializers, and the other kinds give HTTP
 * clients, Compose state, a JSON message, screen objects, Unit or null. Any kind outside 0 to 28
 * throws IllegalStateException.
 */
package app.genre

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.ui.ScreenController
import app.ui.ScreenStateHolder
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.OkHttpClient
import org.dalratia.sender_sdk.UniffiLib

// Shared factory for many small lambdas; kind selects which value is produced.
public class DefaultValueProvider(
  private val kind: Int,
): () -> Any? {

  override fun invoke(): Any? {
    return when (kind) {
      // List element serializers of the response classes.
      0 -> ListSerializer(PodcastShowSerializer)
      1 -> ListSerializer(PodcastEpisodeSerializer)
      2 -> ListSerializer(PodcastEpisodeSerializer)
      3 -> ListSerializer(TrackSerializer)
      4 -> ListSerializer(StationEntrySerializer)
      5 -> ListSerializer(EllavanStationSerializer)
      6 -> ListSerializer(TrackSerializer)
      7 -> ListSerializer(TrackSerializer)
      8 -> ListSerializer(ArtistSerializer)
      // Composition locals without a default value.
      9 -> null
      10 -> null
      11 -> OkHttpClient()
      12 -> {
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        builder.a(15L, unit)
        builder.e(45L, unit)
        // A new client is built from the configured builder, so each call returns a separate
        // client.
        OkHttpClient(builder)
      }
      13 -> UniffiLib.Companion.a()
      14 -> UniffiLib.Companion.b()
      15 -> null
      16 -> {
        // The time is read when invoke runs, so each message carries the current time, and
        // LinkedHashMap keeps "type" ahead of "t".
        val currentTimeMillis = System.currentTimeMillis()
        val map = LinkedHashMap<String, JsonElement>()
        map["type"] = JsonPrimitive("open")
        map["t"] = JsonPrimitive(currentTimeMillis)
        JsonObject(map)
      }
      17 -> null
      18 -> ScreenStateHolder()
      19 -> ScreenController()
      // Each state kind creates a fresh mutable state, so two calls never return the same holder.
      20 -> mutableStateOf(false)
      21 -> mutableStateOf(false)
      22 -> Unit
      23 -> mutableIntStateOf(0)
      24 -> mutableIntStateOf(0)
      25 -> mutableLongStateOf(0L)
      26 -> mutableStateOf(false)
      27 -> mutableStateOf(true)
      28 -> mutableStateOf(false)
      else -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
    }
  }
}
