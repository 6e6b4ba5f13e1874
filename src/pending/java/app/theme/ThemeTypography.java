/*
 * Static Material 3 typography: a font family built from Heebo font resources, and a Typography of
 * fifteen TextStyles. Each style passes 0L first, then a size and a line height through d8_2.A,
 * letter spacing through d8_2.A or d8_2.z, one of s_2.e or s_2.f, and the same trailing int
 * 16645977. Every style shown is self-contained, so changing one style's numbers affects only the
 * role at that position.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;

import com.talvito.ellavan.R;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.Font;

import app.prefs.d8_2;

import androidx.compose.material3.Typography;

/**
 * Both fields are built once at class load and shared by every caller; nothing in this class
 * changes them afterwards.
 */
public abstract class ThemeTypography {

	/**
	 * Lists three fonts, heebo_bold twice (paired with s_2.e and with s_2.f) and heebo_extrabold
	 * with s_2.v, then hands the list to e3.m_2.create.
	 */
	public static final androidx.compose.ui.text.font.FontListFontFamily fontFamily = e3.m_2.create(mh.l_2.T(new Font[]{
		a6.d_2.E(R.font.heebo_bold, s_2.e),
		a6.d_2.E(R.font.heebo_bold, s_2.f),
		a6.d_2.E(R.font.heebo_extrabold, s_2.v)
	}));

	/**
	 * Fifteen styles in a fixed order that the Typography constructor maps by position. Each gives size,
	 * weight, letter spacing and line height, for example 57 with spacing -0.25 and line height
	 * 64. Reordering them swaps roles.
	 */
	public static final Typography typography = new Typography(
		new TextStyle(0L, d8_2.A(57), s_2.e, d8_2.z(-0.25), 0, d8_2.A(64), 16645977),
		new TextStyle(0L, d8_2.A(45), s_2.e, d8_2.A(0), 0, d8_2.A(52), 16645977),
		new TextStyle(0L, d8_2.A(36), s_2.e, d8_2.A(0), 0, d8_2.A(44), 16645977),
		new TextStyle(0L, d8_2.A(32), s_2.e, d8_2.A(0), 0, d8_2.A(40), 16645977),
		new TextStyle(0L, d8_2.A(28), s_2.e, d8_2.A(0), 0, d8_2.A(36), 16645977),
		new TextStyle(0L, d8_2.A(24), s_2.e, d8_2.A(0), 0, d8_2.A(32), 16645977),
		new TextStyle(0L, d8_2.A(22), s_2.e, d8_2.A(0), 0, d8_2.A(28), 16645977),
		new TextStyle(0L, d8_2.A(16), s_2.f, d8_2.z(0.15), 0, d8_2.A(24), 16645977),
		new TextStyle(0L, d8_2.A(14), s_2.f, d8_2.z(0.1), 0, d8_2.A(20), 16645977),
		new TextStyle(0L, d8_2.A(16), s_2.e, d8_2.z(0.5), 0, d8_2.A(24), 16645977),
		new TextStyle(0L, d8_2.A(14), s_2.e, d8_2.z(0.25), 0, d8_2.A(20), 16645977),
		new TextStyle(0L, d8_2.A(12), s_2.e, d8_2.z(0.4), 0, d8_2.A(16), 16645977),
		new TextStyle(0L, d8_2.A(14), s_2.f, d8_2.z(0.1), 0, d8_2.A(20), 16645977),
		new TextStyle(0L, d8_2.A(12), s_2.f, d8_2.z(0.5), 0, d8_2.A(16), 16645977),
		new TextStyle(0L, d8_2.A(11), s_2.f, d8_2.z(0.5), 0, d8_2.A(16), 16645977)
	);

}
