/*
 * Fixed seed colors and the ordered list of palettes offered for theming. Every color long is
 * built once at class load through a0_2.d or a0_2.c, and the list refers to those fields. As a
 * result, the brand entry and the default seed hold the same value.
 */
package app.theme;

import com.talvito.ellavan.R;

import java.util.List;

import mh.l_2;

import w1.a0_2;
import androidx.compose.ui.graphics.Color;

/**
 * Available palette options. The first entry is the dynamic option.
 */
public abstract class ThemePalettes {
	/**
	 * primary and secondary are built from the same literal, so they hold equal colors.
	 */
	public static final long primary = a0_2.d(4294946743L);
	public static final long secondary = a0_2.d(4294946743L);
	public static final long tertiary = a0_2.d(4284354850L);
	public static final long surface = a0_2.d(4284495934L);
	public static final long error = a0_2.d(4294957533L);
	/**
	 * neutral is the only color built through a0_2.c instead of a0_2.d, and it feeds the system
	 * palette entry.
	 */
	public static final long neutral = a0_2.c(1);
	/**
	 * Twenty-two entries whose position matters: dynamic sits at index 0 with w1.t_2.f, the system
	 * palette at 1 with neutral, and the brand palette at 2 with primary, followed by nineteen
	 * fixed hues.
	 */
	public static final List<ThemePalette> palettes = l_2.T(new ThemePalette[]{new ThemePalette(R.string.palette_dynamic, w1.t_2.f), new ThemePalette(R.string.palette_system, neutral), new ThemePalette(R.string.palette_brand, primary), new ThemePalette(R.string.palette_crimson, a0_2.d(4293678180L)), new ThemePalette(R.string.palette_rose, a0_2.d(4292352864L)), new ThemePalette(R.string.palette_purple, a0_2.d(4287505578L)), new ThemePalette(R.string.palette_deep_purple, a0_2.d(4284364209L)), new ThemePalette(R.string.palette_indigo, a0_2.d(4281944491L)), new ThemePalette(R.string.palette_blue, a0_2.d(4280191205L)), new ThemePalette(R.string.palette_sky_blue, a0_2.d(4278426597L)), new ThemePalette(R.string.palette_cyan, a0_2.d(4278234305L)), new ThemePalette(R.string.palette_teal, a0_2.d(4278225275L)), new ThemePalette(R.string.palette_green, a0_2.d(4282622023L)), new ThemePalette(R.string.palette_light_green, a0_2.d(4286362434L)), new ThemePalette(R.string.palette_lime, a0_2.d(4290824755L)), new ThemePalette(R.string.palette_yellow, a0_2.d(4294826037L)), new ThemePalette(R.string.palette_amber, a0_2.d(4294947584L)), new ThemePalette(R.string.palette_orange, a0_2.d(4294675456L)), new ThemePalette(R.string.palette_deep_orange, a0_2.d(4294201630L)), new ThemePalette(R.string.palette_brown, a0_2.d(4285353025L)), new ThemePalette(R.string.palette_grey, a0_2.d(4285887861L)), new ThemePalette(R.string.palette_blue_grey, a0_2.d(4283723386L))});
	/**
	 * This aliases primary, so the default seed always equals the brand entry at index 2, and
	 * changing primary moves both.
	 */
	public static final long defaultSeedColor = primary;
}
