// androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda under a made-up name (see lambdas/ComposableLambdas.kt).
package runtime

typealias ComposableLambdas = lambdas.ComposableLambdas
