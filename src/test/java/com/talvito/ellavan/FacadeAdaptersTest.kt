package com.talvito.ellavan

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.actions.MenuItemContent
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A lowered composable of the app's own code, `app.actions.MenuItemContent` (the menu's labels and icons), in a real
 * composition: its label goes through the made-up facades `app.prefs.StringResources` (stringResource) and
 * `app.core3.TextKt` (material3 Text) in stubs/.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@Config(sdk = [35])
class FacadeAdaptersTest {
    /** The compose test rule starts a bare ComponentActivity, which the app's manifest does not declare. */
    @get:Rule(order = 0) val declareHost = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val host = ComponentName(app, ComponentActivity::class.java)
            val pm = shadowOf(app.packageManager)
            pm.addActivityIfNotPresent(host)
            pm.addIntentFilterForActivity(host, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    @get:Rule(order = 1) val rule = createComposeRule()

    @Test
    fun menuLabelRendersThroughTheFacades() {
        // Kind 1 is the "add to playlist" label: Text(stringResource(R.string.add_to_playlist)).
        @Suppress("UNCHECKED_CAST")
        rule.setContent(MenuItemContent(1) as @Composable () -> Unit)
        rule.waitForIdle()
        val label = ApplicationProvider.getApplicationContext<Application>().getString(R.string.add_to_playlist)
        rule.onNodeWithText(label).assertExists()
    }
}
