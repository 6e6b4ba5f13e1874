// j1.ComposableLambda -> androidx.compose.runtime.internal.ComposableLambdaImpl (Kotlin callers build it as ComposableLambda(block, tracked, key): the shrunk argument order of j1.g_2)
package j1

typealias ComposableLambda = g_2
