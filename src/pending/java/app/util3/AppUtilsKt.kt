/*
 * Top-level helpers for parsing URL expiry times, converting dimensions, checking JSON serializer
 * formats, awaiting Guava futures from coroutines, running Room database work, saving bitmaps and
 * starting a download service. The Room helpers form one chain: performBlocking enters a coroutine
 * and calls performSuspending, which picks a dispatch context through getCoroutineContext before
 * handing a connection to the caller's block. dropFtsSyncTriggers and readViewInfo work directly
 * on an SQLiteConnection and use execSQL or prepared statements. Failures are handled differently
 * per helper: some are swallowed (remote calls, service start), and others are rethrown as
 * unwrapped causes or SQLException.
 */
package app.util3

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.database.SQLException
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.os.RemoteException
import android.provider.MediaStore
import android.view.View
import android.widget.RemoteViews

import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import androidx.fragment.app.y_2
import androidx.media3.session.p_2
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.room.util.ViewInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteQuery

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.Uninterruptibles

import com.talvito.ellavan.playback.MediaStoreDownloadService

import compat.BundleApi34

import io.ktor.network.util.Timeout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

import logging.Logger2

import provider.DatabaseProvider
import provider.ProviderBuilder
import provider.ProviderOptions
import provider.SecurityApi

import androidx.compose.material3.TopAppBarScrollBehavior
import util.DensityUtils

import widget.WidgetIdProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

@JvmField
public var flag: Boolean = false

/**
 * Seconds left until the time in the URL's "expire" (or "exp") query parameter,
 * or null when there is none or it has already passed.
 */
public fun String.getExpirySeconds(): Int? {
    val uri = Uri.parse(this)

    // "expire" is tried first, and "exp" is used only when "expire" is missing or not a number.
    // For example, expire=abc&exp=1700 reads 1700, and a URL with neither parameter returns null.
    val expire = (uri.getQueryParameter("expire")?.toLongOrNull() ?: uri.getQueryParameter("exp")?.toLongOrNull())
        ?: return null

    val nowMs = System.currentTimeMillis()
    // The parameter is read as epoch seconds. If it lies 1000 s ahead of now, deltaMs is 1,000,000
    // and the function returns 1000.
    val expireMs = expire * 1000L
    val deltaMs = expireMs - nowMs
    if (deltaMs <= 0L) return null
    // Integer division rounds down, so 1999 ms left gives 1. A far-future time is clamped to
    // Int.MAX_VALUE instead of overflowing in toInt.
    return (deltaMs / 1000L)
        .coerceAtMost(Int.MAX_VALUE.toLong())
        .toInt()
}

/**
 * Each number is truncated to an Int and used as a dimension resource id. getDimension returns
 * pixels, and dividing by density gives dp, so 48 px at density 3 adds 16. An empty list gives 0.
 */
public fun sumDimensionsDp(
    dimensions: List<Number>,
    resources: Resources,
): Float {
    var total = 0f
    for (dimension in dimensions) {
        total += resources.getDimension(dimension.toInt()) / resources.displayMetrics.density
    }
    return total
}

/**
 * Returns nothing and only throws when the encoder is not a JsonEncoder. Callers still have to
 * cast it themselves.
 */
public fun Encoder.requireJsonEncoder() {
    this as? JsonEncoder ?: error(
        "This serializer can be used only with Json format." +
            "Expected Encoder to be JsonEncoder, got ${this::class}",
    )
}

/**
 * Considers this [Decoder] as a [JsonDecoder] and casts it to [JsonDecoder] if possible.
 *
 * @throws [IllegalStateException] if this [Decoder] is not [JsonDecoder]
 */
public fun Decoder.requireJsonDecoder(): JsonDecoder =
    this as? JsonDecoder ?: error(
        "This serializer can be used only with Json format." +
            "Expected Decoder to be JsonDecoder, got ${this::class}",
    )

/**
 * Already-completed futures are read at once without suspending. An ExecutionException is replaced
 * by its cause, so callers see the original exception.
 */
public suspend fun <T> awaitFuture(future: ListenableFuture<T>): T {
    try {
        if (future.isDone) {
            // getUninterruptibly keeps a pending thread interrupt from aborting the read of a
            // result that is already there.
            return Uninterruptibles.getUninterruptibly(future)
        }
    } catch (e: ExecutionException) {
        throw e.cause!!
    }
    // The listener runs on whichever thread completes the future, because it uses the direct
    // executor. get() does not block there since the future is done, and a value, failure or
    // cancellation is passed to the coroutine through runCatching.
    return suspendCancellableCoroutine { cont ->
        future.addListener(
            {
                cont.resumeWith(
                    runCatching {
                        try {
                            future.get()
                        } catch (e: ExecutionException) {
                            throw e.cause!!
                        }
                    },
                )
            },
            MoreExecutors.directExecutor(),
        )
        // Cancelling the awaiting coroutine also cancels the future with interruption allowed.
        cont.invokeOnCancellation { future.cancel(true) }
    }
}

public fun provideAppMetadata(
    uri: String,
    createConfiguration: () -> Any,
    logger: Function1<Any?, Unit>,
): TopAppBarScrollBehavior = TopAppBarScrollBehavior(uri, createConfiguration, logger)

/**
 * Only the application context is kept. Security flags are queried only on API 31 and above, and 0
 * is passed on older versions.
 */
public fun buildDatabaseProvider(context: Context): DatabaseProvider =
    DatabaseProvider(
        ProviderBuilder().apply { this.context = context.applicationContext },
        ProviderOptions(if (Build.VERSION.SDK_INT >= 31) SecurityApi.getSecurityFlags(context) else 0),
    )

public fun CoroutineScope.createNetworkChannel(
    hostname: String,
    port: Long,
    sessionProvider: suspend () -> Unit,
): Timeout =
    Timeout(
        hostname,
        port,
        { System.currentTimeMillis() },
        this,
        sessionProvider,
    )

/**
 * For example, id 7 gives "appWidget-7".
 */
public fun appWidgetName(appWidgetId: Int): String = "appWidget-$appWidgetId"

/**
 * A null binder does nothing, and a RemoteException from b() is discarded.
 */
public fun invokeIgnoringRemoteException(binder: p_2?) {
    if (binder != null) {
        try {
            binder.b()
        } catch (e: RemoteException) {
        }
    }
}

/** Drops the leftover content sync triggers of FTS tables. */
public fun dropFtsSyncTriggers(connection: SQLiteConnection) {
    // All names are collected first, and the SELECT statement is closed by use before any DROP
    // runs on the same connection.
    val existingTriggers = buildList {
        connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
            while (statement.step()) {
                add(statement.getText(0))
            }
        }
    }
    for (triggerName in existingTriggers) {
        // The prefix match is case-sensitive. Triggers without the prefix are left in place.
        if (triggerName.startsWith("room_fts_content_sync_", false)) {
            connection.execSQL("DROP TRIGGER IF EXISTS ".plus(triggerName))
        }
    }
}

/**
 * Steps the statement once and then closes it. This suits statements that return no rows, and any
 * rows beyond the first are never read.
 */
public fun SQLiteConnection.execSQL(sql: String) {
    prepare(sql).use { statement ->
        statement.step()
    }
}

/**
 * The current coroutine's TransactionElement supplies a context when a transaction is already in
 * progress. When db.m() holds, that context is joined to the database scope if present; otherwise
 * inTransaction chooses db.transactionContext or the plain scope context. When db.m() does not
 * hold, the scope context is returned, plus the transaction context if there is one.
 */
public suspend fun getCoroutineContext(
    db: RoomDatabase,
    inTransaction: Boolean,
): CoroutineContext {
    val transactionContext = coroutineContext[TransactionElement]?.a
    if (db.m()) {
        if (transactionContext != null) {
            return db.coroutineScope.coroutineContext + transactionContext
        }
        if (inTransaction) {
            return db.transactionContext
        }
        return db.coroutineScope.coroutineContext
    }
    return db.coroutineScope.coroutineContext + (transactionContext ?: EmptyCoroutineContext)
}

/**
 * API 34 and above delegate to BundleApi34. Older versions read an untyped Parcelable and return
 * it only if it is an ActivityResult, so a missing key or a value of another type gives null.
 */
public fun getActivityResult(bundle: Bundle, key: String): Any? {
    if (Build.VERSION.SDK_INT >= 34) {
        return BundleApi34.getActivityResult(bundle, key)
    }
    @Suppress("DEPRECATION")
    val parcelable = bundle.getParcelable<Parcelable>(key)
    if (ActivityResult::class.java.isInstance(parcelable)) {
        return parcelable
    }
    return null
}

public fun inflateViewStub(
    views: RemoteViews,
    idProvider: WidgetIdProvider,
    viewStubId: Int,
    layoutId: Int,
    inflatedId: Int?,
): Int {
    // -1 is the value of View.NO_ID.
    if (viewStubId == -1) {
        throw IllegalArgumentException("viewStubId must not be View.NO_ID")
    }
    // Without inflatedId, the provider's counter is incremented first, so a counter at 5 yields 6.
    // An explicit -1 skips setInflatedId and is returned as is.
    val id = inflatedId ?: idProvider.lastViewId.incrementAndGet()
    if (id != -1) {
        views.setInt(viewStubId, "setInflatedId", id)
    }
    // A layoutId of 0 keeps the layout already set on the stub.
    if (layoutId != 0) {
        views.setInt(viewStubId, "setLayoutResource", layoutId)
    }
    // Making a ViewStub visible is what inflates it.
    views.setViewVisibility(viewStubId, View.VISIBLE)
    return id
}

public fun Logger2.isLoggable(): Boolean = isEnabled()

/**
 * Blocks the calling thread until the block finishes. The outer context comes from db.i, or is
 * empty when that is unset.
 */
public fun <R> performBlocking(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> R,
): R {
    db.a()
    db.b()
    val context = db.i.get() ?: EmptyCoroutineContext
    return runBlocking {
        withContext(context) {
            performSuspending(db, isReadOnly, inTransaction, block)
        }
    }
}

public suspend fun <R> performSuspending(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> R,
): R {
    // When all three checks on db pass, the block runs in the caller's current context with no
    // context switch. Otherwise it runs inside the context chosen by getCoroutineContext.
    if (db.m() && db.p() && db.n()) {
        return db.r(isReadOnly) { connection -> block(connection) }
    }
    val context = getCoroutineContext(db, inTransaction)
    return withContext(context) {
        db.r(isReadOnly) { connection -> block(connection) }
    }
}

public fun query(
    db: RoomDatabase,
    sqLiteQuery: SupportSQLiteQuery,
    maybeCopy: Boolean,
): Cursor {
    db.a()
    db.b()
    val cursor = db.openHelper.writableDatabase.query(sqLiteQuery)
    // Copying happens only when the caller asks for it and the cursor is backed by a CursorWindow.
    if (maybeCopy && cursor is AbstractWindowedCursor) {
        val rowsInCursor = cursor.count
        // A cursor with no window yet is treated as if every row fits. With 5000 rows and a window
        // of 2000, the rows are copied.
        val rowsInWindow = if (cursor.hasWindow()) cursor.window.numRows else rowsInCursor
        // The window can't hold every row, so copy them into memory.
        if (rowsInWindow < rowsInCursor) {
            // use closes the original cursor once the copy is filled, so the caller gets a fully
            // in-memory cursor.
            return cursor.use {
                val copy = MatrixCursor(cursor.columnNames, cursor.count)
                while (cursor.moveToNext()) {
                    val row = arrayOfNulls<Any>(cursor.columnCount)
                    val columnCount = cursor.columnCount
                    for (i in 0 until columnCount) {
                        // INTEGER values are stored as Long and FLOAT values as Double. Any other
                        // type code throws.
                        row[i] = when (cursor.getType(i)) {
                            Cursor.FIELD_TYPE_NULL -> null
                            Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                            Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                            Cursor.FIELD_TYPE_STRING -> cursor.getString(i)
                            Cursor.FIELD_TYPE_BLOB -> cursor.getBlob(i)
                            else -> throw IllegalStateException()
                        }
                    }
                    copy.addRow(row)
                }
                copy
            }
        }
    }
    return cursor
}

/**
 * Single quotes are doubled inside the SQL literal, so it's becomes 'it''s'. When no view has that
 * name, the result keeps the given name with null sql.
 */
public fun readViewInfo(connection: SQLiteConnection, viewName: String): ViewInfo =
    connection.prepare(
        "SELECT name, sql FROM sqlite_master WHERE type = 'view' AND name = '" +
            viewName.replace("'", "''") + "'",
    ).use { statement ->
        if (statement.step()) {
            ViewInfo(statement.getText(0), statement.getText(1))
        } else {
            ViewInfo(viewName, null)
        }
    }

@Throws(IOException::class)
public fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String): Uri {
    // From API 29 the image becomes a MediaStore image entry in a Pictures subfolder. Older
    // versions write it to the cache's images folder and share it through FileProvider.
    if (Build.VERSION.SDK_INT >= 29) {
        val values = ContentValues()
        // On API 29+ the image becomes a MediaStore entry under Pictures/Ellavan; ".png" is always
        // appended.
        values.put("_display_name", fileName.plus(".png"))
        values.put("mime_type", "image/png")
        values.put("relative_path", Environment.DIRECTORY_PICTURES + "/Ellavan")
        // A null insert result becomes an IllegalStateException. The quality value 100 has no
        // effect for lossless PNG.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IllegalStateException("Failed to create new MediaStore record")
        context.contentResolver.openOutputStream(uri)?.use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }
        return uri
    }
    // The mkdirs result is not checked, and FileOutputStream overwrites an existing file with the
    // same name.
    val directory = File(context.cacheDir, "images")
    directory.mkdirs()
    val file = File(directory, fileName.plus(".png"))
    FileOutputStream(file).use { stream ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    }
    // The FileProvider authority is the package name followed by ".FileProvider".
    return FileProvider.getUriForFile(context, context.packageName + ".FileProvider", file)
}

/**
 * Nothing is started when canStartService says no. Any exception from startForegroundService is
 * swallowed by runCatching.
 */
public fun startDownloadService(context: Context) {
    if (!DensityUtils.canStartService(context)) {
        return
    }
    val intent = Intent(context, MediaStoreDownloadService::class.java)
    runCatching { context.startForegroundService(intent) }
}

/**
 * Always throws. For example, code 5 with message "busy" gives "Error code: 5, message: busy", and
 * a null message leaves only the code.
 */
public fun throwSQLiteException(errorCode: Int, message: String?) {
    val builder = StringBuilder()
    builder.append("Error code: $errorCode")
    if (message != null) {
        builder.append(", message: ".plus(message))
    }
    throw SQLException(builder.toString())
}

/**
 * Throws only when condition is false, and the exception's text is built from both the message and
 * the value.
 */
public fun requireState(value: Any?, message: String, condition: Boolean) {
    if (!condition) {
        throw y_2(x8.b0_2.l(message, value))
    }
}
