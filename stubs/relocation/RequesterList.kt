// relocation.RequesterList -> androidx.compose.foundation.relocation.BringIntoViewRequester (bringIntoView(rect) as it is)
package relocation

typealias RequesterList = androidx.compose.foundation.relocation.BringIntoViewRequester
