/*
 * Supplies two composable bodies for a dialog, and the receiver scope picks which one runs. In a
 * RowScope it shows a login or logout row, and in a ColumnScope it shows a scrollable list of
 * switches that edit a set of bottom-navigation keys. The row body reads the shared loadingState
 * field as a Boolean, while the column body reads it as a MutableState of a string set, so the
 * caller must pass a state of the type that matches the body it uses.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R
import app.ui.applyRowStyle

class DialogContentLambda private constructor(
    val variant: Int,
    private val loadingState: MutableState<*>,
    private val showLogout: Boolean
) {
    /**
     * The order of the parameters picks the variant: passing the state first gives variant 1.
     */
    constructor(loadingState: MutableState<*>, showLogout: Boolean) : this(1, loadingState, showLogout)

    /**
     * Passing the Boolean first gives variant 0.
     */
    constructor(showLogout: Boolean, loadingState: MutableState<*>) : this(0, loadingState, showLogout)

    @Composable
    operator fun RowScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The cast fails at runtime unless the state holds a Boolean, and the spinner only
            // shows when not in logout mode and loading is true.
            if (!showLogout && (loadingState.value as Boolean)) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    strokeWidth = 2.dp
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.incognito),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The label follows a priority order: logout comes before the loading text, which
            // comes before the anonymous login label.
            Text(
                text = stringResource(
                    if (showLogout) {
                        R.string.action_logout
                    } else if (loadingState.value as Boolean) {
                        R.string.login_progress
                    } else {
                        R.string.login_as_anonymous
                    }
                )
            )
        }
    }

    @Composable
    operator fun ColumnScope.invoke() {
        // The cast is unchecked, so the caller must provide a state that holds a Set of String
        // keys.
        @Suppress("UNCHECKED_CAST")
        val selectedState = loadingState as MutableState<Set<String>>
        // This counts every key in the set, including any key that has no row in the list below.
        Text(
            text = stringResource(R.string.bottom_nav_n_selected, selectedState.value.size),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(8.dp))
        // takeIf gives null when showLogout is true, and listOfNotNull then drops the podcasts
        // entry, leaving five rows instead of six.
        val bottomItems = listOfNotNull(
            "home" to stringResource(R.string.home),
            "artists" to stringResource(R.string.artists),
            ("podcasts" to stringResource(R.string.podcasts)).takeIf { !showLogout },
            "kid_zone" to stringResource(R.string.kid_zone),
            "search" to stringResource(R.string.search),
            "library" to stringResource(R.string.filter_library)
        )

        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // selected is read again on each recomposition, and the remember keyed on it rebuilds
            // the toggle lambda so the lambda never flips a stale value.
            bottomItems.forEach { (key, title) ->
                val selected = selectedState.value.contains(key)
                // Adds or removes this item's key from the selected set
                val onToggle = remember(selected, selectedState, key) {
                    {
                        // Set plus or minus builds a new set, so this assignment changes the state
                        // value and triggers recomposition; for example, {home} plus artists gives
                        // {home, artists}.
                        selectedState.value =
                            if (selected) selectedState.value - key else selectedState.value + key
                    }
                }
                // The whole row is the toggle target, with the Switch role. The Boolean that
                // toggleable passes is ignored, and the remembered selected value drives the flip
                // instead.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .applyRowStyle()
                        .toggleable(
                            value = selected,
                            role = Role.Switch,
                            onValueChange = remember(onToggle) { { _: Boolean -> onToggle() } }
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        title,
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // A null onCheckedChange makes the Switch display-only, so taps are handled
                    // only by the row's toggleable.
                    Switch(checked = selected, onCheckedChange = null)
                }
            }
        }
    }
}
