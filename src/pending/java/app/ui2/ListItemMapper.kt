/*
 * Maps one argument to a value with the body chosen by id. Some branches cast the argument to a
 * model type and return its id. Others return a fixed value or Unit, and a few run side effects
 * before returning. No state is kept besides id. An argument of the wrong type for the chosen
 * branch throws ClassCastException.
 */
package app.ui2

import android.content.Context
import lowered.AndroidCompositionLocals_androidKt
import app.db.entities.Album
import app.db.entities.Podcast
import app.models.AlbumItem3
import app.models.DownloadItem
import app.models.SongItem
import app.models.SongRef
import com.talvito.ellavan.search.EllavanCuratedPlaylist
import e0.b

// Several small lambdas share this class; id selects which body runs.
class ListItemMapper(val id: Int) : Function1<Any?, Any?> {
  /**
   * Ids 0 to 6, 24, 28 and any unlisted id return the same e0.d_2 expression and ignore it. Ids
   * 12, 13, 14, 16 and 17 return Unit without reading it.
   */
  override fun invoke(it: Any?): Any? {
    when (id) {
      0 -> return e0.d_2(x8.b0_2.b(e0.v_2.b))
      1 -> return e0.d_2(x8.b0_2.b(e0.v_2.b))
      2 -> return e0.d_2(x8.b0_2.b(e0.v_2.b))
      3 -> return e0.d_2(x8.b0_2.b(e0.v_2.b))
      4 -> return e0.d_2(x8.b0_2.b(e0.v_2.b))
      5 -> return e0.d_2(x8.b0_2.b(e0.v_2.b))
      6 -> return e0.d_2(x8.b0_2.b(e0.v_2.b))
      7 -> return (it as SongItem).id
      8 -> return (it as Podcast).id
      9 -> return (it as SongRef).id
      10 -> return (it as EllavanCuratedPlaylist).id
      // Passes one ag.q_2 to builder.e.g under gg.f_2.j. It then passes two values to builder.f.g
      // under the same phase hg.b_2.k: first ag.r_2 holding the builder, then a second ag.q_2
      // whose last argument is 1 instead of 0.
      11 -> {
          val builder = it as uf.c_2
          ag.s_2.a
          builder.e.g(gg.f_2.j, ag.q_2(3, null, 0))
          val pipeline = builder.f
          val phase = hg.b_2.k
          pipeline.g(phase, ag.r_2(builder, null))
          pipeline.g(phase, ag.q_2(3, null, 1))
          return Unit
      }
      12 -> return Unit
      13 -> return Unit
      14 -> return Unit
      15 -> {
          (it as p2.h0_2).a()
          return Unit
      }
      16 -> return Unit
      17 -> return Unit
      // Reads context, density and a nullable config from the locals map through v_2.L. A missing
      // config returns null. The Context and n3.c_2 casts throw if those lookups return null.
      18 -> {
          val locals = it as androidx.compose.runtime.CompositionLocalMap
          v.k.a
          val context = androidx.compose.runtime.v_2.L(locals, AndroidCompositionLocals_androidKt.b) as Context
          val density = androidx.compose.runtime.v_2.L(locals, q2.l1_2.h) as n3.c_2
          val config = androidx.compose.runtime.v_2.L(locals, v.t1_2.a) as v.s1_2?
          return if (config != null) v.j_2(context, density, config.a, config.b) else null
      }
      19 -> {
          x2.x_2.f(it as x2.z_2, x2.i_2.d)
          return Unit
      }
      // The Int argument is the ScrollState's initial position.
      20 -> return androidx.compose.foundation.ScrollState(it as Int)
      21 -> return (it as Album).entity.id
      // Returns 4 for any input.
      22 -> return 4
      23 -> return androidx.compose.runtime.v_2.T(it as List<*>)
      24 -> return e0.d_2(x8.b0_2.b(e0.v_2.b))
      // Passes a fixed prefix and the download's id() to s.x0_2.k.
      25 -> return s.x0_2.k("youtube_song_", (it as DownloadItem).id())
      26 -> return (it as AlbumItem3).id
      27 -> return (it as SongItem).id
      28 -> return e0.d_2(x8.b0_2.b(e0.v_2.b))
      else -> return e0.d_2(x8.b0_2.b(e0.v_2.b))
    }
  }
}
