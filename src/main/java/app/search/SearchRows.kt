package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R

// The rows of the search bar's list (history entries and suggestions) and the small lambdas their item contents
// (SuggestionItemContent, SearchItemContent2) build; the code calls them and holds none of them.

/** A row of the search bar's list: [text] with a search icon (a suggestion) or a history icon (a history entry). */
object SearchRows {
    /**
     * A tap runs [onClick]; [onFill] (history rows) puts the text into the field; [onRemove] is offered while
     * [showDelete] is set.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun searchRow(
        modifier: Modifier,
        text: String,
        isSuggestion: Boolean,
        onClick: () -> Unit,
        onFill: (() -> Unit)?,
        onRemove: () -> Unit,
        showDelete: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val row: @Composable () -> Unit = { SearchRow(modifier, text, isSuggestion, onClick, onFill, onRemove, showDelete) }
        (row as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun SearchRow(
    modifier: Modifier,
    text: String,
    isSuggestion: Boolean,
    onClick: () -> Unit,
    onFill: (() -> Unit)?,
    onRemove: () -> Unit,
    showDelete: Boolean,
) {
    Row(
        modifier.fillMaxWidth().height(56.dp).clickable(onClick = onClick).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painterResource(if (isSuggestion) R.drawable.search else R.drawable.history),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp),
        )
        Text(
            text,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (showDelete) {
            IconButton(onClick = onRemove) {
                Icon(painterResource(R.drawable.delete), contentDescription = stringResource(R.string.delete))
            }
        }
        if (onFill != null) {
            IconButton(onClick = onFill) {
                Icon(painterResource(R.drawable.arrow_upward), contentDescription = null)
            }
        }
    }
}

/** A row's focus properties: focus leaving the row backwards goes to [focusTarget] (the search field). */
class FocusLambda(private val focusTarget: FocusRequester, private val kind: Int) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.previous = focusTarget
    }
}

/** A row's tap: [onClick] with the row's [value] (the suggestion or history entry), then [onDone]. */
class ItemClickLambda(
    private val kind: Int,
    private val onClick: Function1<*, *>,
    private val value: Any?,
    private val onDone: Function0<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onClick as (Any?) -> Any?).invoke(value)
        onDone.invoke()
    }
}

/** A row's remove button: [onRemove] with the row's [value]. */
class RemoveLambda(private val onRemove: Function1<*, *>, private val value: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onRemove as (Any?) -> Any?).invoke(value)
    }
}
