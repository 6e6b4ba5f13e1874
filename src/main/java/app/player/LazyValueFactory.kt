/*
 * Builds one of many values chosen by an integer kind, so a single invokable class can serve as
 * the initializer for many lazily created values. Constructing kinds include Compose mutable
 * states with set starting values, Ktor CIO HTTP clients with different configs, and list
 * serializers. Other kinds return a Firestore instance, a random integer, the text of a cached
 * remote config file, reflective SQLite method handles, or fields held elsewhere. Only invoke
 * reads kind, and any number without its own branch falls to the else branch.
 */
package app.player

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.compose.runtime.mutableStateOf
import com.google.firebase.firestore.FirebaseFirestore
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.dalratia.sender_sdk.CastContext
import java.io.File
import java.lang.reflect.Method
import java.util.LinkedHashMap
import kotlin.random.Random
import app.cipher.CipherConfig
import app.holders.MediaPlayerHolder
import app.net.apiClientConfig
import app.simpmusic.SimpMusicItemSerializer
import app.status.SavedStatusSort
import app.status.StatusFilter
import app.corpus.SubsetShardSerializer
import app.sync.subsetClientConfig
import app.time.TimeZoneHolder
import n3.a

class LazyValueFactory(val kind:Int): () -> Any? {
    /**
     * Ignores the holder argument and always fixes kind 23.
     */
    constructor(mediaPlayerHolder: MediaPlayerHolder) : this(23)
    override fun invoke(): Any? {
        when (kind) {
            0 -> return mutableStateOf(StatusFilter.ALL)
            1 -> return mutableStateOf(SavedStatusSort.RECENT_SAVED)
            2 -> return mutableStateOf(null)
            3 -> return mutableStateOf("")
            4 -> return HttpClient(CIO, apiClientConfig)
            5 -> return ListSerializer(SimpMusicItemSerializer)
            6 -> return fj.w_2.b
            7 -> return fj.s_2.b
            8 -> return fj.q_2.b
            9 -> return fj.v_2.b
            10 -> return fj.f_2.b
            11 -> return gf.k.a
            12 -> return LinkedHashMap<Any?, Any?>()
            // nextInt(2147418112) yields 0..2147418111, so adding 65536 gives 65536..2147483647;
            // the top value is exactly Int.MAX_VALUE, so the sum never overflows.
            13 -> return Random.nextInt(2147418112) + 65536
            14 -> return ListSerializer(SubsetShardSerializer)
            // Kinds 15 and 16 produce the same list-of-strings serializer.
            15 -> return ListSerializer(String.serializer())
            16 -> return ListSerializer(String.serializer())
            17 -> return FirebaseFirestore.getInstance()
            18 -> return HttpClient(CIO, subsetClientConfig)
            // Yields null when no context is set or when configs_remote.json is absent. Creating
            // the cipher_cache directory along the way is a side effect even when no file is read.
            19 ->
                return CipherConfig.context?.let { context ->
                    File(context.filesDir, "cipher_cache").also { if (!it.exists()) it.mkdirs() }
                }?.let { dir ->
                    File(dir, "configs_remote.json").takeIf { it.exists() }
                }?.let { it.readText() }
            20 ->
                return runCatching {
                    // runCatching turns any reflection failure, such as a missing method, into
                    // null, and isAccessible is set so the handle can be invoked even if it is not
                    // public.
                    SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                        .apply { isAccessible = true }
                }.getOrNull()
            // Yields null unless the held value is a Method whose return type declares
            // beginTransaction taking (int, SQLiteTransactionListener, int, CancellationSignal).
            21 ->
                return runCatching {
                    (i9.b_2.c.value as? Method)?.returnType
                        ?.getDeclaredMethod(
                            "beginTransaction",
                            Int::class.javaPrimitiveType,
                            SQLiteTransactionListener::class.java,
                            Int::class.javaPrimitiveType,
                            CancellationSignal::class.java
                        )
                }.getOrNull()
            22 -> return CastContext()
            23 -> return vi.k.a(100)
            // The zone is read but discarded; the returned value is the current epoch time in
            // milliseconds.
            24 -> return TimeZoneHolder.zone.let { System.currentTimeMillis() }
            25 -> return w1.r0_2(w1.a0_2.c(1308617531))
            26 -> return j0.q_2.a.let { null }
            // Kinds 27 and 28 make the identical call.
            27 -> return n3.j_2(0L)
            28 -> return n3.j_2(0L)
            else -> return ja.r_2.a.let { ja.b_2.a }
        }
    }
}
