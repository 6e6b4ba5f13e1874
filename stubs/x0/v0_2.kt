// x0.v0_2 -> androidx.compose.material3.ColorScheme (its colors by field letter, in declaration order, as raw longs); i0 = its cached default outlined icon button colours
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package x0

import androidx.compose.material3.ColorScheme

typealias v0_2 = ColorScheme

/**
 * Each getter reads the scheme's colour on every call and returns the 64 bits of Color.value
 * reinterpreted as a signed Long; the JvmName gives its Java getter a name such as color_a.
 */
@get:JvmName("color_a") val ColorScheme.a: Long get() = primary.value.toLong()
@get:JvmName("color_b") val ColorScheme.b: Long get() = onPrimary.value.toLong()
@get:JvmName("color_c") val ColorScheme.c: Long get() = primaryContainer.value.toLong()
@get:JvmName("color_d") val ColorScheme.d: Long get() = onPrimaryContainer.value.toLong()
@get:JvmName("color_e") val ColorScheme.e: Long get() = inversePrimary.value.toLong()
@get:JvmName("color_f") val ColorScheme.f: Long get() = secondary.value.toLong()
@get:JvmName("color_g") val ColorScheme.g: Long get() = onSecondary.value.toLong()
@get:JvmName("color_h") val ColorScheme.h: Long get() = secondaryContainer.value.toLong()
@get:JvmName("color_i") val ColorScheme.i: Long get() = onSecondaryContainer.value.toLong()
@get:JvmName("color_j") val ColorScheme.j: Long get() = tertiary.value.toLong()
@get:JvmName("color_k") val ColorScheme.k: Long get() = onTertiary.value.toLong()
@get:JvmName("color_l") val ColorScheme.l: Long get() = tertiaryContainer.value.toLong()
@get:JvmName("color_m") val ColorScheme.m: Long get() = onTertiaryContainer.value.toLong()
@get:JvmName("color_n") val ColorScheme.n: Long get() = background.value.toLong()
@get:JvmName("color_o") val ColorScheme.o: Long get() = onBackground.value.toLong()
@get:JvmName("color_p") val ColorScheme.p: Long get() = surface.value.toLong()
@get:JvmName("color_q") val ColorScheme.q: Long get() = onSurface.value.toLong()
@get:JvmName("color_r") val ColorScheme.r: Long get() = surfaceVariant.value.toLong()
@get:JvmName("color_s_3") val ColorScheme.s_3: Long get() = onSurfaceVariant.value.toLong()
@get:JvmName("color_t") val ColorScheme.t: Long get() = surfaceTint.value.toLong()
@get:JvmName("color_u") val ColorScheme.u: Long get() = inverseSurface.value.toLong()
@get:JvmName("color_v") val ColorScheme.v: Long get() = inverseOnSurface.value.toLong()
@get:JvmName("color_w") val ColorScheme.w: Long get() = error.value.toLong()
@get:JvmName("color_x") val ColorScheme.x: Long get() = onError.value.toLong()
@get:JvmName("color_y") val ColorScheme.y: Long get() = errorContainer.value.toLong()
@get:JvmName("color_z") val ColorScheme.z: Long get() = onErrorContainer.value.toLong()
@get:JvmName("color_A") val ColorScheme.A: Long get() = outline.value.toLong()
@get:JvmName("color_B") val ColorScheme.B: Long get() = outlineVariant.value.toLong()
@get:JvmName("color_C") val ColorScheme.C: Long get() = scrim.value.toLong()
@get:JvmName("color_D") val ColorScheme.D: Long get() = surfaceBright.value.toLong()
@get:JvmName("color_E") val ColorScheme.E: Long get() = surfaceDim.value.toLong()
@get:JvmName("color_F") val ColorScheme.F: Long get() = surfaceContainer.value.toLong()
@get:JvmName("color_G") val ColorScheme.G: Long get() = surfaceContainerHigh.value.toLong()
@get:JvmName("color_H") val ColorScheme.H: Long get() = surfaceContainerHighest.value.toLong()
@get:JvmName("color_I") val ColorScheme.I: Long get() = surfaceContainerLow.value.toLong()
@get:JvmName("color_J") val ColorScheme.J: Long get() = surfaceContainerLowest.value.toLong()

/** i0: the scheme's cached default outlined icon button colours (material3's internal defaultOutlinedIconButtonColorsCached) */
var ColorScheme.i0: androidx.compose.material3.IconButtonColors?
    get() = defaultOutlinedIconButtonColorsCached
    set(value) { defaultOutlinedIconButtonColorsCached = value }
