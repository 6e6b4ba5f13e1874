/*
 * Installs an interceptor into one of two pipelines, chosen by `stage`. Stage 0 adds an
 * after-render phase to the request pipeline right after rendering and intercepts it with a
 * three-argument block. Stage 1 intercepts the receive pipeline at its state phase with a
 * two-argument block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.background

import app.hooks.PluginHook
import app.http.HttpPipelinePhase
import app.net.ChainedSuspendAction
import app.net.RenderInterceptor
import app.playback.PlaybackController
import app.request.RequestPhases
import app.util3.Offset
import kotlin.coroutines.jvm.internal.SuspendLambda

class PluginPhases(
    val stage: Int,
) : PluginHook {
    companion object {
        val requestStage = PluginPhases(0)
        val afterRenderEvent = Offset("AfterRender", 1)
        val responseStage = PluginPhases(1)
    }

    override fun send(
        client: PlaybackController,
        lambda: SuspendLambda,
    ) {
        when (stage) {
            0 -> {
                val block = lambda as Function3<Any?, Any?, Any?, Any?>
                val pipeline = client.requestPipeline
                // The after-render phase runs right after the request body has been rendered
                pipeline.insertPhaseAfter(RequestPhases.RENDER, afterRenderEvent)
                // The block is wrapped in a `RenderInterceptor` so it runs as the phase's
                // interceptor.
                pipeline.intercept(afterRenderEvent, RenderInterceptor(block, null, 3))
            }
            else -> {
                val block = lambda as Function2<Any?, Any?, Any?>
                // The receive hook expects a two-argument block; a lambda of any other shape fails
                // the cast.
                client.receivePipeline.intercept(HttpPipelinePhase.STATE, ChainedSuspendAction(block, null, 1))
            }
        }
    }
}
