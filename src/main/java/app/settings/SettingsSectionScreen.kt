@file:JvmName("SettingsSectionScreenKt")

package app.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.ui.KitPreferenceEntry
import app.ui.SettingsGroup
import com.talvito.ellavan.R

/**
 * The settings list (route `settings`, NavGraphContent kind 4, missing from the code and written from that call):
 * one entry per settings group, each opening the group's route. The routes the code names itself are
 * `settings/appearance` and its `settings/appearance/theme`, and `settings/offline_search`; the other groups' route
 * strings are not in the code and are named here after the group (`settings/general`: SettingsScreenKt2's general,
 * lyrics, content-filter and account-sync groups). The updater (`settings/updater`) is NavGraphContent kind 9, `SettingsNavHost`.
 */
object SettingsRoutes {
    const val LIST = "settings"
    const val APPEARANCE = "settings/appearance"
    const val PLAYER = "settings/player"
    const val CONTENT = "settings/content"
    const val STORAGE = "settings/storage"
    const val BACKUP = "settings/backup_restore"
    const val STREAM_SOURCE = "settings/stream_source"
    const val OFFLINE_SEARCH = "settings/offline_search"
    const val INTEGRATIONS = "settings/integrations"
    const val ACCESSIBILITY = "settings/accessibility"
    const val BUTTON_MAPPER = "settings/button_mapper"
    const val ABOUT = "settings/about"
    const val PRIVACY = "settings/privacy"
    const val GENERAL = "settings/general"
    const val UPDATER = "settings/updater"
}

/** A group of the list: its title, icon and route. */
private class SettingsSection(val title: Int, val icon: Int, val route: String)

private val sections = listOf(
    SettingsSection(R.string.appearance, R.drawable.palette, SettingsRoutes.APPEARANCE),
    SettingsSection(R.string.player_and_audio, R.drawable.volume_up, SettingsRoutes.PLAYER),
    SettingsSection(R.string.content, R.drawable.language, SettingsRoutes.CONTENT),
    SettingsSection(R.string.storage, R.drawable.cached, SettingsRoutes.STORAGE),
    SettingsSection(R.string.privacy, R.drawable.security, SettingsRoutes.PRIVACY),
    SettingsSection(R.string.backup_restore, R.drawable.backup, SettingsRoutes.BACKUP),
    SettingsSection(R.string.stream_source, R.drawable.play, SettingsRoutes.STREAM_SOURCE),
    SettingsSection(R.string.offline_search, R.drawable.offline, SettingsRoutes.OFFLINE_SEARCH),
    SettingsSection(R.string.integrations, R.drawable.link, SettingsRoutes.INTEGRATIONS),
    SettingsSection(R.string.accessibility, R.drawable.apps, SettingsRoutes.ACCESSIBILITY),
    SettingsSection(R.string.dpad_setup_title, R.drawable.tune, SettingsRoutes.BUTTON_MAPPER),
    SettingsSection(R.string.about, R.drawable.info, SettingsRoutes.ABOUT),
    SettingsSection(R.string.general, R.drawable.tune, SettingsRoutes.GENERAL),
    SettingsSection(R.string.updater, R.drawable.update, SettingsRoutes.UPDATER),
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsSectionScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    SettingsColumn {
        SettingsGroup(
            items = sections.map { section ->
                @Composable {
                    val title: @Composable () -> Unit = { Text(stringResource(section.title)) }
                    val icon: @Composable () -> Unit = { Icon(painterResource(section.icon), contentDescription = null) }
                    KitPreferenceEntry(
                        Modifier,
                        title,
                        null,
                        icon,
                        null,
                        { navController.navigate(section.route) },
                        true,
                    )
                }
            },
        )
    }
    SettingsTopBar(stringResource(R.string.settings), navController, scrollBehavior)
}
