// java.lang.StringBuilder + androidx.compose.ui.focus.FocusRequester (com.google.android.gms.measurement.internal.a_2: helpers R8 outlined from many classes)
package com.google.android.gms.measurement.internal

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester

object a_2 {
    /** prefix + value */
    @JvmStatic
    fun f(value: Int, prefix: String): String = prefix + value

    /** prefix + value + suffix */
    @JvmStatic
    fun g(value: Long, prefix: String, suffix: String): String = prefix + value + suffix

    /** builder.append(a).append(b).toString() */
    @JvmStatic
    fun l(builder: StringBuilder, a: Any?, b: Any?): String = builder.append(a).append(b).toString()

    /** A new FocusRequester, stored as the composer's remembered value at the current slot. */
    @JvmStatic
    fun t(composer: Composer): FocusRequester {
        val requester = FocusRequester()
        composer.updateRememberedValue(requester)
        return requester
    }
}
