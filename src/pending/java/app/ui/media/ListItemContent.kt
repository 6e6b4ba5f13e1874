/*
 * Composes one list entry that hosts a horizontal row padded from the system insets. The row's
 * LazyRowContent is kept in the composer's remembered slot and rebuilt only when one of the
 * checked inputs differs. As a result, recompositions with equal inputs pass the same content
 * object to the row call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.media
import androidx.compose.runtime.c
import androidx.compose.runtime.e
import androidx.compose.runtime.k

import androidx.compose.runtime.j3
import androidx.compose.runtime.u_2
import b0.e1_2
import b0.m1_2
import b0.p2_2
import app.ui.DialogState
import app.cast.PlayerViewModel
import models.ItemCallbacks
import app.prefs.ArtistRef
import b0.a
import e2.a

/**
 * List item that shows [items] in a horizontal row padded by the system insets.
 */
class LazyRowItemContent(
    @JvmField val position: Int,
    @JvmField val callbacks: ItemCallbacks,
    @JvmField val expanded: j3,
    @JvmField val query: j3,
    @JvmField val insets: e2.a_2,
    @JvmField val playerViewModel: PlayerViewModel,
    @JvmField val songs: ArrayList<*>,
    @JvmField val items: List<*>,
    @JvmField val artist: ArtistRef,
    @JvmField val navController: k8.y_2,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val imageCache: n1.q_2,
    @JvmField val viewModel: DialogState,
    @JvmField val showHeader: Boolean,
    @JvmField val enabled: Boolean
) : (androidx.compose.foundation.lazy.LazyItemScope, u_2, Int) -> Unit {

    override fun invoke(itemScope: androidx.compose.foundation.lazy.LazyItemScope, composer: u_2, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val insetsCache = p2_2.w
            val systemInsets = b0.c_2.e(composer).g
            val sides = b0.d_2.h
            // The padding combines the system insets with b0.d_2.h. It is recomputed every time
            // the body executes and is not remembered.
            val padding: e1_2 = b0.d_2.k(m1_2(systemInsets, sides), composer)
            // Rebuild the row content whenever any captured value changed
            val invalid = composer.changedInstance(items) or
                composer.changed(showHeader) or
                composer.changed(position) or
                composer.changedInstance(songs) or
                composer.changedInstance(callbacks) or
                composer.changed(expanded) or
                composer.changed(query) or
                composer.changedInstance(insets) or
                composer.changed(viewModel) or
                composer.changedInstance(navController) or
                composer.changedInstance(scope) or
                composer.changed(enabled) or
                composer.changedInstance(playerViewModel) or
                composer.changedInstance(artist)
            var content = composer.rememberedValue()
            // The p_2.a sentinel marks a slot that has never been written. The first composition
            // therefore always builds the content, and later runs rebuild it only when `invalid`
            // is true.
            if (invalid || content == androidx.compose.runtime.p_2.a) {
                val rowContent = LazyRowContent(
                    position, callbacks, expanded, query, insets, playerViewModel, songs, items,
                    artist, navController, scope, imageCache, viewModel, showHeader, enabled
                )
                composer.updateRememberedValue(rowContent)
                content = rowContent
            }
            // The remembered value is cast back to the row-scope lambda type. The slot only ever
            // receives a LazyRowContent, which implements that type.
            nj.g_2.c(null, null, padding, null, null, null, false, null, content as (d0.i_2) -> Unit, composer, 0, 507)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
