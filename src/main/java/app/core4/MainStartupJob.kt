package app.core4

import com.talvito.ellavan.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Missing from the code: the start jobs OnboardingCheckEffect launches beside the onboarding (kinds 6 and 7),
 * written from their calls with the activity's two sync services: kind 6 runs the content-filter sync (the account's
 * filters come down, or the device's go up), kind 7 the library sync of the signed-in account. Signed out, both
 * return at once. The completion argument is the lowered lambda's, unused.
 */
class MainStartupJob(
    private val activity: MainActivity,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> activity.contentFilterSyncService.performManualSync()
            7 -> activity.syncUtils.performSync()
        }
    }
}
