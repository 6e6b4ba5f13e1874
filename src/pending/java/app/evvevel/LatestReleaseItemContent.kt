@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.evvevel

import androidx.compose.runtime.u_2
import androidx.glance.appwidget.protobuf.c1_2

import b0.b2_2

import com.talvito.ellavan.evvevel.LatestRelease
import b0.a

/**
 * Content of a YouTube grid item ([layoutKind] 0) or list item that shows [release].
 */
class LatestReleaseItemContent(
    val release: LatestRelease,
    val layoutKind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val scope = first as b2_2
        val composer = second as u_2
        var changed = third as Int
        when (layoutKind) {
            0 -> {
                // Grid item: record whether the scope changed unless the caller already did.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // 0x13 masks the scope bits plus bit 16; the value 18 means nothing changed, so
                // the content may be skipped.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Only the scope's change bits (0xe) are passed on to the child call.
                    c1_2.b(scope, release, composer, changed and 0xe)
                } else {
                    // Called when the body is skipped.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // List item: same change tracking as the grid item.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    c1_2.b(scope, release, composer, changed and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
