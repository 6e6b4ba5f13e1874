// androidx.navigation.NavType (k8.i0_2: j = StringType, h = BoolType)
package k8

import androidx.navigation.NavType

object i0_2 {
    @JvmField val j: NavType<String?> = NavType.StringType
    @JvmField val h: NavType<Boolean> = NavType.BoolType
}
