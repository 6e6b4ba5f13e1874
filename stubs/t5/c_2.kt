// androidx.lifecycle.viewmodel.CreationExtras (t5.c_2)
package t5

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
