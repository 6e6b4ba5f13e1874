package tasks

import com.talvito.ellavan.net.NetConfig
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * The document store's read (Firestore's REST form, missing from the code; `WhitelistRepository` calls it):
 * `GET https://firestore.example/v1/documents/<collection>[/<key>]` through the app's network setting (NetConfig),
 * the documents of [collection] ([key] names one of them; an empty key asks for all), answered as
 * `{"documents":[{"name", "fields":{...}}]}`. [parse] turns them into the result, which may be null (the caller's
 * Result then holds null). A failed request throws (IOException for an error status).
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> ListBuilder.cachedFetch(collection: String, key: () -> String, parse: (StoreDocuments) -> T?): T =
    withContext(Dispatchers.IO) {
        val name = key()
        val conn = URL(NetConfig.url("$STORE_URL/$collection" + if (name.isEmpty()) "" else "/$name")).openConnection() as HttpURLConnection
        conn.connectTimeout = 10000
        conn.readTimeout = 10000
        val text = try { conn.inputStream.use { it.reader().readText() } } finally { conn.disconnect() }
        val documents = (Json.parseToJsonElement(text) as JsonObject)["documents"] as? JsonArray ?: JsonArray(emptyList())
        parse(StoreDocuments(documents.mapIndexed { i, doc -> StoreDocument(((doc as JsonObject)["fields"] as? JsonObject) ?: JsonObject(emptyMap()), i, documents.size) })) as T
    }

const val STORE_URL = "https://firestore.example/v1/documents"

/** A read's documents, in the store's order. One document's values are reached on the list itself ([get], [metadata]). */
class StoreDocuments(documents: List<StoreDocument>) : List<StoreDocument> by documents {
    /** The first document's field [name] (a one-document read). */
    operator fun get(name: String): StoreValue? = firstOrNull()?.get(name)

    /** The first document's whole-number fields, as Long. */
    val metadata: Map<String, Long>
        get() = firstOrNull()?.fields.orEmpty().mapNotNull { (k, v) -> (v as? JsonPrimitive)?.takeIf { !it.isString }?.longOrNull?.let { k to it } }.toMap()
}

/** One document: its [fields] as JSON, and where it stands in its read ([index] of [count]). */
class StoreDocument(val fields: JsonObject, val index: Int, val count: Int) {
    /** Field [name] in its text form, under "value"; null when the document has no such field. */
    operator fun get(name: String): StoreValue? =
        fields[name]?.let { StoreValue(if (it is JsonNull) null else mapOf("value" to ((it as? JsonPrimitive)?.content ?: it.toString()))) }
}

/** A field's value as text (`value["value"]`), null for a null field. */
class StoreValue(val value: Map<String, String>?)
