// f0.v_2 -> androidx.compose.foundation.pager.PagerScope (a pager page's receiver)
package f0

import androidx.compose.foundation.pager.PagerScope

typealias v_2 = PagerScope
