// androidx.compose.runtime.Composer: the shrunk name u_2 of the composer and its shrunk members, as extensions.
@file:Suppress("unused", "NOTHING_TO_INLINE")
@file:OptIn(InternalComposeApi::class)

package androidx.compose.runtime

/** The composer a lowered composable receives. */
typealias u_2 = Composer

/** shouldExecute(parametersChanged, flags), arguments in the shrunk call's order: S(flags, parametersChanged). */
inline fun Composer.S(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** inserting: true while the composer builds new groups (a node is created rather than reused). */
inline val Composer.S: Boolean get() = inserting

/** compoundKeyHash: the hash of the current group's key path (lowered Layout calls hand it to the node). */
inline val Composer.T: Int get() = compoundKeyHash

inline fun Composer.V() = skipToGroupEnd()
inline fun Composer.P(): Any? = rememberedValue()
inline fun Composer.n0(value: Any?) = updateRememberedValue(value)
inline fun Composer.c0(key: Int) = startReplaceGroup(key)

/** end(isNode): closes a node (endNode) or a group (endReplaceGroup; the composer ends every kind of group alike). */
inline fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

inline fun Composer.f(value: Any?): Boolean = changed(value)
inline fun Composer.h(value: Any?): Boolean = changedInstance(value)
inline fun Composer.g(value: Boolean): Boolean = changed(value)
inline fun Composer.c(value: Float): Boolean = changed(value)
inline fun Composer.d(value: Int): Boolean = changed(value)
inline fun Composer.e(value: Long): Boolean = changed(value)

inline fun <T> Composer.j(key: CompositionLocal<T>): T = consume(key)
inline fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

inline fun Composer.g0() = startReusableNode()
@Suppress("UNCHECKED_CAST")
fun Composer.k(factory: Function0<*>) = createNode(factory as () -> Any?)
inline fun Composer.q0() = useNode()

inline fun Composer.e0(key: Int): Composer = startRestartGroup(key)
inline fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

inline fun Composer.X() = startDefaults()
inline fun Composer.q() = endDefaults()
inline fun Composer.B(): Boolean = defaultsInvalid
inline fun Composer.E(): Boolean = skipping
