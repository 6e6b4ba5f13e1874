// androidx.collection.ArrayMap (Room's relation maps in the generated DAO code)
package q

typealias e_2<K, V> = androidx.collection.ArrayMap<K, V>
