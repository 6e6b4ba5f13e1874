// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served here): a small in-memory document store behind the calls the app makes; nothing leaves the process.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Documents live in one map from path ("users/u1/devices/d1") to their fields. Writes complete at
 * once; snapshot listeners hear the current state when added and every later write of their
 * document, on the writer's thread.
 */
class FirebaseFirestore private constructor() {
    private val documents = HashMap<String, Map<String, Any?>>()
    private val listeners = HashMap<String, CopyOnWriteArrayList<EventListener<DocumentSnapshot>>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath.trim('/'))

    fun document(documentPath: String): DocumentReference = DocumentReference(this, documentPath.trim('/'))

    internal fun read(path: String): DocumentSnapshot =
        DocumentSnapshot(DocumentReference(this, path), synchronized(documents) { documents[path] })

    internal fun write(path: String, change: (Map<String, Any?>?) -> Map<String, Any?>?): Task<Void?> {
        val source = TaskCompletionSource<Void?>()
        try {
            synchronized(documents) {
                val next = change(documents[path])
                if (next == null) documents.remove(path) else documents[path] = LinkedHashMap(next)
            }
        } catch (e: Exception) {
            source.setException(e)
            return source.task
        }
        val snapshot = read(path)
        listeners[path]?.forEach { it.onEvent(snapshot, null) }
        source.setResult(null)
        return source.task
    }

    internal fun listen(path: String, listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        val list = synchronized(listeners) { listeners.getOrPut(path) { CopyOnWriteArrayList() } }
        list.add(listener)
        listener.onEvent(read(path), null)
        return ListenerRegistration { list.remove(listener) }
    }

    /** Paths of the documents directly inside a collection. */
    internal fun childrenOf(collectionPath: String): List<String> = synchronized(documents) {
        documents.keys.filter { it.startsWith("$collectionPath/") && it.indexOf('/', collectionPath.length + 1) < 0 }.sorted()
    }

    /** For tests: forgets every document. */
    fun clearForTest() = synchronized(documents) { documents.clear() }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

class CollectionReference internal constructor(private val store: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun document(documentPath: String): DocumentReference = DocumentReference(store, "$path/${documentPath.trim('/')}")

    /** Adds a document under a new random id. */
    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        val reference = document(UUID.randomUUID().toString().replace("-", "").take(20))
        val source = TaskCompletionSource<DocumentReference>()
        reference.set(data).addOnCompleteListener { task ->
            task.exception?.let { source.setException(it) } ?: source.setResult(reference)
        }
        return source.task
    }

    /** Every document of the collection. */
    fun get(): Task<QuerySnapshot> {
        val source = TaskCompletionSource<QuerySnapshot>()
        source.setResult(QuerySnapshot(store.childrenOf(path).map { store.read(it) }))
        return source.task
    }
}

class DocumentReference internal constructor(private val store: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference = CollectionReference(store, "$path/${collectionPath.trim('/')}")

    fun get(): Task<DocumentSnapshot> {
        val source = TaskCompletionSource<DocumentSnapshot>()
        source.setResult(store.read(path))
        return source.task
    }

    /** Replaces the document. */
    fun set(data: Map<String, Any?>): Task<Void?> = store.write(path) { data }

    /** With [SetOptions.merge], only the given fields are replaced. */
    fun set(data: Map<String, Any?>, options: SetOptions): Task<Void?> =
        store.write(path) { old -> if (options.merge && old != null) old + data else data }

    /** Changes fields of an existing document; fails when there is none, as Firestore does. */
    fun update(data: Map<String, Any?>): Task<Void?> = store.write(path) { old ->
        old?.plus(data) ?: throw FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
    }

    fun delete(): Task<Void?> = store.write(path) { null }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration = store.listen(path, listener)
}

class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: Map<String, Any?>?) {
    val id: String get() = reference.id

    fun exists(): Boolean = fields != null

    /** The fields, or null when the document does not exist. */
    val data: Map<String, Any?>? get() = fields

    fun get(field: String): Any? = fields?.get(field)

    fun getString(field: String): String? = fields?.get(field) as? String

    fun getBoolean(field: String): Boolean? = fields?.get(field) as? Boolean

    fun getLong(field: String): Long? = (fields?.get(field) as? Number)?.toLong()
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    fun isEmpty(): Boolean = documents.isEmpty()
}

class SetOptions private constructor(val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge(): SetOptions = SetOptions(true)
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    enum class Code { NOT_FOUND, PERMISSION_DENIED, UNAVAILABLE }
}
