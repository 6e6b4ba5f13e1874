/*
 * Composes a one-column vertical grid inside a constrained box, with a snap fling behaviour from
 * viewState and isEnabled && isVisible passed as a flag. The grid's item content is a
 * QueueGridContent built from the captured inputs and held in the composer's remembered slot. It
 * is rebuilt only on first composition or when a checked input changes. When the group can be
 * skipped, nothing inside it runs.
 */
package app.player2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.cast.PlayerViewModel
import app.common.CommonUi
import app.display.DisplayMode
import app.ui.library.DownloadState
import app.grid.FixedColumns
import app.layout.ConstrainedBoxScope
import app.layout.Sizing
import app.navigation.NavHandle
import app.scroll.SnapBehaviors
import app.scroll.SnapConfig

class ConstrainedLayoutContent(
    private val viewState: SnapConfig,
    private val isEnabled: Boolean,
    private val isVisible: Boolean,
    private val config: DownloadState,
    private val items: java.util.ArrayList<Any?>,
    private val viewModel: PlayerViewModel,
    private val displayMode: DisplayMode,
    private val context: Context,
    private val selectedTab: MutableState<Int>,
    private val songId: Long,
    private val scrollState: MutableState<Int>,
    private val isFavorite: Boolean,
    private val navigator: NavHandle,
    private val onBack: (() -> Unit)?,
    private val titleState: State<String>,
    private val artistState: State<String>,
    private val isLocked: Boolean,
    private val isDark: Boolean,
    private val onClick: ((Any) -> Unit)?,
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>
) : Function3<ConstrainedBoxScope, Composer, Int, Unit> {
    override fun invoke(scope: ConstrainedBoxScope, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller gave no change bits for scope, it is compared now: 4 marks it changed and
        // 2 unchanged. With changed 0 and an equal scope, dirty becomes 2, and 2 and 19 is 2, not
        // 18, so the body still runs.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
            val containerWidth = scope.maxWidth * 1.0f
            val maxWidth = scope.maxWidth
            val span = FixedColumns(1)
            val flingBehavior = SnapBehaviors.rememberSnapBehavior(this.viewState, composer)
            val contentVisible = this.isEnabled && this.isVisible
            val modifier = Sizing.fillMaxSize
            // Rebuild the grid content only when one of the captured inputs changed.
            val invalid = composer.changedInstance(this.items) or composer.changed(containerWidth) or
                composer.changedInstance(this.viewModel) or composer.changed(this.displayMode.ordinal) or
                composer.changedInstance(this.context) or composer.changed(maxWidth) or
                composer.changed(this.selectedTab) or composer.changed(this.songId) or
                composer.changed(this.scrollState) or composer.changed(this.isFavorite) or
                composer.changedInstance(this.navigator) or composer.changed(this.onBack) or
                composer.changed(this.titleState) or composer.changed(this.artistState) or
                composer.changed(this.isLocked) or composer.changed(this.isDark) or
                composer.changed(this.onClick)
            var content = composer.rememberedValue()
            // Composer.Empty means nothing was remembered yet, which forces the first build.
            if (invalid || content === Composer.Empty) {
                val gridContent = QueueGridContent(
                    this.items,
                    containerWidth,
                    this.viewModel,
                    this.displayMode,
                    this.context,
                    this.errorState,
                    this.loadingState,
                    maxWidth,
                    this.isFavorite,
                    this.navigator,
                    this.isLocked,
                    this.isDark,
                    this.onClick,
                    this.selectedTab,
                    this.songId,
                    this.scrollState,
                    this.onBack,
                    this.titleState,
                    this.artistState
                )
                composer.updateRememberedValue(gridContent)
                content = gridContent
            }
            @Suppress("UNCHECKED_CAST")
            val typedContent = content as (Any?) -> Unit
            CommonUi.verticalGrid(span, modifier, this.config, null, null, null, flingBehavior, contentVisible, null, typedContent, composer, 48, 632)
        } else {
            // When skipped, the previous output of this group is kept as it was.
            composer.skipToGroupEnd()
        }
    }
}
