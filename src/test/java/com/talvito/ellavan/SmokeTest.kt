package com.talvito.ellavan

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun appNameResolves() {
        val ctx = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertEquals("Ellavan", ctx.getString(R.string.app_name))
    }
}
