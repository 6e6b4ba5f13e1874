@file:JvmName("ContentFilterConfigsKt")
package tasks

import com.talvito.ellavan.utils.ContentFilterConfig

/** True when the content filters are on (the "filters enabled" switch). */
fun ContentFilterConfig.isEnabled(): Boolean = filtersEnabled
