// androidx.compose.runtime.MutableState under a made-up name (app.input.LambdaDispatcher kind 1, the setter that
// MutableState.component2 hands out, writes its value).
package app.state

typealias ValueHolder<T> = androidx.compose.runtime.MutableState<T>
