/*
 * Tunes colors and scores palette swatches in Android's HSV space, and as an m1.j_2 converts Int
 * values to t_2 and back through a0_2.
 */
package app.theme

import android.graphics.Color
import w1.a0_2
import w1.t_2
import w1.a

object ColorConverter : m1.j_2 {

    @JvmStatic
    fun tuneColor(color: Long, saturationMult: Float): Long {

        fun clampSat(hsv: FloatArray, mult: Float): FloatArray {
            // Saturation is capped only from above: 0.6 with mult 2 gives 1.0, and a mult below 1
            // lowers it with no floor.
            hsv[1] = (hsv[1] * mult).coerceAtMost(1f)
            return hsv
        }

        fun clampValue(hsv: FloatArray): FloatArray {
            // Brightness is scaled by 0.9 and then kept within 0.4..0.85: 0.5 gives 0.45, 1.0
            // gives 0.85, and 0.3 gives 0.4.
            hsv[2] = (hsv[2] * 0.9f).coerceIn(0.4f, 0.85f)
            return hsv
        }

        val hsv = FloatArray(3)
        val androidColor = a0_2.E(color)
        android.graphics.Color.colorToHSV(androidColor, hsv)

        val tuned = clampValue(clampSat(hsv, saturationMult))
        val tunedColor = android.graphics.Color.HSVToColor(tuned)

        return a0_2.c(tunedColor)
    }

    @JvmStatic
    fun swatchScore(swatch: q8.e_2?): Float {
        if (swatch == null) {
            return 0f
        }

        val h = FloatArray(3)
        val androidColor = a0_2.E(a0_2.c(swatch.d))
        android.graphics.Color.colorToHSV(androidColor, h)

        // Score by population, scaled by saturation plus brightness
        val populationScore = swatch.e.toFloat() * 2f
        val saturationBonus = h[1]
        val brightnessBonus = h[2]

        // 1.5x when both saturation and brightness exceed 0.3
        val brightnessPenalty = if (saturationBonus > 0.3f && brightnessBonus > 0.3f) 1.5f else 1f

        // Example: population 100, saturation 0.5 and brightness 0.6 give 200 × 1.5 × 1.1 / 2 =
        // 165.
        return ((populationScore) * brightnessPenalty * (saturationBonus + brightnessBonus)) / 2f
    }

    override fun d(v: Any?): Any {

        return t_2(a0_2.c(v as Int))
    }

    override fun n(scope: m1.b_2, v: Any?): Any {
        return a0_2.E((v as t_2).a)
    }
}
