// androidx.room.InvalidationTracker
package tracking

typealias TableChangeTracker = androidx.room.InvalidationTracker
