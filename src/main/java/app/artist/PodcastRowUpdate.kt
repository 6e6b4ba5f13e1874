package app.artist

import app.database.DatabaseDao
import app.db.entities.PodcastEntity

/** The DAO's podcast row update under the name DbPlaylistLambda calls it (missing, written from that call). */
fun DatabaseDao.updatePodcast(podcast: PodcastEntity) = update(podcast)
