// app.core3.ca_2 -> androidx.compose.material3.Typography (the renamed type under an app package; its field letters are the extensions in x0/ca_2.kt)
package app.core3

typealias ca_2 = androidx.compose.material3.Typography
