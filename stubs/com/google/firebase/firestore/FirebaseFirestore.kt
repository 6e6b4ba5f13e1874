// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served here): a small in-memory document store behind the calls the app makes; nothing leaves the process.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID

/**
 * Documents live in one map from path ("users/u1/devices/d1") to their fields. Reads and writes
 * complete at once, on the caller's thread.
 */
class FirebaseFirestore private constructor() {
    private val documents = HashMap<String, Map<String, Any?>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath.trim('/'))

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
        source.setResult(null)
        return source.task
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


}

class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: Map<String, Any?>?) {
    val id: String get() = reference.id

    fun exists(): Boolean = fields != null

    /** The fields, or null when the document does not exist. */
    val data: Map<String, Any?>? get() = fields

    fun get(field: String): Any? = fields?.get(field)

}

class SetOptions private constructor(val merge: Boolean) {
    companion object {
        @JvmStatic
        fun merge(): SetOptions = SetOptions(true)
    }
}
