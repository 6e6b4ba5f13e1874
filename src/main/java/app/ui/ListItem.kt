package app.ui

import androidx.compose.runtime.Composable

/**
 * One entry of a menu list or options row (DetailComponents.MenuList / showItemList / optionsRow): icon, title,
 * optional subtitle and the action a tap runs. Slots are kept as given (a @Composable lambda, or a lowered
 * ComposableLambda from a singleton holder) and drawn through [Slot].
 */
class ListItem private constructor(
    val icon: Any?,
    val title: Any?,
    val subtitle: Any?,
    val onClick: (() -> Unit)?,
    val enabled: Boolean,
) {
    constructor(
        icon: (@Composable () -> Unit)? = null,
        title: @Composable () -> Unit,
        subtitle: (@Composable () -> Unit)? = null,
        onClick: (() -> Unit)? = null,
    ) : this(icon, title, subtitle, onClick, true)

    /** The form whose callers name the tap `action`. */
    constructor(icon: Any?, title: Any?, action: () -> Unit) :
        this(icon, title, null, action, true)

    /** The lowered form: slots as the holders' lambda objects and the default mask (bit 2 set: no subtitle). */
    @Suppress("UNCHECKED_CAST")
    constructor(icon: Any?, title: Any?, subtitle: Any?, onClick: Function0<*>?, mask: Int) :
        this(icon, title, if (mask and 4 != 0) null else subtitle, onClick?.let { f -> { (f as Function0<Any?>).invoke(); Unit } }, true)
}
