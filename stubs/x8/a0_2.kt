// androidx.room.RoomDatabase: the base of the generated InternalDatabase_Impl, which overrides the shrunk names below.
package x8

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass

abstract class a0_2 : RoomDatabase() {
    /** createOpenDelegate */
    protected abstract fun f(): RoomOpenDelegate

    /** createInvalidationTracker */
    protected abstract fun e(): InvalidationTracker

    /** getRequiredAutoMigrationSpecClasses */
    protected abstract fun k(): Set<KClass<*>>

    /** getRequiredTypeConverterClasses */
    protected abstract fun l(): LinkedHashMap<KClass<*>, List<KClass<*>>>

    /** createAutoMigrations */
    protected abstract fun d(map: LinkedHashMap<KClass<*>, Any>): List<Any>

    final override fun createOpenDelegate(): RoomOpenDelegateMarker = f()

    final override fun createInvalidationTracker(): InvalidationTracker = e()

    @Suppress("UNCHECKED_CAST")
    final override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        k() as Set<KClass<out AutoMigrationSpec>>

    final override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = l()

    @Suppress("UNCHECKED_CAST")
    final override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = d(LinkedHashMap<KClass<*>, Any>(autoMigrationSpecs)) as List<Migration>

    /** Deletes the rows of every table the invalidation tracker follows. */
    override fun clearAllTables() {
        val tables = ArrayList<String>()
        query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')", null).use {
            while (it.moveToNext()) tables.add(it.getString(0))
        }
        performClear(true, *tables.toTypedArray())
    }

    /**
     * internalInitInvalidationTracker, for the open delegate that the generated code builds outside
     * this class (protected members are out of an extension's reach).
     */
    fun initInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = internalInitInvalidationTracker(connection)

    /** beginTransaction */
    fun c() = beginTransaction()

    /** setTransactionSuccessful */
    fun q() = setTransactionSuccessful()

    /** endTransaction */
    fun h() = endTransaction()

    /** suspendingTransactionId */
    val i: ThreadLocal<Int> get() = suspendingTransactionId
}
