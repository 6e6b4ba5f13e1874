/*
 * Reacts to flow values on behalf of HomeViewModel2. In mode 0 each value is a cookie used to
 * reload the account name and picture. Any other mode asks the view model to refresh.
 */
package app.prefs

import app.api.AccountApi
import app.logging.ErrorLogger
import kotlinx.coroutines.flow.FlowCollector

internal class GuestNameCollector(
    private val viewModel: HomeViewModel2,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> updateAccount(value as String?)
            else -> viewModel.refresh(true)
        }
    }

    // Loads the account for the given cookie; a missing cookie shows the guest account.
    suspend fun updateAccount(cookie: String?) {
        // A value that arrives while a fetch is running is dropped, not queued; the finally block
        // clears the flag on every exit, including the early guest return and exceptions.
        if (viewModel.isFetchingAccount) {
            return
        }
        viewModel.isFetchingAccount = true
        try {
            if (cookie == null || cookie.length == 0) {
                viewModel.accountName.value = "Guest"
                viewModel.accountImageUrl.value = null
                return
            }
            // The cookie is set before accountInfo is called; a failure is logged and leaves the
            // previous name and image in place.
            AccountApi.setCookie(cookie)
            val resultAsync = AccountApi.accountInfo()
            resultAsync.onSuccess { dataNow ->
                viewModel.accountName.value = dataNow.name
                viewModel.accountImageUrl.value = dataNow.thumbnailUrl
            }
            val throwable = resultAsync.exceptionOrNull()
            if (throwable != null) {
                ErrorLogger.log(null, throwable)
            }
        } finally {
            viewModel.isFetchingAccount = false
        }
    }
}
