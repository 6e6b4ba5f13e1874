package app.settings

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import app.artist.dataStore
import app.artist.rememberPreference
import app.core4.LocalWindowInsets
import app.settings.PreferenceKeys
import app.theme.AppTheme
import app.theme.ThemePalette
import app.theme.ThemePalettes
import app.theme.asColor
import app.ui.appBarColors
import app.ui.withShape
import com.talvito.ellavan.R
import com.materialkolor.PaletteStyle
import com.materialkolor.rememberDynamicColorScheme
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun ThemeModeItem(
    mode: PlaybackMode,
    pureBlackEnabled: Boolean,
    currentMode: PlaybackMode,
    pureBlack: Boolean,
    syncing: Boolean,
    onClick: () -> Unit,
) {
    val isDark = isSystemInDarkTheme()
    // The option counts as checked only when both the mode and the pure-black flag match, so the
    // dark and pure-black options, which share ON, are never highlighted together.
    val currentOptionChecked = mode == currentMode && pureBlackEnabled == pureBlack

    // The option's own light/dark look, independent of the current app theme
    val optionDark = when (currentMode) {
        PlaybackMode.ON -> true
        PlaybackMode.OFF -> false
        PlaybackMode.AUTO -> isDark
    }
    val colorScheme = rememberDynamicColorScheme(
        seedColor = ThemePalettes.primary.asColor(),
        isDark = optionDark,
        style = PaletteStyle.TonalSpot,
    )

    // Pure-black options draw on true black, not on the scheme's surface, so they read differently
    // from the plain dark option.
    val containerColor = if (pureBlack) Color.Black else colorScheme.surface
    val rawBorderWidth = if (currentOptionChecked) 3.dp else 0.dp
    // spring(0.5f, 1500f) is damping ratio 0.5 and stiffness 1500, a quick slightly bouncy settle;
    // scale and the selection dot use the same spring so they move together.
    val borderWidth by animateDpAsState(rawBorderWidth, spring(0.5f, 1500f), label = "borderWidth")
    val rawScale = if (currentOptionChecked) 1.05f else 1f
    val scale by animateFloatAsState(rawScale, spring(0.5f, 1500f), label = "scale")
    val interactionSource = remember { MutableInteractionSource() }
    val cd = when {
        pureBlack -> stringResource(R.string.cd_pure_black_mode)
        currentMode == PlaybackMode.ON -> stringResource(R.string.cd_dark_mode)
        currentMode == PlaybackMode.OFF -> stringResource(R.string.cd_light_mode)
        else -> stringResource(R.string.cd_system_mode)
    }

    Box(
        modifier = Modifier
            .size(48.dp)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
            .withShape(CircleShape)
            .clip(CircleShape)
            .background(containerColor)
            .then(
                if (borderWidth > 0.dp) {
                    Modifier.border(borderWidth, MaterialTheme.colorScheme.inversePrimary, CircleShape)
                } else {
                    Modifier
                }
            )
            .clickable(interactionSource = interactionSource, indication = ripple(), onClick = onClick)
            .semantics { contentDescription = cd },
        contentAlignment = Alignment.Center
    ) {
        // The syncing icon takes precedence over the selection dot, so an option built with
        // syncing set never shows the dot even when checked.
        if (syncing) {
            Icon(
                painter = painterResource(R.drawable.sync),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colorScheme.onSurface
            )
        } else if (currentOptionChecked) {
            // visible is fixed at true, so only the enter transition plays, when the branch first
            // appears; leaving the branch removes the dot without running the exit transition.
            AnimatedVisibility(
                visible = true,
                enter = fadeIn(tween(300)) + scaleIn(spring(0.5f, 1500f), initialScale = 0.3f),
                exit = fadeOut(tween(150)) + scaleOut(tween(150), targetScale = 0.3f),
            ) {
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .background(MaterialTheme.colorScheme.primary, CircleShape)
                )
            }
        }
    }
}

@Composable
fun PaletteItem(
    palette: ThemePalette,
    selected: Boolean,
    isDark: Boolean,
    onClick: () -> Unit
) {
    val systemDark = isSystemInDarkTheme()
    val seedColor = palette.seedColor.asColor()
    val isWhite = seedColor == Color.White
    val isNeutral = seedColor == ThemePalettes.neutral.asColor()
    val context = LocalContext.current
    // Only the neutral palette with isDark set uses the platform dynamic schemes, which need
    // Android 12 (API 31); the caller passes os && sdkOk, so this branch never runs below 31.
    val colorScheme = if (isNeutral && isDark) {
        // Light or dark here follows the system setting, not isDark, which only picks this branch.
        if (systemDark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else {
        rememberDynamicColorScheme(
            seedColor = if (isWhite || isNeutral) ThemePalettes.primary.asColor() else seedColor,
            isDark = systemDark,
            style = PaletteStyle.TonalSpot,
        )
    }
    val corner = if (selected) 12.dp else 24.dp
    val ring = if (selected) 3.dp else 0.dp
    val scale = if (selected) 1.08f else 1f
    // On a 48dp box a 24dp corner is a full circle; selecting morphs it to a 12dp rounded square.
    val cr by animateDpAsState(corner, spring(0.75f, 1500f), label = "cornerRadius")
    val ringW by animateDpAsState(ring, spring(0.5f, 1500f), label = "borderWidth")
    val s by animateFloatAsState(scale, spring(0.5f, 1500f), label = "scale")
    val shape = RoundedCornerShape(cr)
    val interactionSource = remember { MutableInteractionSource() }
    val cd = stringResource(R.string.cd_palette_item, stringResource(palette.nameRes))
    Box(
        modifier = Modifier
            .size(48.dp)
            .graphicsLayer {
                scaleX = s
                scaleY = s
            }
            .withShape(shape)
            .clip(shape)
            .then(
                if (ringW > 0.dp) {
                    Modifier.border(ringW, MaterialTheme.colorScheme.inversePrimary, shape)
                } else {
                    Modifier
                }
            )
            .clickable(interactionSource = interactionSource, indication = ripple(), onClick = onClick)
            .semantics { contentDescription = cd }
    ) {
        // White shows a palette icon on surfaceVariant instead of a colour fill.
        if (isWhite) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.palette),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        } else {
            Canvas(modifier = Modifier.fillMaxSize()) {
                drawRect(color = colorScheme.primary)
            }
        }
    }
}

@Composable
fun ThemeSection(
    mode: PlaybackMode,
    onModeChange: (PlaybackMode) -> Unit,
    pureBlack: Boolean,
    paletteSectionExpanded: (Boolean) -> Unit,
    palettes: List<ThemePalette>,
    accent: Color,
    os: Boolean,
    loading: Boolean,
    onPaletteSelected: (ThemePalette) -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Arguments are positional: current mode, current pure-black pref, this option's
                // mode, this option's pure-black flag, syncing.
                ThemeModeItem(mode, pureBlack, PlaybackMode.OFF, false, false) {
                    onModeChange(PlaybackMode.OFF)
                    paletteSectionExpanded(false)
                }
                ThemeModeItem(mode, pureBlack, PlaybackMode.ON, false, false) {
                    onModeChange(PlaybackMode.ON)
                    paletteSectionExpanded(false)
                }
                // Pure black is the ON mode with the pure-black pref set to true; the other
                // options clear it.
                ThemeModeItem(mode, pureBlack, PlaybackMode.ON, true, false) {
                    onModeChange(PlaybackMode.ON)
                    paletteSectionExpanded(true)
                }
                // Only the AUTO option is built with syncing, so it always shows the sync icon and
                // never the selection dot.
                ThemeModeItem(mode, pureBlack, PlaybackMode.AUTO, false, true) {
                    onModeChange(PlaybackMode.AUTO)
                    paletteSectionExpanded(false)
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Selection compares seed colours, so palettes sharing a seed would all appear
                // selected.
                palettes.forEach { palette ->
                    PaletteItem(
                        palette = palette,
                        selected = palette.seedColor.asColor() == accent,
                        isDark = os && loading,
                        onClick = { onPaletteSelected(palette) }
                    )
                }
            }
        }
    }
}

@Composable
fun ThemeSwatchRow(
    mode: PlaybackMode,
    pureBlack: Boolean,
    accent: Color
) {
    val systemDark = isSystemInDarkTheme()
    val dark = when (mode) {
        PlaybackMode.OFF -> false
        PlaybackMode.ON -> true
        PlaybackMode.AUTO -> systemDark
    }
    AppTheme(dark, pureBlack, accent) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.background,
        ) {}
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemeSettingsScreen(
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior
) {
    val context = LocalContext.current
    // API 31 (Android 12) is where the platform dynamic colour schemes are available.
    val sdkOk = if (Build.VERSION.SDK_INT >= 31) true else false
    val scope = rememberCoroutineScope()
    // Remembered so the mapped flow is built once; a missing or unrecognised stored name falls
    // back to AUTO.
    val modeFlow = remember {
        context.dataStore.data
            .map { preferences ->
                preferences[PreferenceKeys.mode]
                    ?.let { name -> PlaybackMode.entries.firstOrNull { it.name == name } }
                    ?: PlaybackMode.AUTO
            }
            .distinctUntilChanged()
    }
    // AUTO is shown until the data store emits its first value.
    val modeFlowState = modeFlow.collectAsState(initial = PlaybackMode.AUTO)
    // Reads the collected mode and writes changes back to the data store
    val modeState = remember {
        // Setting the value does not change it right away; the new mode appears only after the
        // data store write is emitted back through modeFlow.
        object : MutableState<PlaybackMode> {
            override var value: PlaybackMode
                get() = modeFlowState.value
                set(newValue) {
                    // Each set launches its own write, so rapid changes are written in the order
                    // they finish, with the last one kept.
                    scope.launch {
                        context.dataStore.edit { it[PreferenceKeys.mode] = newValue.name }
                    }
                }

            override fun component1(): PlaybackMode = value

            /**
             * Destructuring yields a setter that goes through the data store write above.
             */
            override fun component2(): (PlaybackMode) -> Unit = { value = it }
        }
    }
    val (modePref, onModeChange) = modeState
    val (darkPref, onDarkPrefChange) = rememberPreference(PreferenceKeys.pureBlack, false)
    // The accent is stored as an ARGB Int and turned back into a Color below; the brand colour is
    // the default.
    val (palettePref, onPalettePrefChange) = rememberPreference(PreferenceKeys.accent, ThemePalettes.defaultSeedColor.asColor().toArgb())
    val (os, onOsChange) = rememberPreference(PreferenceKeys.os, false)
    val accent = Color(palettePref)
    // The neutral palette needs the system's dynamic colors (Android 12+)
    val palettes = remember {
        // Remembered once, since the SDK level cannot change while the screen is shown.
        if (sdkOk) ThemePalettes.palettes else ThemePalettes.palettes.filter { it.seedColor != ThemePalettes.neutral }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(LocalWindowInsets.current)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(80.dp))
        Box(
            modifier = Modifier
                .width(120.dp)
                .height(240.dp),
            contentAlignment = Alignment.Center
        ) {
            // The swatch renders AppTheme with the pending preferences, giving a preview that is
            // independent of the theme around it.
            ThemeSwatchRow(modePref, darkPref, accent)
        }
        Spacer(Modifier.height(32.dp))
        ThemeSection(
            mode = modePref,
            onModeChange = onModeChange,
            pureBlack = darkPref,
            paletteSectionExpanded = onDarkPrefChange,
            palettes = palettes,
            accent = accent,
            os = os,
            loading = sdkOk,
            onPaletteSelected = { p ->
                onOsChange(p.seedColor == ThemePalettes.neutral)
                onPalettePrefChange(p.seedColor.asColor().toArgb())
            })
        Spacer(Modifier.height(32.dp))
    }
    TopAppBar(
        title = { Text(stringResource(R.string.theme)) },
        navigationIcon = {
            IconButton(onClick = { navController.navigateUp() }) {
                Icon(
                    painter = painterResource(R.drawable.arrow_back),
                    contentDescription = null
                )
            }
        },
        colors = appBarColors(),
        scrollBehavior = scrollBehavior
    )
}
