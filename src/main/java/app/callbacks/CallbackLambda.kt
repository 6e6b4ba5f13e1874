package app.callbacks

/**
 * Missing from the first commit (an R8-merged lambda class; written from its callers): kind 8, the search field's clear
 * button (ComposeSwitchLambda kind 22), hands [second] to the callback [first]: `CallbackLambda(8, onQueryChange, false)`.
 */
@Suppress("UNCHECKED_CAST")
class CallbackLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    override fun invoke() = when (kind) {
        8 -> { (first as (Any?) -> Any?).invoke(second); Unit }
        else -> error("CallbackLambda kind $kind is not written")
    }
}
