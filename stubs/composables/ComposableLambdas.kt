// androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda under a made-up name (see lambdas/ComposableLambdas.kt).
package composables

typealias ComposableLambdas = lambdas.ComposableLambdas
