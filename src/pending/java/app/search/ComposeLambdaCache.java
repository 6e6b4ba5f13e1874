/*
 * Five static constants built when the class loads. They pair ComposableDispatcher codes 8 to 10
 * and ComposableBody codes 20 and 21 with a false flag and distinct integer keys.
 */
package app.search;

import codec.ComposableBody;

import app.ui.content.ComposableDispatcher;

import j1.g_2;

// Composable lambdas created once, each with its own group key.
public abstract class ComposeLambdaCache {
	public static final g_2 ENTER_SPEC = new g_2(new ComposableDispatcher(8), false, -543605446);

	public static final g_2 EXIT_SPEC = new g_2(new ComposableDispatcher(9), false, -1266700783);

	public static final g_2 FADE_SPEC = new g_2(new ComposableDispatcher(10), false, 943882907);

	public static final g_2 SLIDE_SPEC = new g_2(new ComposableBody(20), false, -890748444);

	public static final g_2 SCALE_SPEC = new g_2(new ComposableBody(21), false, 348073503);
}
