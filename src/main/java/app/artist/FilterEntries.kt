package app.artist

import app.database.DatabaseDao
import app.db.entities.ArtistWhitelistEntity
import kotlinx.coroutines.flow.first

/** `dao.getFilterEntries()` as [ContentFilterCache] reads it: the artist whitelist as it stands now. */
suspend fun DatabaseDao.getFilterEntries(): List<ArtistWhitelistEntity> = filterItems().first()
