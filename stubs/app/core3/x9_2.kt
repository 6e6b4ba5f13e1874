// app.core3.x9_2 -> androidx.compose.material3.TopAppBarColors
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.core3

typealias x9_2 = androidx.compose.material3.TopAppBarColors
