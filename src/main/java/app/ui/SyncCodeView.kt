package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R

/** The account dialog's body once the account is not being created (missing; written from SyncDialogContent kind 1). */
object SyncCodeView {
    /** What the account does, and the [countdown] while it still counts ([counting]); run with the lowered caller's composer. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun show(countdown: Int, counting: Boolean, modifier: Modifier?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Text(stringResource(R.string.sync_account_create_desc), modifier ?: Modifier)
            if (counting) Text(countdown.toString())
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
