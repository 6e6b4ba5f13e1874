package com.talvito.ellavan

import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.releaseService
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * MainActivity binds MusicService for its player connection (ServiceLink) while it is started; Robolectric binds no
 * service by itself (it answers with a null component and binder), so this starts the real service and registers
 * its binder before the window starts (order it before the activity's rule), and stops the service after the test.
 */
class MusicServiceBindingRule : ExternalResource() {
    private var controller: ServiceController<MusicService>? = null

    val service: MusicService get() = controller!!.get()

    override fun before() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        registerRoomInvalidationService(app)
        val started = Robolectric.buildService(MusicService::class.java).create()
        controller = started
        // For MainActivity's own intent only: the app-wide default answers Room's invalidation service (registered above).
        val intent = Intent(app, MusicService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, MusicService::class.java), started.get().binder)
    }

    override fun after() {
        controller?.let { releaseService(it) }
    }
}
