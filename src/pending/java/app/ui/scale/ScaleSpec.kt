package app.ui.scale

import animation.AnimationSpec
import graphics.TransformOrigin

/*
 * Scale transformation described by a factor, a pivot and an animation.
 *
 * @param scale Scale factor
 * @param transformOrigin Pivot point for the scale transformation
 * @param animationSpec Animation used for the scale
 */
class ScaleSpec(
    val scale: Float,
    val transformOrigin: Long,
    val animationSpec: AnimationSpec
) {
    override fun equals(p0: Any?): Boolean {
        if (p0 === this) {
            return true
        } else if (!(p0 is ScaleSpec)) {
            return false
        }
        // compareTo instead of ==: NaN equals NaN and 0.0f differs from -0.0f, matching
        // Float.hashCode.
        if (scale.compareTo(p0.scale) != 0) {
            return false
        } else if (!TransformOrigin.areEqual(transformOrigin, p0.transformOrigin)) {
            return false
        } else if (animationSpec != p0.animationSpec) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // This agrees with equals by covering all three fields: ((scale hash * 31) + origin hash)
        // * 31 + spec hash.
        val accumulator = scale.hashCode() * 31
        return animationSpec.hashCode() + combineLongHash(transformOrigin, accumulator, 31)
    }

    override fun toString(): String {
        return "Scale(scale=" + scale + ", transformOrigin=" + TransformOrigin.toText(transformOrigin) + ", animationSpec=" + animationSpec + ")"
    }
}
