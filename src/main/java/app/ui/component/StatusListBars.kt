package app.ui.component

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvito.ellavan.R

/** A screen's top bar with [title] and a back button that leaves the screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackTopAppBar(
    title: @Composable () -> Unit,
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior?,
) {
    TopAppBar(
        title = title,
        navigationIcon = {
            IconButton(onClick = { navController.navigateUp() }) {
                Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

/** One chip per (value, label); the chip of [currentValue] is selected, a click hands its value to [onValueUpdate]. */
@Composable
fun <E> ChipsRow(
    chips: List<Pair<E, String>>,
    currentValue: E,
    onValueUpdate: (E) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        chips.forEach { (value, label) ->
            FilterChip(
                selected = value == currentValue,
                onClick = { onValueUpdate(value) },
                label = { Text(label) },
            )
        }
    }
}

/** The selection's bar: leave the selection, how many are selected, delete them. */
@Composable
fun <T> RowScope.SelectionToolbar(
    items: List<T>,
    selected: (T) -> Boolean,
    onExit: () -> Unit,
    onDelete: () -> Unit,
) {
    val count = items.count(selected)
    IconButton(onClick = onExit) {
        Icon(painterResource(R.drawable.close), contentDescription = stringResource(R.string.close))
    }
    Text("$count / ${items.size}", modifier = Modifier.padding(horizontal = 8.dp))
    Spacer(Modifier.weight(1f))
    IconButton(onClick = onDelete, enabled = count > 0) {
        Icon(painterResource(R.drawable.delete), contentDescription = stringResource(R.string.delete))
    }
}

/** A chip-row entry's tap area (the contact chips of the saved-statuses list): rounded, so its ripple stays inside. */
fun Modifier.chipItem(): Modifier = clip(RoundedCornerShape(8.dp))
