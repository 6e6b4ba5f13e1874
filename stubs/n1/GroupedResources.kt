// n1.GroupedResources -> androidx.compose.ui.res.stringResource inside a replace group (R8 outline, as n1.r_2.e)
package n1

import androidx.compose.runtime.Composer

object GroupedResources {
    /** startReplaceGroup(key); stringResource(id); then the group's end (`p(isNode)`). */
    @JvmStatic fun groupedString(composer: Composer, key: Int, id: Int, inner: Composer, isNode: Boolean): String =
        r_2.e(composer, key, id, inner, isNode)
}
