package app.artist

import app.database.migration.AppDatabase
import app.settings.MultiStepSuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

class ArtistRepository(
  val database: AppDatabase,
) {
  val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
  /**
   * At most four artist fetches run at once.
   */
  val fetchLimiter = Semaphore(4)
  val lock = Any()
  val inFlight = linkedSetOf<String>()
  val failedAtMs = linkedMapOf<String, Long>()

  /** The names the fetch job (MultiStepSuspendTask kind 2, as loaders.ArtistInfoLoader) reads them under. */
  val mutex get() = fetchLimiter
  val dao get() = database.dao
  val inProgress get() = inFlight
  val failedAt get() = failedAtMs

  public fun fetchArtist(artistId: String) {
    // Skip artists already fetched or in progress; retry a failed one only after 30 seconds.
    synchronized(this.lock) {
      val now = System.currentTimeMillis()
      if (this.inFlight.contains(artistId)) {
        return
      }

      val lastFailAt = this.failedAtMs.get(artistId)
      // A failure under 30 seconds ago blocks a retry; for example, failing at 1000 ms allows
      // another try from 31000 ms.
      if (lastFailAt != null && now - lastFailAt < 30000L) {
        return
      }

      // Marked in flight under the lock, before launching, so two calls for the same id cannot
      // both start a fetch.
      this.inFlight.add(artistId)
      this.failedAtMs.remove(artistId)
    }

    this.scope.launch(block = MultiStepSuspendTask(this, artistId, null, 2))
  }
}
