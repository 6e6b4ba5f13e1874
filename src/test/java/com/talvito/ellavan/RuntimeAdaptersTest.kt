package com.talvito.ellavan

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.S
import androidx.compose.runtime.V
import androidx.compose.runtime.P
import androidx.compose.runtime.n0
import androidx.compose.runtime.c0
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.e0
import androidx.compose.runtime.t
import androidx.compose.runtime.d
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.CoroutineScope
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Compose runtime adapters in stubs/ (u_2 extensions, v_2, p_2, d1_2, j1.h_2/j1.g_2) in a real composition.
 * No composable of the app's own code compiles yet on this branch (each also needs names of the other
 * groups), so the function below is written here in the app's lowered form: a restart group, a skip check,
 * a remembered state in a replace group, a LaunchedEffect that writes the state, and a remembered composable
 * lambda slot that shows the text.
 */
@RunWith(RobolectricTestRunner::class)
class RuntimeAdaptersTest {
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

    object Lowered {
        @JvmStatic
        fun greeting(label: String, composer: u_2, changed: Int) {
            val c = composer.e0(0x5a17)
            val dirty = if (changed and 6 == 0) changed or (if (c.f(label)) 4 else 2) else changed
            if (c.S(dirty and 1, (dirty and 3) != 2)) {
                c.c0(1201)
                var slot = c.P()
                if (slot === p_2.a) {
                    slot = v_2.H(0)
                    c.n0(slot)
                }
                c.p(false)
                val count = slot as d1_2
                val effect: suspend CoroutineScope.() -> Unit = { count.value = (count.value as Int) + 1 }
                v_2.g(effect as Function2<*, *, *>, c, label)
                val text: @Composable () -> Unit = { Text("$label ${count.value}") }
                val content = j1.h_2.d(0x77, text, c)
                (content as (Composer, Int) -> Unit).invoke(c, 0)
            } else {
                c.V()
            }
            c.t()?.d = { nc: Composer, _: Int -> greeting(label, nc, v_2.U(changed or 1)) }
        }
    }

    @Test
    fun loweredFunctionRendersThroughTheAdapters() {
        val content: (Composer, Int) -> Unit = { c, ch -> Lowered.greeting("Hello", c, ch) }
        @Suppress("UNCHECKED_CAST")
        rule.setContent(content as @Composable () -> Unit)
        rule.waitForIdle()
        // The remembered state started at 0; the LaunchedEffect (v_2.g) raised it once, and the
        // recomposition kept the remembered state (p_2.a only on the first pass).
        rule.onNodeWithText("Hello 1").assertExists()
    }
}
