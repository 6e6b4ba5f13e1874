/*
 * Draws the radio icon at the end of one option row. Given a composer and a change mask, it either
 * loads and draws a checked or unchecked radio drawable, or tells the composer to skip its group.
 * The dropdown lambdas build one instance per row, passing the currently selected enum as
 * checkedValue and the row's own enum as value. Since enum constants are distinct, at most one row
 * in a menu matches the selection and shows the checked drawable.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.player

import androidx.compose.runtime.u_2
import app.core3.Icon
import app.prefs.IconKt
import com.talvito.ellavan.R

// Draws a checked radio icon when value is the selected checkedValue, an unchecked one otherwise.
class RadioIconLambda(
    val checkedValue: Enum<*>,
    val value: Enum<*>,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {
    /**
     * o must be the composer and o1 a Number holding the change bits. Any other types throw
     * ClassCastException at the casts, before anything is loaded or drawn.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Each branch, the else included, runs the same statements, so caseIndex does not change
        // what is drawn. The dropdown passes 0 for MenuOption rows and 12 for ViewMode2 rows; 12
        // matches no listed case and runs the else branch.
        when (caseIndex) {
            0 -> {
                val composer = o as u_2
                // Converting through Number accepts an Int or any other numeric box. Only the low
                // two bits of the result are read below.
                val changed = (o1 as Number).toInt()
                // Skips drawing when the composer reports nothing changed
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Enums compare by identity, so the checked drawable is used only when both
                    // fields hold the same constant. With checkedValue = X and value = X it loads
                    // radio_button_checked; with value = Y it loads radio_button_unchecked.
                    Icon.draw(IconKt.loadPainter(if (checkedValue == value) R.drawable.radio_button_checked else R.drawable.radio_button_unchecked, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    // Taken when shouldExecute returns false, so in that pass no painter is loaded
                    // and no icon is drawn.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = o as u_2
                val changed = (o1 as Number).toInt()
                // Worked masks: changed = 2 gives (2 and 3) = 2, so the first argument is false
                // and the second 0. changed = 3 gives true and 1. changed = 0 gives true and 0.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Icon.draw(IconKt.loadPainter(if (checkedValue == value) R.drawable.radio_button_checked else R.drawable.radio_button_unchecked, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = o as u_2
                val changed = (o1 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Icon.draw(IconKt.loadPainter(if (checkedValue == value) R.drawable.radio_button_checked else R.drawable.radio_button_unchecked, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = o as u_2
                val changed = (o1 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The drawable id is picked before loadPainter runs, so each execution loads
                    // only one of the two radio resources.
                    Icon.draw(IconKt.loadPainter(if (checkedValue == value) R.drawable.radio_button_checked else R.drawable.radio_button_unchecked, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = o as u_2
                val changed = (o1 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Icon.draw(IconKt.loadPainter(if (checkedValue == value) R.drawable.radio_button_checked else R.drawable.radio_button_unchecked, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = o as u_2
                val changed = (o1 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Icon.draw(IconKt.loadPainter(if (checkedValue == value) R.drawable.radio_button_checked else R.drawable.radio_button_unchecked, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = o as u_2
                val changed = (o1 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The null, null and 0L arguments and the trailing 56 and 12 are the same in
                    // every branch. Only the painter varies, and it depends solely on checkedValue
                    // == value.
                    Icon.draw(IconKt.loadPainter(if (checkedValue == value) R.drawable.radio_button_checked else R.drawable.radio_button_unchecked, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = o as u_2
                val changed = (o1 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Icon.draw(IconKt.loadPainter(if (checkedValue == value) R.drawable.radio_button_checked else R.drawable.radio_button_unchecked, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = o as u_2
                val changed = (o1 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Icon.draw(IconKt.loadPainter(if (checkedValue == value) R.drawable.radio_button_checked else R.drawable.radio_button_unchecked, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = o as u_2
                val changed = (o1 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The fields are vals set at construction, so repeated invocations of one
                    // instance always pick the same drawable. Showing a different selection takes
                    // a new instance, which the dropdown builds on each loop pass.
                    Icon.draw(IconKt.loadPainter(if (checkedValue == value) R.drawable.radio_button_checked else R.drawable.radio_button_unchecked, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = o as u_2
                val changed = (o1 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Icon.draw(IconKt.loadPainter(if (checkedValue == value) R.drawable.radio_button_checked else R.drawable.radio_button_unchecked, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = o as u_2
                val changed = (o1 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Icon.draw(IconKt.loadPainter(if (checkedValue == value) R.drawable.radio_button_checked else R.drawable.radio_button_unchecked, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any caseIndex not listed above ends here, including 12 and negative values.
                val composer = o as u_2
                val changed = (o1 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Icon.draw(IconKt.loadPainter(if (checkedValue == value) R.drawable.radio_button_checked else R.drawable.radio_button_unchecked, composer, 0), null, null, 0L, composer, 56, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                // Every branch returns Unit, so a caller gets the same result whether the icon was
                // drawn or skipped.
                return Unit
            }
        }
    }
}
