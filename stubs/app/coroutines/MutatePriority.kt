// app.coroutines.MutatePriority -> androidx.compose.foundation.MutatePriority
package app.coroutines

typealias MutatePriority = androidx.compose.foundation.MutatePriority
