// androidx.compose.runtime: Updater, SnapshotStateKt, EffectsKt, CompositionLocalKt, RecomposeScopeImplKt (the shrinker merged their statics into v_2).
@file:Suppress("UNCHECKED_CAST", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Static helpers of the Compose runtime under their shrunk names, with the call sites' parameter shapes
 * (the composer where the lowered caller put it; defaults masks kept). Real composables are run as a
 * composable lambda cast to (Composer, Int) -> Unit and invoked with the caller's composer.
 */
object v_2 {
    private fun run(composer: Composer, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit).invoke(composer, 0)

    /** updateChangedFlags(flags): the changed bits a restart lambda hands to its function again. */
    @JvmStatic fun U(flags: Int): Int = updateChangedFlags(flags)
    @JvmStatic fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)

    /** Updater.set(value, block) on the node being emitted (inline Layout). */
    @JvmStatic fun Q(block: Function2<*, *, *>, composer: Composer, value: Any?) =
        Updater<Any?>(composer).set(value, block as Any?.(Any?) -> Unit)

    /** Updater.set(compositeKeyHash, SetCompositeKeyHash) (inline Layout). */
    @JvmStatic fun A(composer: Composer, keyHash: Int, block: Function2<*, *, *>) =
        Updater<Any?>(composer).set(keyHash, block as Any?.(Int) -> Unit)

    /** Updater.init(block): runs block on the node only when it was just created. */
    @JvmStatic fun M(block: Function1<*, *>, composer: Composer) =
        Updater<Any?>(composer).init(block as Any?.() -> Unit)

    /** mutableStateOf(value) with the structural equality policy. */
    @JvmStatic fun H(value: Any?): MutableState<Any?> = mutableStateOf(value)
    /** mutableStateOf(value, policy). */
    @JvmStatic fun G(value: Any?, policy: SnapshotMutationPolicy<*>): MutableState<Any?> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>)
    @JvmStatic fun D(value: Float): MutableFloatState = mutableFloatStateOf(value)
    @JvmStatic fun E(value: Int): MutableIntState = mutableIntStateOf(value)
    @JvmStatic fun F(value: Long): MutableLongState = mutableLongStateOf(value)

    /** derivedStateOf(calculation). */
    @JvmStatic fun t(calculation: Function0<*>): State<Any?> = derivedStateOf(calculation as () -> Any?)
    /** snapshotFlow(block). */
    @JvmStatic fun R(block: Function0<*>): Flow<Any?> = snapshotFlow(block as () -> Any?)

    /** CompositionLocalMap.get(local): a local read from a map taken with currentCompositionLocalMap. */
    @JvmStatic fun L(map: CompositionLocalMap, local: CompositionLocal<*>): Any? = map.get(local)

    /** The scope rememberCoroutineScope() remembers: cancelled when it leaves the composition. */
    @JvmStatic fun r(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    /** LaunchedEffect(key1, block). */
    @JvmStatic fun g(block: Function2<*, *, *>, composer: Composer, key1: Any?) =
        run(composer) { LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit) }
    /** LaunchedEffect(key1, key2, block). */
    @JvmStatic fun i(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) =
        run(composer) { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }
    /** LaunchedEffect(key1, key2, key3, block). */
    @JvmStatic fun h(key1: Any?, key2: Any?, key3: Any?, block: Function2<*, *, *>, composer: Composer) =
        run(composer) { LaunchedEffect(key1, key2, key3, block as suspend CoroutineScope.() -> Unit) }
    /** LaunchedEffect(*keys, block). */
    @JvmStatic fun j(keys: Array<*>, block: Function2<*, *, *>, composer: Composer) =
        run(composer) { LaunchedEffect(*keys, block = block as suspend CoroutineScope.() -> Unit) }

    /** DisposableEffect(key1, effect). */
    @JvmStatic fun c(key1: Any?, effect: Function1<*, *>, composer: Composer) =
        run(composer) { DisposableEffect(key1, effect as DisposableEffectScope.() -> DisposableEffectResult) }
    /** DisposableEffect(key1, key2, effect). */
    @JvmStatic fun d(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: Composer) =
        run(composer) { DisposableEffect(key1, key2, effect as DisposableEffectScope.() -> DisposableEffectResult) }

    /** StateFlow.collectAsState() (the state produceState keeps, a MutableState). */
    @JvmStatic fun p(flow: StateFlow<*>, composer: Composer): MutableState<Any?> {
        var state: State<Any?>? = null
        run(composer) { state = (flow as StateFlow<Any?>).collectAsState() }
        return state as MutableState<Any?>
    }

    /** Flow.collectAsState(initial, context) (the state produceState keeps, a MutableState); defaults bit 2 = no context given. */
    @JvmStatic fun o(flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): MutableState<Any?> {
        var state: State<Any?>? = null
        val ctx = if (defaults and 2 != 0 || context == null) EmptyCoroutineContext else context
        run(composer) { state = (flow as Flow<Any?>).collectAsState(initial, ctx) }
        return state as MutableState<Any?>
    }
    @JvmStatic fun collectAsState(flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): MutableState<Any?> =
        o(flow, initial, context, composer, changed, defaults)

    /** produceState(initial, key1, producer) (the remembered MutableState it hands back). */
    @JvmStatic fun J(initial: Any?, key1: Any?, producer: Function2<*, *, *>, composer: Composer, changed: Int): MutableState<Any?> {
        var state: State<Any?>? = null
        run(composer) { state = produceState(initial, key1, producer as suspend ProduceStateScope<Any?>.() -> Unit) }
        return state as MutableState<Any?>
    }

    /** rememberUpdatedState(value) (the remembered MutableState it hands back). */
    @JvmStatic fun O(value: Any?, composer: Composer): MutableState<Any?> {
        var state: State<Any?>? = null
        run(composer) { state = rememberUpdatedState(value) }
        return state as MutableState<Any?>
    }

    /** CompositionLocalProvider(value, content). */
    @JvmStatic fun a(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        run(composer) { CompositionLocalProvider(value, content as @Composable () -> Unit) }
    /** CompositionLocalProvider(*values, content). */
    @JvmStatic fun b(values: Array<out ProvidedValue<*>>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        run(composer) { CompositionLocalProvider(*values, content = content as @Composable () -> Unit) }
    /** list.toMutableStateList() (a Saver's restore of a snapshot list). */
    @JvmStatic fun T(items: Collection<*>): androidx.compose.runtime.snapshots.SnapshotStateList<Any?> =
        (items as Collection<Any?>).toMutableStateList()
}
