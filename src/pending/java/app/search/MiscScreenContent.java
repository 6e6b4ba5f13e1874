/*
 * Each constructor fixes mode and packs its arguments into the shared fields. action and title are
 * declared as Object because their real types change with mode. invoke casts them back for that
 * mode and calls one composable, passing the Composer from its first argument and ignoring the
 * second. The mapping is: mode 0 BrowseArtistItem, 1 Scaffold.AlbumItem, 2 PreferenceCard.Content,
 * 3 VideoModeSelector.ModeOption, 4 HomeComposables.StateBridge.
 */
package app.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import buttons.ButtonScope;

import app.ui.Scaffold;

import app.db.entities.Album;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.Style;

import kotlin.Unit;

import app.player2.VideoModeSelector;

import prefs.PreferenceCard;

import app.ui2.HomeComposables;

import state.StateFlowValue;

import androidx.compose.ui.Modifier;

/**
 * Composable lambda that renders one of five contents, chosen by {@code mode}.
 */
public final class MiscScreenContent implements Function2 {
	public final int mode;
	public final int flags;
	public final boolean enabled;
	public final int count;
	/**
	 * Holds a Function0 in modes 0, 3 and 4, a ButtonScope in mode 1, and a Style in mode 2.
	 */
	public final Object action;
	/**
	 * Holds a Modifier in modes 0 and 2, an Album in mode 1, a String in mode 3, and a
	 * StateFlowValue in mode 4.
	 */
	public final Object title;

	/**
	 * Mode 0: count and flags are later passed to BrowseArtistItem unchanged.
	 */
	public MiscScreenContent(final Function0 action, final boolean enabled, final int count, final int flags,
			final Modifier title, int i) {
		this.mode = 0;
		this.action = action;
		this.enabled = enabled;
		this.count = count;
		this.flags = flags;
		this.title = title;
	}

	/**
	 * Mode 4: the trailing int is stored in flags and becomes StateBridge's last argument.
	 */
	public MiscScreenContent(final Function0 action, final boolean enabled, final StateFlowValue title, final int count, final int i) {
		this.mode = 4;
		this.action = action;
		this.enabled = enabled;
		this.title = title;
		this.count = count;
		this.flags = i;
	}

	public MiscScreenContent(final ButtonScope action, final Album title, final boolean enabled, final int count, final int i) {
		this.mode = 1;
		this.action = action;
		this.title = title;
		this.enabled = enabled;
		this.count = count;
		this.flags = i;
	}

	/**
	 * Mode 3: count is ModeOption's first parameter here, not the value given to v_2.U.
	 */
	public MiscScreenContent(final int count, final String title, final boolean enabled,
			final Function0 action, final int i) {
		this.mode = 3;
		this.count = count;
		this.title = title;
		this.enabled = enabled;
		this.action = action;
		this.flags = i;
	}

	public MiscScreenContent(final Modifier title, final Style action, final boolean enabled,
			final int count, final int i) {
		this.mode = 2;
		this.title = title;
		this.action = action;
		this.enabled = enabled;
		this.count = count;
		this.flags = i;
	}


	@Override
	public final Object invoke(final Object o, final Object o2) {
		switch(mode) {
		case 0:
			SearchComponents.BrowseArtistItem((Function0)action, enabled, count, flags, (Modifier)title, (Composer)o, v_2.U(1));
			break;
		case 1: {
			final ButtonScope scope = (ButtonScope)action;
			final Album album = (Album)title;
			final Composer composer = (Composer)o;
			// count has its lowest bit set before v_2.U. For example, 6 becomes 7 and 7 stays 7.
			// flags goes unchanged as the last argument.
			Scaffold.AlbumItem(scope, album, this.enabled, composer, v_2.U(this.count | 0x1), this.flags);
			break;
		}
		case 2: {
			final Modifier modifier = (Modifier)title;
			final Style style = (Style)action;
			final Composer composer = (Composer)o;
			PreferenceCard.Content(modifier, style, this.enabled, composer, v_2.U(this.count | 0x1), this.flags);
			break;
		}
		case 3: {
			final String label = (String)title;
			final Function0 f = (Function0)action;
			// In this mode flags, not count, gets the lowest bit set, because count is already
			// used as the option's first argument.
			VideoModeSelector.ModeOption(count, label, this.enabled, f, (Composer)o, v_2.U(this.flags | 0x1));
			break;
		}
		// The constructors only set mode to 0 through 4, so this branch serves mode 4.
		default:
			HomeComposables.StateBridge((Function0)action, this.enabled, (StateFlowValue)title, (Composer)o, v_2.U(this.count | 0x1), this.flags);
			break;
		}
		return Unit.INSTANCE;
	}
}
