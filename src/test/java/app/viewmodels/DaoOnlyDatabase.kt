package app.viewmodels

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import app.database.DatabaseDao
import app.db.entities.RecognitionHistoryEntity
import com.talvito.ellavan.db.InternalDatabase
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The library database for tests while the generated Room implementation (InternalDatabase_Impl and its DAO)
 * is not in the build: an [InternalDatabase] whose DAO keeps in memory what the recognition path writes
 * (rows passed to `insert`, `recognition_history` with its ids and newest-first order, `delete`), and whose
 * transactions run the block directly. Any other DAO call fails the test.
 */
class DaoOnlyDatabase : InternalDatabase() {
    /** Every row passed to a DAO `insert`, in order. */
    val inserted = ArrayList<Any>()
    val history = MutableStateFlow<List<RecognitionHistoryEntity>>(emptyList())
    private var nextId = 1L

    private val dao = Proxy.newProxyInstance(DatabaseDao::class.java.classLoader, arrayOf(DatabaseDao::class.java)) { _, method, args ->
        val arg = args?.singleOrNull()
        when {
            method.name == "insert" && arg is RecognitionHistoryEntity -> {
                history.value = listOf(arg.copy(id = nextId++)) + history.value
                Unit
            }
            method.name == "insert" && arg != null -> {
                inserted.add(arg)
                if (method.returnType == Long::class.javaPrimitiveType) 1L else Unit
            }
            method.name == "delete" && arg is RecognitionHistoryEntity -> {
                history.value = history.value.filter { it.id != arg.id }
                Unit
            }
            method.name == "recognitionHistory" -> history
            method.name == "toString" -> "DaoOnlyDatabase.dao"
            method.name == "hashCode" -> System.identityHashCode(this)
            method.name == "equals" -> args?.get(0) === this
            else -> throw UnsupportedOperationException("DAO call ${method.name} is not kept by the test database")
        }
    } as DatabaseDao

    override fun dao(): DatabaseDao = dao

    override fun <V> runInTransaction(body: Callable<V>): V = body.call()

    override fun runInTransaction(body: Runnable) = body.run()

    override fun f(): RoomOpenDelegate = throw UnsupportedOperationException("not opened")

    override fun e(): InvalidationTracker = throw UnsupportedOperationException("not opened")

    override fun k(): Set<KClass<*>> = emptySet()

    override fun l(): LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()

    override fun d(map: LinkedHashMap<KClass<*>, Any>): List<Any> = emptyList()
}
