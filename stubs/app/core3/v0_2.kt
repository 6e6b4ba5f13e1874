// app.core3.v0_2 -> androidx.compose.material3.ColorScheme (the renamed type under an app package; its field letters are the extensions in x0/v0_2.kt)
package app.core3

typealias v0_2 = androidx.compose.material3.ColorScheme
