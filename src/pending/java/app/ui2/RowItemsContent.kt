/*
 * Holds ten display values fixed at construction and, when invoked, adds one items block to the
 * given LazyListScope, sized to the held list. Keys and content types come from two
 * ItemClickHandler2 objects that wrap different ItemKeyExtractor instances over that same list.
 * Every index is rendered with all held values plus its position.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import app.common.AppSettings
import app.data.RowConfig
import app.model.HeaderData
import app.theme.RowColors
import kotlinx.coroutines.CoroutineScope

/*  Content of a LazyRow that shows each item through SuggestionItemContent
 *  with the captured parameters.
 */
class RowItemsContent  : (LazyListScope) -> Unit {
    private val items: List<Any?>;
    private val config: RowConfig;
    private val colors: RowColors;
    private val settings: AppSettings;
    private val navController: NavController;
    private val showHeader: Boolean;
    private val headerData: HeaderData;
    private val title: String;
    private val scope: CoroutineScope;
    private val selected: Boolean;

    constructor(
        items: List<Any?>,
        config: RowConfig,
        colors: RowColors,
        settings: AppSettings,
        navController: NavController,
        showHeader: Boolean,
        headerData: HeaderData,
        title: String,
        scope: CoroutineScope,
        selected: Boolean
    ) {
        this.items = items
        this.config = config
        this.colors = colors
        this.settings = settings
        this.navController = navController
        this.showHeader = showHeader
        this.headerData = headerData
        this.title = title
        this.scope = scope
        this.selected = selected
    }

    override fun invoke(listScope: LazyListScope) {
        val key = ItemKeyExtractor(23)
        val key2 = ItemKeyExtractor(24)
        val size = this.items.size
        val keys = ItemClickHandler2(key, this.items, 26)
        val contentType = ItemClickHandler2(key2, this.items, 27)
        // Count, key function and content-type function all read the same list, so for four items
        // the indexes 0 to 3 line up across all three and the content lambda never sees an index
        // past the end.
        listScope.items(size, keys, contentType) { index ->
            SuggestionItemContent(
                items, config, colors, settings, navController,
                showHeader, headerData, title, scope, selected, index
            )
        }
    }
}
