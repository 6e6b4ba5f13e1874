/*
 * Sends a request through a RequestSender and repeats it while configured checks ask for a retry.
 * Each attempt works on a fresh copy of the original ActionContext. A response is tested by
 * upstream and a thrown error by fallback, both only while attempts stay below the limit. Between
 * attempts it raises a retry event, asks onAttempt for a delay, waits through shouldRetry, and
 * then lets onRetry modify the next copy.
 */
package app.net

import app.call.ClientRequest
import app.call.ClientResult
import app.jobs.CompletionAction
import app.transport.PluginBuilder
import app.pipeline.RequestSender
import app.request.ActionContext
import app.response.ClientResponse
import app.session.legacy.RetryRecord

internal class RetryingSuspendLambda(
    private val upstream: (RetryCheckScope, ClientRequest, ClientResponse) -> Boolean,
    private val fallback: (RetryCheckScope, ActionContext, Throwable) -> Boolean,
    private val maxAttempts: Int,
    private val onAttempt: (DelayScope, Int) -> Long,
    private val onRetry: (RequestModifierScope, ActionContext) -> Unit,
    private val retryPolicy: PluginBuilder,
    private val shouldRetry: suspend (Long) -> Unit,
) : suspend (RequestSender, ActionContext) -> ClientResult {

    override suspend fun invoke(sender: RequestSender, request: ActionContext): ClientResult {
        val attributes = request.attributes

        // values stored on the request take precedence over the configured ones
        val upstream = attributes.getOrNull(ContentRepository.upstreamKey) ?: this.upstream
        val fallback = attributes.getOrNull(ContentRepository.fallbackKey) ?: this.fallback
        val max = attributes.getOrNull(ContentRepository.maxAttemptsKey) ?: maxAttempts
        val onAttempt = attributes.getOrNull(ContentRepository.onAttemptKey) ?: this.onAttempt
        val onRetry = attributes.getOrNull(ContentRepository.onRetryKey) ?: this.onRetry

        var attempt = 0
        var lastRetry: RetryRecord? = null
        while (true) {
            // A fresh copy per attempt keeps one attempt's changes, such as those from onRetry,
            // off the original request.
            val attemptContext = ActionContext()
            attemptContext.copyFrom(request)
            request.job.invokeOnCompletion(CompletionAction(attemptContext, 7))
            val retry = try {
                // only a repeated attempt gets its request modified
                if (lastRetry != null) {
                    onRetry(RequestModifierScope(), attemptContext)
                }
                val result = sender.executor.execute(attemptContext)
                // With max 3, the responses of attempts 0, 1 and 2 may trigger a retry, and the
                // fourth response is validated and returned whatever upstream says.
                if (attempt < max && upstream(RetryCheckScope(), result.request, result.response)) {
                    RetryRecord(attemptContext, ++attempt, result.response, null)
                } else {
                    ContentRepository.validateResponse(result.response)
                    return result
                }
            } catch (error: Throwable) {
                // An error is rethrown once the limit is reached or fallback declines, so the
                // caller sees the last failure.
                if (attempt >= max || !fallback(RetryCheckScope(), attemptContext, error)) {
                    throw error
                }
                RetryRecord(attemptContext, ++attempt, null, error)
            }

            retryPolicy.client.events.raise(ContentRepository.retryEvent)
            // attempt has already been incremented here, so the first delay is computed with 1.
            val waitTime = onAttempt(
                DelayScope(retry.request as ActionContext, retry.response as ClientResponse?),
                attempt,
            )
            shouldRetry(waitTime)
            lastRetry = retry
            ContentRepository.logger.trace("Retrying request " + request.url + " attempt: " + attempt)
        }
    }
}
