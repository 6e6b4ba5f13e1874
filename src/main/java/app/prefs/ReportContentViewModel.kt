/*
 * Sends a content report through the repository and turns the outcome into a Boolean: true on
 * success, false after logging any exception.
 */
package app.prefs

import androidx.lifecycle.ViewModel
import app.util.ErrorLogger
import com.talvito.ellavan.sync.ContentReportRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject

@HiltViewModel
class ReportContentViewModel @Inject constructor(
    private val reportRepository: ContentReportRepository,
) : ViewModel() {

    suspend fun submitReport(
        fields: Map<String, String>?,
        videoId: String?,
        description: String?,
    ): Boolean = try {
        reportRepository.submitReport(
            fields,
            videoId,
            description,
        )
        true
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops; only other exceptions are
        // logged and mapped to false.
        throw e
    } catch (e: Exception) {
        ErrorLogger.report("ReportContentViewModel", e)
        false
    }
}
