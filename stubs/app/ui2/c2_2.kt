// app.ui2.c2_2: the lists' R8-merged key lambda; its kinds are app.ui2.ItemKeyExtractor's (pending: the row contents and
// item names of its other kinds are missing). Only kind 4, the one AccountDrawerContent's row calls, is here: a catalog
// song's key "video_<id>". It becomes a typealias of ItemKeyExtractor when that file compiles.
package app.ui2

import com.obdenix.innertube.models.SongItem

class c2_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = "video_" + (value as SongItem).id
}
