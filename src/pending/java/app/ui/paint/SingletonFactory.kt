/*
 * Acts as a zero-argument function that returns the value selected by its fixed id. The class
 * keeps no state except id, so every invocation evaluates the chosen branch again. The branches
 * cover a shared object, a cookie-manager availability check, empty lists, a Ktor client on the
 * CIO engine, values built from serializers, and a disk-cache setup sized from the storage volume.
 * Any id not listed, including a negative one, takes the final branch.
 */
package app.ui.paint

import android.os.StatFs
import android.webkit.CookieManager
import app.prefs.HttpClientSetup
import app.search.ArtistEntrySerializer
import app.search.ArtistSectionSerializer
import app.search.CategoryItemSerializer
import app.search.SearchItemSerializer
import com.talvito.ellavan.recognition.shazam.HubElementSerializer
import com.talvito.ellavan.recognition.shazam.HubEntrySerializer
import com.talvito.ellavan.recognition.shazam.HubItemSerializer
import com.talvito.ellavan.recognition.shazam.OptionItemSerializer
import com.talvito.ellavan.recognition.shazam.ProviderItemSerializer
import com.talvito.ellavan.recognition.shazam.ResponseItemSerializer
import com.talvito.ellavan.recognition.shazam.SectionEntrySerializer
import com.talvito.ellavan.recognition.shazam.SectionItemSerializer
import com.talvito.ellavan.recognition.shazam.TrackEntrySerializer
import com.talvito.ellavan.recognition.shazam.TrackItemSerializer
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO

/**
 * Produces the value selected by [id] each time it is invoked.
 */
class SingletonFactory(val id: Int) : () -> Any? {

    /**
     * Re-evaluated on every call, so invoking id 5 twice builds two separate HttpClient instances.
     */
    override fun invoke(): Any? = when (id) {
        0 -> PaintDefaults
        // True when CookieManager.getInstance() does not throw.
        1 -> runCatching { CookieManager.getInstance() }.isSuccess
        2 -> k1.a_2.a
        // Ids 3 and 4 each return a new empty list on every call.
        3 -> ArrayList<Any?>()
        4 -> ArrayList<Any?>()
        5 -> HttpClient(CIO, HttpClientSetup(27))
        // Ids 6 to 15 differ only in the serializer they pass through the same two calls.
        6 -> ej.d_2(a6.d_2.Y(ResponseItemSerializer), 0)
        7 -> ej.d_2(a6.d_2.Y(TrackItemSerializer), 0)
        8 -> ej.d_2(a6.d_2.Y(TrackEntrySerializer), 0)
        9 -> ej.d_2(a6.d_2.Y(HubItemSerializer), 0)
        10 -> ej.d_2(a6.d_2.Y(HubEntrySerializer), 0)
        11 -> ej.d_2(a6.d_2.Y(HubElementSerializer), 0)
        12 -> ej.d_2(a6.d_2.Y(OptionItemSerializer), 0)
        13 -> ej.d_2(a6.d_2.Y(ProviderItemSerializer), 0)
        14 -> ej.d_2(a6.d_2.Y(SectionItemSerializer), 0)
        15 -> ej.d_2(a6.d_2.Y(SectionEntrySerializer), 0)
        16 -> ej.d_2(ej.s1_2.a, 0)
        17 -> m1.d_2(LinkedHashMap())
        // Id 18 returns null, which the nullable return type allows.
        18 -> null
        19 -> {
            val fileSystem = kj.r_2.a
            val directory = kj.r_2.b.e("coil3_disk_cache")
            // This default is kept whenever any step in the try block throws, because the
            // exception is swallowed.
            var maxSize = 10485760L
            try {
                val file = directory.toFile()
                // Creates the directory so that StatFs has a path to query. An existing directory
                // is fine because the result is ignored.
                file.mkdir()
                // StatFs reports the whole volume. For example, 4096-byte blocks times 2,621,440
                // blocks is 10,737,418,240 bytes, and 2% of that is 214,748,364, which lies inside
                // the bounds and is used unchanged.
                val stats = StatFs(file.absolutePath)
                // 2% of the volume, kept between 10 MiB and 250 MiB.
                maxSize = (0.02 * (stats.blockSizeLong * stats.blockCountLong)).toLong()
                    .coerceIn(10485760L, 262144000L)
            } catch (_: Exception) {
            }
            // Receives either the computed size or the default, together with the same file system
            // and directory.
            ma.f_2(maxSize, fileSystem, directory)
        }
        20 -> androidx.lifecycle.y0_2()
        21 -> {
            // The branch's value is the result of builder.d(), returned after the single
            // registration.
            val builder = fj.t_2(2)
            builder.a(n8.b_2::class, ld.b_2(11))
            builder.d()
        }
        // Ids 22 to 24 make the same call as the else branch.
        22 -> ej.d_2(SearchItemSerializer, 0)
        23 -> ej.d_2(SearchItemSerializer, 0)
        24 -> ej.d_2(SearchItemSerializer, 0)
        25 -> ej.d_2(ArtistEntrySerializer, 0)
        26 -> ej.d_2(ArtistEntrySerializer, 0)
        27 -> ej.d_2(ArtistSectionSerializer, 0)
        28 -> ej.d_2(CategoryItemSerializer, 0)
        else -> ej.d_2(SearchItemSerializer, 0)
    }
}
