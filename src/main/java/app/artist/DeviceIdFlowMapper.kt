/*
 * Wraps a downstream FlowCollector and turns each Preferences value into data read under
 * DeviceIdGenerator.deviceIdKey before forwarding it, so it sits between a preferences flow and
 * its consumer.
 */
package app.artist

import androidx.datastore.preferences.core.Preferences
import com.talvito.ellavan.utils.DeviceIdGenerator
import kotlinx.coroutines.flow.FlowCollector

// Maps preferences to the stored device id (kind 0) or to whether one is stored.
class DeviceIdFlowMapper(
  private val upstream: FlowCollector<Any?>,
  private val deviceIdGenerator: DeviceIdGenerator,
  private val kind: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (this.kind) {
        0 ->
          {
            value as Preferences
            val field = this.deviceIdGenerator.deviceIdKey
            val result = value.get(field)
            this.upstream.emit(result)
            return Unit
          }
        else ->
          {
            value as Preferences
            val field = this.deviceIdGenerator.deviceIdKey
            val result = value.get(field)
            // Any kind other than 0 forwards a Boolean that is true when the key holds a value.
            this.upstream.emit(result != null)
            return Unit
          }
    }
  }
}
