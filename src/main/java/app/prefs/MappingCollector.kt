package app.prefs

import androidx.glance.appwidget.protobuf.c1_2
import app.db.entities.AlbumEntity
import app.db.entities.Album
import app.library2.PageState
import app.db.entities.GlanceElement
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every list to downstream after a transform chosen by mode; emit always forwards exactly
 * once.
 */
class MappingCollector(
  val downstream: FlowCollector<List<Any?>>,
  val flag: Boolean,
  val mode: Int
) : FlowCollector<List<Any?>> {

  /**
   * pageState is ignored; this constructor always uses mode 1.
   */
  constructor(
    downstream: FlowCollector<List<Any?>>,
    pageState: PageState,
    flag: Boolean
  ) : this(downstream, flag, 1)

  // The mode picks which list transform runs before the result is forwarded.
  override suspend fun emit(value: List<Any?>) {
    when (mode) {
      0, 2, 3, 4, 5, 6, 7, 12, 13, 14, 15 -> downstream.emit(c1_2.G(value, flag))

      1 -> {
        // Evaluated only for their side effects; the results are discarded.
        value.size
        // Casts every element to Album, so a non-album element throws ClassCastException
        // before anything is forwarded.
        for (entity in value) {
          (entity as Album).album
        }
        downstream.emit(c1_2.H(value, flag))
      }

      8, 9, 10, 11 -> downstream.emit(c1_2.H(value, flag))

      // Elements are cast to GlanceElement; only available or pinned items reach R.
      20, 21 -> downstream.emit(
        c1_2.R(
          value.filter {
            val element = it as GlanceElement
            element.item.isAvailable() || element.item.isPinned
          },
          flag
        )
      )

      else -> downstream.emit(c1_2.R(value, flag))
    }
  }
}
