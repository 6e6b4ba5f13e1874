package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R

/** WebViewScreen's top bar title (the `login` route): "Log in with Google". */
val webViewTitle: @Composable () -> Unit = { Text(stringResource(R.string.login_with_google_webview)) }
