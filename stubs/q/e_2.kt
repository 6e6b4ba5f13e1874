// androidx.collection.ArrayMap
package q

typealias e_2<K, V> = androidx.collection.ArrayMap<K, V>
