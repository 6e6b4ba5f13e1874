/*
 * CastStateCollector turns changes in cast-related inputs into Unit emissions on refreshTrigger,
 * with variant choosing what is watched. Variant 0 watches six inputs together, 1 watches only the
 * connection state and 2 only the stream URL. These three suspend until their flows complete or
 * are cancelled. Any other variant emits once and returns.
 */
package app.cast

import kotlinx.coroutines.flow.combine

class CastStateCollector(
    private val variant: Int,
    private val controller: PlaybackController,
) {
    suspend operator fun invoke() {
        when (variant) {
            0 -> {
                val service = controller.service
                // combine emits once every input has produced a value and again whenever any of
                // them changes; the packed lists and pairs are discarded, since only the fact of a
                // change triggers an emission.
                combine(
                    combine(
                        service.queue,
                        service.castManager.connectionState,
                        controller.streamUrl,
                        controller.settings.data,
                        combine(service.currentMediaMetadata, controller.autoplayEnabled) { metadata, autoplay ->
                            metadata to autoplay
                        },
                    ) { queue, connectionState, url, settings, current ->
                        listOf(queue, connectionState, url, settings, current)
                    },
                    service.playerState,
                ) { castInputs, playerState ->
                    castInputs to playerState
                }.collect {
                    controller.refreshTrigger.emit(Unit)
                }
            }

            1 -> {
                controller.service.castManager.connectionState.collect {
                    controller.refreshTrigger.emit(Unit)
                }
            }

            2 -> {
                controller.streamUrl.collect {
                    controller.refreshTrigger.emit(Unit)
                }
            }

            else -> {
                // A single emission with no flow collection, so this variant returns as soon as
                // emit completes.
                controller.refreshTrigger.emit(Unit)
            }
        }
    }
}
