// androidx.room.RoomOpenDelegate
package androidx.recyclerview.widget

typealias y_2 = androidx.room.RoomOpenDelegate
