// androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda under a made-up name (see lambdas/ComposableLambdas.kt).
package app.ui.library

typealias ComposableLambdas = lambdas.ComposableLambdas
