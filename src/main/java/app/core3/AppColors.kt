/*
 * Bundles fifteen Compose text styles, one for each display, headline, title, body and label size,
 * and derives fifteen emphasized styles that are set to the very same instances. The class is not
 * a data class, so equality, hashing and the string form are written by hand. Each of them walks
 * all thirty fields in one fixed order: the fifteen base styles first, then the fifteen emphasized
 * ones. Two instances compare equal exactly when every pair of styles compares equal, and equal
 * instances then produce the same hash.
 */
package app.core3

import androidx.compose.ui.text.TextStyle
// The emphasized styles start out as the same instances as the regular ones.
class AppColors(
    val displayLarge: TextStyle,
    val displayMedium: TextStyle,
    val displaySmall: TextStyle,
    val headlineLarge: TextStyle,
    val headlineMedium: TextStyle,
    val headlineSmall: TextStyle,
    val titleLarge: TextStyle,
    val titleMedium: TextStyle,
    val titleSmall: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val labelLarge: TextStyle,
    val labelMedium: TextStyle,
    val labelSmall: TextStyle
) {
    /**
     * Each emphasized field is fixed at construction to the matching base parameter and has no
     * parameter of its own. As a result, the emphasized and base style of a size always hold the
     * same reference.
     */
    val displayLargeEmphasized: TextStyle = displayLarge
    val displayMediumEmphasized: TextStyle = displayMedium
    val displaySmallEmphasized: TextStyle = displaySmall
    val headlineLargeEmphasized: TextStyle = headlineLarge
    val headlineMediumEmphasized: TextStyle = headlineMedium
    val headlineSmallEmphasized: TextStyle = headlineSmall
    val titleLargeEmphasized: TextStyle = titleLarge
    val titleMediumEmphasized: TextStyle = titleMedium
    val titleSmallEmphasized: TextStyle = titleSmall
    val bodyLargeEmphasized: TextStyle = bodyLarge
    val bodyMediumEmphasized: TextStyle = bodyMedium
    val bodySmallEmphasized: TextStyle = bodySmall
    val labelLargeEmphasized: TextStyle = labelLarge
    val labelMediumEmphasized: TextStyle = labelMedium
    val labelSmallEmphasized: TextStyle = labelSmall

    /**
     * Returns true at once for the same reference, and false for null or any value that is not an
     * AppColors, because the is-check fails on null. Otherwise it compares field by field with
     * TextStyle's equals and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppColors) return false
        // Base styles are checked in declaration order. hashCode combines the fields in this same
        // order, so a field added here must also be added there to keep equal objects hashing
        // alike.
        if (displayLarge != other.displayLarge) return false
        if (displayMedium != other.displayMedium) return false
        if (displaySmall != other.displaySmall) return false
        if (headlineLarge != other.headlineLarge) return false
        if (headlineMedium != other.headlineMedium) return false
        if (headlineSmall != other.headlineSmall) return false
        if (titleLarge != other.titleLarge) return false
        if (titleMedium != other.titleMedium) return false
        if (titleSmall != other.titleSmall) return false
        if (bodyLarge != other.bodyLarge) return false
        if (bodyMedium != other.bodyMedium) return false
        if (bodySmall != other.bodySmall) return false
        if (labelLarge != other.labelLarge) return false
        if (labelMedium != other.labelMedium) return false
        if (labelSmall != other.labelSmall) return false
        // With the initializers above, each emphasized field is the same reference as its base
        // field, so these checks give the same outcome as the base checks. They are reached only
        // when all fifteen base styles already matched.
        if (displayLargeEmphasized != other.displayLargeEmphasized) return false
        if (displayMediumEmphasized != other.displayMediumEmphasized) return false
        if (displaySmallEmphasized != other.displaySmallEmphasized) return false
        if (headlineLargeEmphasized != other.headlineLargeEmphasized) return false
        if (headlineMediumEmphasized != other.headlineMediumEmphasized) return false
        if (headlineSmallEmphasized != other.headlineSmallEmphasized) return false
        if (titleLargeEmphasized != other.titleLargeEmphasized) return false
        if (titleMediumEmphasized != other.titleMediumEmphasized) return false
        if (titleSmallEmphasized != other.titleSmallEmphasized) return false
        if (bodyLargeEmphasized != other.bodyLargeEmphasized) return false
        if (bodyMediumEmphasized != other.bodyMediumEmphasized) return false
        if (bodySmallEmphasized != other.bodySmallEmphasized) return false
        if (labelLargeEmphasized != other.labelLargeEmphasized) return false
        if (labelMediumEmphasized != other.labelMediumEmphasized) return false
        if (labelSmallEmphasized != other.labelSmallEmphasized) return false
        return true
    }

    /**
     * Folds all thirty field hashes with the multiply-by-31 scheme, and Int overflow simply wraps.
     * Order matters: if displayLarge hashes to 1 and displayMedium to 2, the first two steps give
     * 31 * 1 + 2 = 33, while swapping them would give 31 * 2 + 1 = 63.
     */
    override fun hashCode(): Int {
        var result = displayLarge.hashCode()
        result = 31 * result + displayMedium.hashCode()
        result = 31 * result + displaySmall.hashCode()
        result = 31 * result + headlineLarge.hashCode()
        result = 31 * result + headlineMedium.hashCode()
        result = 31 * result + headlineSmall.hashCode()
        result = 31 * result + titleLarge.hashCode()
        result = 31 * result + titleMedium.hashCode()
        result = 31 * result + titleSmall.hashCode()
        result = 31 * result + bodyLarge.hashCode()
        result = 31 * result + bodyMedium.hashCode()
        result = 31 * result + bodySmall.hashCode()
        result = 31 * result + labelLarge.hashCode()
        result = 31 * result + labelMedium.hashCode()
        result = 31 * result + labelSmall.hashCode()
        // Since each emphasized style is its base style, these steps mix the same fifteen hashes
        // in a second time.
        result = 31 * result + displayLargeEmphasized.hashCode()
        result = 31 * result + displayMediumEmphasized.hashCode()
        result = 31 * result + displaySmallEmphasized.hashCode()
        result = 31 * result + headlineLargeEmphasized.hashCode()
        result = 31 * result + headlineMediumEmphasized.hashCode()
        result = 31 * result + headlineSmallEmphasized.hashCode()
        result = 31 * result + titleLargeEmphasized.hashCode()
        result = 31 * result + titleMediumEmphasized.hashCode()
        result = 31 * result + titleSmallEmphasized.hashCode()
        result = 31 * result + bodyLargeEmphasized.hashCode()
        result = 31 * result + bodyMediumEmphasized.hashCode()
        result = 31 * result + bodySmallEmphasized.hashCode()
        result = 31 * result + labelLargeEmphasized.hashCode()
        result = 31 * result + labelMediumEmphasized.hashCode()
        result = 31 * result + labelSmallEmphasized.hashCode()
        return result
    }

    /**
     * Builds the text by plain concatenation, which calls each TextStyle's own toString and lists
     * the fields in the same order as equals. The output begins with the prefix Typography( and
     * not with the class name, so log searches must look for that prefix.
     */
    override fun toString(): String {
        return "Typography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium +
            ",displaySmall=" + displaySmall + ", headlineLarge=" + headlineLarge +
            ", headlineMedium=" + headlineMedium + ", headlineSmall=" + headlineSmall +
            ", titleLarge=" + titleLarge + ", titleMedium=" + titleMedium +
            ", titleSmall=" + titleSmall + ", bodyLarge=" + bodyLarge +
            ", bodyMedium=" + bodyMedium + ", bodySmall=" + bodySmall +
            ", labelLarge=" + labelLarge + ", labelMedium=" + labelMedium +
            ", labelSmall=" + labelSmall + ", displayLargeEmphasized=" + displayLargeEmphasized +
            ", displayMediumEmphasized=" + displayMediumEmphasized +
            ", displaySmallEmphasized=" + displaySmallEmphasized +
            ", headlineLargeEmphasized=" + headlineLargeEmphasized +
            ", headlineMediumEmphasized=" + headlineMediumEmphasized +
            ", headlineSmallEmphasized=" + headlineSmallEmphasized +
            ", titleLargeEmphasized=" + titleLargeEmphasized +
            ", titleMediumEmphasized=" + titleMediumEmphasized +
            ", titleSmallEmphasized=" + titleSmallEmphasized +
            ", bodyLargeEmphasized=" + bodyLargeEmphasized +
            ", bodyMediumEmphasized=" + bodyMediumEmphasized +
            ", bodySmallEmphasized=" + bodySmallEmphasized +
            ", labelLargeEmphasized=" + labelLargeEmphasized +
            ", labelMediumEmphasized=" + labelMediumEmphasized +
            ", labelSmallEmphasized=" + labelSmallEmphasized + ")"
    }
}
