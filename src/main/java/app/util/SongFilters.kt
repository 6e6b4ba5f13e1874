package app.util

import com.obdenix.innertube.models.SongItem

/** The songs without the explicit ones when [hideExplicit] is set, else all of them. */
fun List<SongItem>.filterSongs(hideExplicit: Boolean): List<SongItem> = if (hideExplicit) filter { !it.explicit } else this
