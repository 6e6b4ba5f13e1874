package app.icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R

/** Missing from the first commit (written from its caller): icon slots that the lowered code hands to its buttons. */
object ComposableIcons {
    /** The search field's clear button (ComposeSwitchLambda kind 22): the close icon. */
    @JvmField
    val clearButton: @Composable () -> Unit = { Icon(painterResource(R.drawable.close), contentDescription = stringResource(R.string.close)) }
}
