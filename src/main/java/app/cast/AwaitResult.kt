package app.cast

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.dalratia.sender_sdk.DeviceConnectionState

/** The outcome of waiting for a receiver connection. */
enum class AwaitResult {
    Success,
    Failed,
    Timeout;

    companion object {
        @JvmField
        val TIMED_OUT: AwaitResult = Timeout

        /** [Success] under the name the connection-state mapper (PreferenceFlowMapper kind 4) emits. */
        @JvmField
        val CONNECTED: AwaitResult = Success

        /** [Failed] under the name the connection-state mapper emits. */
        @JvmField
        val FAILED: AwaitResult = Failed
    }
}

object ConnectionStateAwaiter {
    /**
     * Waits until [state] reports Connected (Success) or Disconnected (Failed), at most
     * [timeoutMs] (Timeout). The caller sets Connecting before connecting, so an old state is not read.
     */
    suspend fun awaitResult(state: StateFlow<DeviceConnectionState>, timeoutMs: Long): AwaitResult {
        val end = withTimeoutOrNull(timeoutMs) {
            state.first { it is DeviceConnectionState.Connected || it is DeviceConnectionState.Disconnected }
        } ?: return AwaitResult.Timeout
        return if (end is DeviceConnectionState.Connected) AwaitResult.Success else AwaitResult.Failed
    }
}
