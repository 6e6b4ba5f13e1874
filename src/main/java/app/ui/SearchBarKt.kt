/*
 * Implements a search bar that animates between a compact input field and an expanded panel
 * showing caller content. SearchBar turns the active flag into one 0..1 animated value and derives
 * the container shape, outer top gap, inner padding and content visibility from it, then hosts
 * SearchBarSuggestions, which renders the single-line field and its icons. Activation flows back
 * only through onActiveChange: a touch on the field requests true and system back requests false
 * while active, so the caller owns the active state. Enter key-up or the IME search action hands
 * the current text to onSearch.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import com.talvito.ellavan.R

/**
 * Sizes are plain floats turned into Dp at each use with .dp; this one is the input row height.
 */
val Height = 48f
val HalfHeight = Height / 2
/**
 * Base gap above the collapsed bar, added to the top system inset.
 */
val Spacing = 8f
val Padding = 12f
/**
 * Gap between each icon and the row edge.
 */
val SmallSpacing = 4f

/**
 * Reading the state through here inside a derivedStateOf block records the read, so the derived
 * value recomputes as the animation advances.
 */
fun readFloat(animationState: State<Float>): Float {
    return animationState.value
}

/**
 * Renders the input row: an optional leading icon, a BasicTextField weighted to fill the remaining
 * width, and an optional trailing icon, in a row Height dp tall. Text and cursor colors come from
 * the given TextFieldColors; the decoration box adds the placeholder but an empty container and
 * zero content padding, so the field draws no background or inner padding of its own.
 */
@Composable
fun SearchBarSuggestions(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    onSearch: (String) -> Unit,
    active: Boolean,
    onActiveChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    colors: TextFieldColors,
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester,
    focusRequesterSecondary: FocusRequester,
) {
    // Resolved here during composition because the semantics block below is not a composable
    // context and cannot call stringResource.
    val searchHint = stringResource(R.string.search)
    val suggestionsHint = stringResource(R.string.cd_suggestions_available)
    // Collected from the shared interaction source, so a focus change recomposes this function and
    // can switch the fallback text color.
    val isFocused = interactionSource.collectIsFocusedAsState().value
    val textColor = LocalTextStyle.current.color
    // Falls back to the field colors when the ambient text style has no color
    val fieldTextColor = if (textColor == Color.Unspecified) {
        if (isFocused) colors.focusedTextColor else colors.unfocusedTextColor
    } else {
        textColor
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(Height.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spacer comes before the leading icon here and after the trailing icon below, so each
        // icon sits SmallSpacing dp in from its row edge.
        if (leadingIcon != null) {
            Spacer(Modifier.width(SmallSpacing.dp))
            leadingIcon()
        }
        // On losing focus the field calls freeFocus on the secondary requester. On Enter key-up it
        // searches with the current text and then requests focus on the secondary requester; Enter
        // key-down and all other keys return false so the field still handles them.
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (!focusState.hasFocus) focusRequesterSecondary.freeFocus()
                }
                .onKeyEvent { event ->
                    if (event.key == Key.Enter && event.type == KeyEventType.KeyUp) {
                        onSearch(query.text)
                        focusRequesterSecondary.requestFocus()
                        // Returning true marks the Enter key-up as consumed.
                        true
                    } else {
                        false
                    }
                }
                .pointerInput(enabled) {
                    // Keyed on enabled, so toggling it restarts this loop; awaitEachGesture waits
                    // for every pointer to lift before the next round, so one touch gives at most
                    // one activation call.
                    awaitEachGesture {
                        // Listening on the Initial pass sees the press before the text field
                        // consumes it, so any touch on an enabled field activates the bar.
                        awaitFirstDown(pass = PointerEventPass.Initial)
                        if (enabled) onActiveChange(true)
                    }
                }
                .semantics {
                    contentDescription = searchHint
                    // The hint joins the state description only while active, so accessibility
                    // services announce suggestions just in the expanded state.
                    if (active) stateDescription = suggestionsHint
                },
            enabled = enabled,
            textStyle = LocalTextStyle.current.merge(TextStyle(color = fieldTextColor)),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch(query.text) }),
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = query.text,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = placeholder,
                    colors = colors,
                    contentPadding = PaddingValues(),
                    container = {},
                )
            }
        )
        if (trailingIcon != null) {
            trailingIcon()
            Spacer(Modifier.width(SmallSpacing.dp))
        }
    }
}

/**
 * Expanding search bar. The active flag drives a 300 ms animation from 0 to 1, and from that value
 * come the shape switch, the outer top gap shrinking to zero, the inner padding growing to the
 * window insets, and whether the divider and content are composed. This function never changes
 * active itself; the caller must update it when onActiveChange fires.
 */
@Composable
fun SearchBar(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    onSearch: (String) -> Unit,
    active: Boolean,
    onActiveChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    shape: Shape = SearchBarDefaults.inputFieldShape,
    colors: SearchBarColors,
    tonalElevation: Dp = SearchBarDefaults.TonalElevation,
    windowInsets: WindowInsets = WindowInsets.systemBars,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    focusRequester: FocusRequester,
    focusRequesterSecondary: FocusRequester,
    content: @Composable ColumnScope.() -> Unit,
) {
    // 0 when collapsed, 1 when expanded; flipping active mid-transition animates on from the
    // current value.
    val animation = animateFloatAsState(
        targetValue = if (active) 1f else 0f,
        animationSpec = tween(300),
        label = "SearchBarAnimation"
    )
    val defaultInputFieldShape = SearchBarDefaults.inputFieldShape
    val defaultFullScreenShape = SearchBarDefaults.fullScreenShape
    // Switches to the full-screen shape as soon as expansion starts, above 0, and back only when
    // progress is exactly 0; a shape other than the default input-field shape stays fixed
    // throughout.
    val animatedShape = remember {
        derivedStateOf {
            if (shape == defaultInputFieldShape && readFloat(animation) > 0f) defaultFullScreenShape else shape
        }
    }
    // Start and end follow the layout direction, so under right-to-left layout start is the right
    // edge.
    val topPadding = windowInsets.asPaddingValues().calculateTopPadding()
    val startPadding = windowInsets.asPaddingValues().calculateStartPadding(LocalLayoutDirection.current)
    val endPadding = windowInsets.asPaddingValues().calculateEndPadding(LocalLayoutDirection.current)
    // Collapsed top gap, e.g. 8dp plus a 24dp status bar inset gives 32dp.
    val defaultTopPadding = Spacing.dp + topPadding
    // Read directly rather than through derived state, so each animation frame recomposes this
    // function; with a 32dp gap, progress 0.5 gives 16dp.
    val animatedTopPadding = lerp(defaultTopPadding, 0.dp, readFloat(animation))
    // Grows opposite to the outer gap, so outer plus inner top always equals the collapsed gap: at
    // 0.5, 16dp + 16dp = 32dp, keeping the field's vertical position while the Surface expands to
    // the window top.
    val animatedContentPadding = remember {
        derivedStateOf {
            val progress = readFloat(animation)
            PaddingValues(
                start = startPadding * progress,
                top = defaultTopPadding * progress,
                end = endPadding * progress,
            )
        }
    }
    // A zero offset leaves position unchanged; propagateMinConstraints passes the caller's minimum
    // size down to the Surface.
    BoxWithConstraints(
        modifier = modifier.offset { IntOffset.Zero },
        propagateMinConstraints = true
    ) {
        // Content color is derived from the container color so child text and icons contrast with
        // it.
        Surface(
            shape = animatedShape.value,
            color = colors.containerColor,
            contentColor = contentColorFor(colors.containerColor),
            tonalElevation = tonalElevation,
            modifier = Modifier.padding(top = animatedTopPadding),
        ) {
            Column(
                modifier = Modifier.padding(animatedContentPadding.value)
            ) {
                // Gets only the input-field part of the bar colors and the same interaction
                // source, so focus here is seen by the caller's source.
                SearchBarSuggestions(
                    query = query,
                    onQueryChange = onQueryChange,
                    onSearch = onSearch,
                    active = active,
                    onActiveChange = onActiveChange,
                    modifier = Modifier,
                    enabled = enabled,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    colors = colors.inputFieldColors,
                    interactionSource = interactionSource,
                    focusRequester = focusRequester,
                    focusRequesterSecondary = focusRequesterSecondary
                )
                // Composed as soon as expansion starts and dropped only when collapse fully
                // reaches 0, so divider and content stay visible while the bar shrinks.
                if (readFloat(animation) > 0f) {
                    HorizontalDivider(color = colors.dividerColor)
                    content()
                }
            }
        }
    }
    // Enabled only while active, so back collapses the expanded bar by asking the caller for false
    // and otherwise passes on to other handlers.
    BackHandler(enabled = active) {
        onActiveChange(false)
    }
}
