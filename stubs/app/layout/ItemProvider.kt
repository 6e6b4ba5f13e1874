// A lazy layout's item provider under a made-up name (app.input.LambdaDispatcher kind 15 asks it for an index).
package app.layout

fun interface ItemProvider {
    fun itemAt(index: Int): Any?
}
