/*
 * ContentProvider base in which every data operation is a final no-op: query, insert and getType
 * return null, and delete and update report zero rows. Subclasses inherit no data access and can
 * still implement onCreate, which the platform calls when the provider is created.
 */
package app.density

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

abstract class BaseProvider : ContentProvider() {
    final override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    final override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    final override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    final override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
    final override fun getType(uri: Uri): String? = null
}
