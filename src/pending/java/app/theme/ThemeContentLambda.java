/*
 * Two-argument callback that reruns one of two composables with captured arguments:
 * ThemeKt.AppTheme or DetailComponents.ToggleEntry. The constructor used fixes which one through
 * kind, and both cases share the content field. Each call casts its arguments to a Composer and an
 * Integer. It then passes the stored changedFlags with bit 0 set, through v_2.U.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function2;

import app.ui.DetailComponents;

import j1.g_2;

import lh.a0_2;

import androidx.compose.ui.Modifier;

public final class ThemeContentLambda implements Function2 {
	public final int kind;
	public final Object content;
	public final boolean darkTheme;
	public final boolean dynamic;
	public final long seedColor;
	public final int changedFlags;

	/**
	 * Sets kind to 1, so invoke routes the stored modifier to ToggleEntry.
	 */
	public ThemeContentLambda(Modifier modifier, boolean darkTheme, boolean dynamic, long seedColor, int changedFlags) {
		this.kind = 1;
		this.content = modifier;
		this.darkTheme = darkTheme;
		this.dynamic = dynamic;
		this.seedColor = seedColor;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		// A kind of 0 means content holds the g_2 lambda, any other value means it holds the Modifier
		// modifier.
		switch (this.kind) {
			case 0:
				g_2 composableLambda = (g_2) this.content;
				Composer composer2 = (Composer) composer;
				((Integer) changed).intValue();
				ThemeKt.AppTheme(this.darkTheme, this.dynamic, this.seedColor, composableLambda, composer2, v_2.U(this.changedFlags | 1));
				return a0_2.a;
			default:
				Modifier modifier = (Modifier) this.content;
				Composer composer3 = (Composer) composer;
				((Integer) changed).intValue();
				DetailComponents.ToggleEntry(modifier, this.darkTheme, this.dynamic, this.seedColor, composer3, v_2.U(this.changedFlags | 1));
				return a0_2.a;
		}
	}

	/**
	 * Sets kind to 0, so invoke passes this content to AppTheme.
	 */
	public ThemeContentLambda(boolean darkTheme, boolean dynamic, long seedColor, g_2 content, int changedFlags) {
		this.kind = 0;
		this.darkTheme = darkTheme;
		this.dynamic = dynamic;
		this.seedColor = seedColor;
		this.content = content;
		this.changedFlags = changedFlags;
	}
}
