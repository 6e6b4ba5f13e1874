/*
 * Starts a background ImportTask for a picked Uri through TaskLauncher on the shared IO scheduler,
 * passing v0_2.h of the view model; a null Uri starts nothing.
 */
package app.settings

import android.content.Context
import android.net.Uri
import androidx.lifecycle.v0_2
import common.ImportTask
import common.ImportViewModel
import scheduling.IoScheduler
import tasks.TaskLauncher

class UriPickHandler(
    val viewModel: ImportViewModel,
    val context: Context,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val importPlaylistsFromCsv = receiver as Uri?
                if (importPlaylistsFromCsv != null) {
                    val vm = viewModel
                    val context = context
                    // Kind 0 passes 1 as ImportTask's last argument; the trailing 2 goes to
                    // TaskLauncher.start unchanged in both branches.
                    TaskLauncher.start(v0_2.h(vm), IoScheduler.shared, null, ImportTask(context, importPlaylistsFromCsv, vm, null, 1), 2)
                }
            }
            else -> {
                // Every kind other than 0 takes this branch and passes 0 instead.
                val importSubscriptionsFromNewPipeJson = receiver as Uri?
                if (importSubscriptionsFromNewPipeJson != null) {
                    val vm = viewModel
                    val context = context
                    TaskLauncher.start(v0_2.h(vm), IoScheduler.shared, null, ImportTask(context, importSubscriptionsFromNewPipeJson, vm, null, 0), 2)
                }
            }
        }
    }
}
