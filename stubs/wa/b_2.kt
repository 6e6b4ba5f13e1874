// coil3.request.CachePolicy (wa.b_2)
package wa

typealias b_2 = coil3.request.CachePolicy
