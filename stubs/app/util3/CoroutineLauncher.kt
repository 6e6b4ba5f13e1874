// kotlinx.coroutines.BuildersKt (launch) under a made-up name (see coroutines/CoroutineLauncher.kt).
package app.util3

typealias CoroutineLauncher = coroutines.CoroutineLauncher
