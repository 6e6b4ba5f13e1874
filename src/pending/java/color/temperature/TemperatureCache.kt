/*
 * Scores how warm the source color is, along with 361 colors that share its chroma and tone at
 * every whole hue from 0 to 360. hueWheel, sortedColors and temperatureMap each fill a nullable
 * cache on first call and return it afterwards without refreshing it. sortedColors and
 * temperatureMap both build on hueWheel plus the source. coldest and warmest read the two ends of
 * the sorted list. relativeTemperature scales one color's score between the scores of those two
 * ends.
 */
package color.temperature

import collections.CollectionUtils
import collections.IterableUtils
import collections.MutableListExtensions
import color.ColorMath
import app.corpus.SortComparator
import hct.Hct
import hct.HctFactory
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import prefs.StringResources

class TemperatureCache(@JvmField val source: Hct) {
    @JvmField
    var hueWheelCache: ArrayList<Hct>? = null
    @JvmField
    var sortedColorsCache: ArrayList<Hct>? = null
    @JvmField
    var temperatureMapCache: HashMap<Hct, Double>? = null
    @JvmField
    var primary: Hct? = null

    fun coldest(): Hct {
        return sortedColors()[0]
    }

    fun hueWheel(): List<Hct> {
        hueWheelCache?.let {
            return it
        }
        val hues = ArrayList<Hct>()
        // The range is inclusive, so the wheel has 361 entries and holds both hue 0 and hue 360.
        for (i in 0..360) {
            hues.add(HctFactory.from(i.toDouble(), source.chroma, source.tone))
        }
        val result = CollectionUtils.toArrayList(StringResources.listOfOne(hues))
        hueWheelCache = result
        return result
    }

    fun sortedColors(): List<Hct> {
        sortedColorsCache?.let {
            return it
        }

        val sortedColors = IterableUtils.toMutableList(hueWheel())
        // The source is added so it takes part in the ordering and can itself be the coldest or
        // warmest entry.
        sortedColors.add(source)

        MutableListExtensions.sortWith(sortedColors, SortComparator(this, 16))

        sortedColorsCache = sortedColors
        return sortedColors
    }

    fun relativeTemperature(hct: Hct): Double {
        val tempMap = temperatureMap()
        val max = tempMap[warmest()]!! - tempMap[coldest()]!!
        // Every lookup uses !!, so a color that is neither on the wheel nor the source throws
        // NullPointerException. Example: if the coldest scores -0.5, the warmest 1.5 and this
        // color 0.5, the result is (0.5 + 0.5) / 2 = 0.5.
        val position = tempMap[hct]!! - tempMap[coldest()]!!
        // A zero spread, where coldest and warmest score the same, returns the midpoint 0.5
        // instead of dividing by zero.
        return if (max == 0.0) 0.5 else position / max
    }

    // Converts each color to L*a*b* and derives its warmth from hue and chroma.
    fun temperatureMap(): Map<Hct, Double> {
        temperatureMapCache?.let {
            return it
        }

        val hueWheel = IterableUtils.toMutableList(hueWheel())
        hueWheel.add(source)
        val map = HashMap<Hct, Double>()

        for (wheel in hueWheel) {
            val argb = wheel.argb

            val red = ColorMath.linearize((argb shr 16) and 0xFF)
            val green = ColorMath.linearize((argb shr 8) and 0xFF)
            val blue = ColorMath.linearize(argb and 0xFF)
            // Multiplies each row of the sRGB-to-XYZ matrix by the linear red, green and blue
            // channels, which gives X, Y and Z.
            val (x, y, z) = ColorMath.srgbToXyz.mapIndexed() { lambdaIndex: Int, doubles: DoubleArray ->
                var sum = doubles[0] * red
                sum = sum + doubles[1] * green
                doubles[2] * blue + sum
            }

            // Divides each coordinate by the matching white point component; the else branch is
            // never reached for a three-element list.
            val (xNormalized, yNormalized, zNormalized) = List(3) { ColorMath.whitePoint }.mapIndexed() { lambdaIndex: Int, doubles: DoubleArray ->
                when (lambdaIndex) {
                    0 -> { x / doubles[0] }
                    1 -> y / doubles[1]
                    2 -> z / doubles[2]
                    else -> {1.0}
                }
            }

            val fx: Double = ColorMath.labF(xNormalized)
            val fy: Double = ColorMath.labF(yNormalized)
            val fz: Double = ColorMath.labF(zNormalized)
            val l: Double = 116.0 * fy - 16
            val xLab = fx - fy
            val zLab = fy - fz

            val labHct = mutableListOf(l, xLab * 500.0, zLab * 200.0)
            val hueRadians = atan2(labHct[2], labHct[1])
            // Converts radians to degrees and wraps negative angles into the range 0 up to 360.
            var hue = hueRadians * 57.29577951308232 % 360
            if (hue < 0) {
                hue += 360
            }
            // Chroma is the a*, b* distance raised to 1.07 and scaled by 0.02, so a distance of
            // 100 gives about 2.76.
            val chroma = Math.pow(
                hypot(labHct[1], labHct[2]), 1.07
            ) * 0.02
            var shiftedHue = (hue - 50) % 360
            if (shiftedHue < 0) {
                shiftedHue += 360
            }
            val radians = shiftedHue * 0.017453292519943295

            // The score is highest at hue 50 and lowest at hue 230, and a gray with zero chroma
            // scores -0.5. With chroma 2.76 at hue 50, the score is about 2.26.
            val value = -0.5 + chroma * cos(radians)

            map[wheel] = value
        }

        temperatureMapCache = map

        return map
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemperatureCache) return false

        // Equality and hashCode depend only on the source, so two caches compare equal however
        // much of their cached data has been filled.
        if (source != other.source) return false

        return true
    }

    fun warmest(): Hct {
        return sortedColors()[sortedColors().size - 1]
    }

    override fun hashCode(): Int {
        return source.argb
    }

    override fun toString(): String {
        return "TemperatureCache(input=$source)"
    }
}
