// kotlinx.coroutines.BuildersKt (launch) under a made-up name (see coroutines/CoroutineLauncher.kt).
package app.coroutines

typealias CoroutineLauncher = coroutines.CoroutineLauncher
