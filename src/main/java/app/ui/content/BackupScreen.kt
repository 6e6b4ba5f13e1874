/*
 * Builds the backup and restore settings screen, which has two rows. One asks for a new document
 * and writes a backup into it; the other asks for an existing document and restores from it. Each
 * picker's result starts the matching BackupRestore call in a coroutine tied to this screen. A
 * toast then reports the outcome, and any exception thrown by backup or restore counts as a
 * failure.
 */
package app.ui.content

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.core4.LocalDatabase
import app.settings.lambda115
import app.settings.lambda116
import app.settings.lambda117
import app.settings.lambda118
import app.settings.FilePickerLauncher
import app.settings.SettingsActionCallback
import app.settings.SettingsColumn
import app.settings.SettingsTopBar
import app.ui.KitPreferenceEntry
import app.ui.SettingsGroup
import app.util.showToast
import com.talvito.ellavan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The backup and restore screen (route settings/backup_restore; named `backup` where ComposableRoute calls it, missing
 * from the code): "Back up" asks for a file through the code's file-name launcher (SettingsActionCallback kind 0,
 * `<app name>_<yyyyMMddHHmmss>.backup`) and writes the backup there; "Restore" opens the code's backup picker
 * (FilePickerLauncher kind 1) and reads the chosen file back (BackupRestore). The rows' texts and icons are the
 * code's singletons (lambda115..118).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun backup(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    val context = LocalContext.current
    val database = LocalDatabase.current
    val scope = rememberCoroutineScope()
    // Keyed on the database, so a different database instance gives a new BackupRestore. It is
    // built with the application context rather than the screen's context.
    val backupRestore = remember(database) { BackupRestore(context.applicationContext, database) }
    // The picker suggests an octet-stream document. A null uri means the user cancelled, so
    // nothing is written and no toast is shown.
    val backupLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
        if (uri != null) {
            scope.launch(Dispatchers.Main) {
                // runCatching turns any failure, such as a stream that cannot be opened, into the
                // failure toast instead of a crash. backup itself switches to the IO dispatcher,
                // so launching on Main only affects the toast.
                val done = runCatching { backupRestore.backup(uri) }.isSuccess
                context.showToast(context.getString(if (done) R.string.backup_create_success else R.string.backup_create_failed))
            }
        }
    }
    val restoreLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            scope.launch(Dispatchers.Main) {
                val done = runCatching { backupRestore.restore(uri) }.isSuccess
                // On success the toast names the file by the uri's last path segment; when the uri
                // has none, an empty string is used.
                context.showToast(
                    if (done) context.getString(R.string.restored_from, uri.lastPathSegment.orEmpty())
                    else context.getString(R.string.restore_failed),
                )
            }
        }
    }
    // Both wrappers are remembered against their launcher, so they are rebuilt only when the
    // launcher changes; the rows call them through invoke.
    val onBackup = remember(backupLauncher) { SettingsActionCallback(backupLauncher, context, 0) }
    val onRestore = remember(restoreLauncher) { FilePickerLauncher(restoreLauncher, 1) }
    SettingsColumn {
        SettingsGroup(
            items = listOf(
                {
                    // Both rows are enabled, and a tap only runs the picker wrapper. The actual
                    // backup or restore happens later, in the launcher's result callback.
                    KitPreferenceEntry(
                        Modifier, lambda115, null, lambda116, null,
                        { onBackup.invoke() }, true,
                    )
                },
                {
                    KitPreferenceEntry(
                        Modifier, lambda117, null, lambda118, null,
                        { onRestore.invoke() }, true,
                    )
                },
            ),
        )
    }
    // The top bar shows the backup_restore title and takes navController and scrollBehavior, which
    // this screen passes through unchanged.
    SettingsTopBar(stringResource(R.string.backup_restore), navController, scrollBehavior)
}
