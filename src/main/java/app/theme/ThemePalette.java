/*
 * Immutable value pairing a string resource id for a palette name with a seed color packed into a
 * long; equality, hashing and text output all use both fields.
 */
package app.theme;

import androidx.compose.ui.graphics.Color;

/**
 * A palette option: a string resource for its name and a seed color.
 */
public final class ThemePalette {
	public final int nameRes;
	public final long seedColor;

	public ThemePalette(int nameRes, long seedColor) {
		this.nameRes = nameRes;
		this.seedColor = seedColor;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ThemePalette)) return false;
		ThemePalette that = (ThemePalette) other;
		return this.nameRes == that.nameRes && w1.t_2.c(this.seedColor, that.seedColor);
	}

	@Override
	public final int hashCode() {
		// Computed as nameRes * 31 plus the long hash of seedColor; for example, nameRes 2 and
		// seedColor 0L give 62 + 0 = 62.
		return Long.hashCode(this.seedColor) + (Integer.hashCode(this.nameRes) * 31);
	}

	@Override
	public final String toString() {
		return "ThemePalette(nameRes=" + this.nameRes + ", seedColor=" + w1.t_2.i(this.seedColor) + ")";
	}
}
