/*
 * Builds the entries of a sort dropdown menu. The Int `variant` picks which sort enum to list, and
 * each constant of that enum becomes one menu entry with a label lambda, a click handler and a
 * radio icon lambda. The label and icon builders get the branch index plus one as their tag, and
 * the click handler gets the branch index itself, so all three pieces of an entry are built for
 * the same branch. It runs as a composable lambda: when the change bits allow skipping, the
 * composer keeps the entries it emitted before.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.media
import androidx.compose.runtime.d

import androidx.compose.runtime.d1_2
import androidx.compose.runtime.u_2
import app.settings.ArtistSortOrder
import constants.DefaultSortMode
import app.settings.SortMode as ItemSortKey
import app.settings.PlaylistSortOrder
import app.settings.SortMode as SortField
import app.settings.SortMode
import app.settings.SortOrder
import app.player.DropdownItemLambda
import app.player.RadioIconLambda
import b0.a

/**
 * Content of a sort dropdown menu: one item per option of the enum picked by [variant],
 * with a radio icon marking [selected].
 */
class DropdownMenuItems(
    @JvmField val variant: Int,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val expandedState: d1_2,
    @JvmField val selected: Enum<*>
) : (b0.b0_2, u_2, Int) -> Unit {

    /**
     * Chooses the enum by `variant`: 0 lists SortOrder, 2 ArtistSortOrder and 4 PlaylistSortOrder.
     * Values 1, 3 and 5 to 9 list SortMode, because SortField and ItemSortKey are import aliases
     * of SortMode. Any other value, including negatives and 10 or more, lists DefaultSortMode.
     * Entries appear in the order that `values()` returns, which is the enum's declaration order.
     */
    override fun invoke(scope: b0.b0_2, composer: u_2, changed: Int) {
        when (variant) {
            0 -> {
                // Skip test, repeated unchanged in every branch. With changed = 0x10, the mask
                // gives 16, so the first argument is false and the composer may skip. With changed
                // = 0x11, the mask gives 17, so the body runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // One entry per SortOrder constant. The click handler captures this constant
                    // together with onSelect and expandedState, and the icon lambda is built from
                    // `selected` and the same constant.
                    for (option in SortOrder.values()) {
                        // Every branch makes this call with the same shape and the same Int
                        // literals; only the option and the branch tags differ. A change to the
                        // entry layout therefore has to be repeated in all eleven branches.
                        x0.d_2.b(
                            j1.h_2.d(-1513543881, DropdownItemLambda(option, 1), composer),
                            SortOptionClick(0, onSelect, expandedState, option),
                            null,
                            j1.h_2.d(795238971, RadioIconLambda(selected, option, 1), composer),
                            false, null, null, composer, 24582, 492
                        )
                    }
                } else {
                    // Nothing relevant changed, so the entries emitted on the previous run are
                    // kept rather than rebuilt.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // SortField is an import alias of SortMode, so this branch lists the same
                    // constants as branch 3 and branches 5 to 9. It differs from them only in
                    // label/icon tag 2 and click variant 1.
                    for (field in SortField.values()) {
                        x0.d_2.b(
                            j1.h_2.d(-1513543881, DropdownItemLambda(field, 2), composer),
                            SortOptionClick(1, onSelect, expandedState, field),
                            null,
                            j1.h_2.d(795238971, RadioIconLambda(selected, field, 2), composer),
                            false, null, null, composer, 24582, 492
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    for (order in ArtistSortOrder.values()) {
                        x0.d_2.b(
                            j1.h_2.d(-1513543881, DropdownItemLambda(order, 3), composer),
                            SortOptionClick(2, onSelect, expandedState, order),
                            null,
                            j1.h_2.d(795238971, RadioIconLambda(selected, order, 3), composer),
                            false, null, null, composer, 24582, 492
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // ItemSortKey is also SortMode; label/icon tag 4 and click variant 3 are what
                    // set this branch apart.
                    for (key in ItemSortKey.values()) {
                        x0.d_2.b(
                            j1.h_2.d(-1513543881, DropdownItemLambda(key, 4), composer),
                            SortOptionClick(3, onSelect, expandedState, key),
                            null,
                            j1.h_2.d(795238971, RadioIconLambda(selected, key, 4), composer),
                            false, null, null, composer, 24582, 492
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    for (order in PlaylistSortOrder.values()) {
                        x0.d_2.b(
                            j1.h_2.d(-1513543881, DropdownItemLambda(order, 5), composer),
                            SortOptionClick(4, onSelect, expandedState, order),
                            null,
                            j1.h_2.d(795238971, RadioIconLambda(selected, order, 5), composer),
                            false, null, null, composer, 24582, 492
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Branches 5 through 9 all iterate SortMode. Their label/icon tags run from 6
                    // to 10 and their click variants from 5 to 9; those tags are the only
                    // difference between them.
                    for (mode in SortMode.values()) {
                        x0.d_2.b(
                            j1.h_2.d(-1513543881, DropdownItemLambda(mode, 6), composer),
                            SortOptionClick(5, onSelect, expandedState, mode),
                            null,
                            j1.h_2.d(795238971, RadioIconLambda(selected, mode, 6), composer),
                            false, null, null, composer, 24582, 492
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    for (mode in SortMode.values()) {
                        x0.d_2.b(
                            j1.h_2.d(-1513543881, DropdownItemLambda(mode, 7), composer),
                            SortOptionClick(6, onSelect, expandedState, mode),
                            null,
                            j1.h_2.d(795238971, RadioIconLambda(selected, mode, 7), composer),
                            false, null, null, composer, 24582, 492
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    for (mode in SortMode.values()) {
                        x0.d_2.b(
                            j1.h_2.d(-1513543881, DropdownItemLambda(mode, 8), composer),
                            SortOptionClick(7, onSelect, expandedState, mode),
                            null,
                            j1.h_2.d(795238971, RadioIconLambda(selected, mode, 8), composer),
                            false, null, null, composer, 24582, 492
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    for (mode in SortMode.values()) {
                        x0.d_2.b(
                            j1.h_2.d(-1513543881, DropdownItemLambda(mode, 9), composer),
                            SortOptionClick(8, onSelect, expandedState, mode),
                            null,
                            j1.h_2.d(795238971, RadioIconLambda(selected, mode, 9), composer),
                            false, null, null, composer, 24582, 492
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    for (mode in SortMode.values()) {
                        x0.d_2.b(
                            j1.h_2.d(-1513543881, DropdownItemLambda(mode, 10), composer),
                            SortOptionClick(9, onSelect, expandedState, mode),
                            null,
                            j1.h_2.d(795238971, RadioIconLambda(selected, mode, 10), composer),
                            false, null, null, composer, 24582, 492
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Fallback for every variant outside 0..9. It lists DefaultSortMode with
                    // label/icon tag 11 and click variant 10, so an unexpected variant still
                    // produces a menu instead of failing.
                    for (mode in DefaultSortMode.values()) {
                        x0.d_2.b(
                            j1.h_2.d(-1513543881, DropdownItemLambda(mode, 11), composer),
                            SortOptionClick(10, onSelect, expandedState, mode),
                            null,
                            j1.h_2.d(795238971, RadioIconLambda(selected, mode, 11), composer),
                            false, null, null, composer, 24582, 492
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
