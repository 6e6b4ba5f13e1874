package app.ui2

import com.talvito.ellavan.search.EllavanStation

/**
 * The stations' page keys of the home list (missing from the code in this shape, written from app.ui2.HomeContent's
 * calls `ItemKeyExtractor(25)` and `(26)`): kind 25 keys a page of stations by its first station, any other kind gives
 * the pages' content type.
 */
fun ItemKeyExtractor(kind: Int): (Any?) -> Any = { page ->
    if (kind == 25) "ellavan_stations_row_" + ((page as List<*>).first() as EllavanStation).id
    else "ellavan_stations_grid_row"
}
