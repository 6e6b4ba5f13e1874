/*
 * Compose lambda that renders SearchScreen with the stored NavHostController and LibraryScope,
 * taking the Composer from its first argument and not reading the second.
 */
package app.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.navigation.NavHostController;

import app.prefs.LibraryScope;

public final class SectionContent implements Function2 {
	public final int mode;
	public final NavHostController items;
	public final LibraryScope header;

	public SectionContent(final NavHostController items, final LibraryScope header, final int i, final int mode) {
		this.mode = mode;
		this.items = items;
		this.header = header;
	}

	@Override
	public final Object invoke(final Object o, final Object o2) {
		// Both branches make the same SearchScreen call, so the value of mode does not change what
		// is drawn.
		switch(mode) {
		case 0: final Composer composer = (Composer)o;
		SearchScreenKt.SearchScreen(items, header, composer, v_2.U(1));
		break;
		default: {
			final Composer otherComposer = (Composer)o;
			SearchScreenKt.SearchScreen(items, header, otherComposer, v_2.U(1));
		}
		}
		return Unit.INSTANCE;
	}
}
