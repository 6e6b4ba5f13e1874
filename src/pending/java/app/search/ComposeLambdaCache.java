package app.search;

import codec.ComposableBody;

import app.ui.content.ComposableDispatcher;

import lambdas.ComposableLambda;

// Composable lambdas created once, each with its own group key.
public abstract class ComposeLambdaCache {
	/**
	 * Each lambda keeps its own fixed key; reusing or changing one changes how Compose identifies
	 * that group.
	 */
	public static final ComposableLambda ENTER_SPEC = new ComposableLambda(new ComposableDispatcher(8), false, -543605446);

	public static final ComposableLambda EXIT_SPEC = new ComposableLambda(new ComposableDispatcher(9), false, -1266700783);

	public static final ComposableLambda FADE_SPEC = new ComposableLambda(new ComposableDispatcher(10), false, 943882907);

	public static final ComposableLambda SLIDE_SPEC = new ComposableLambda(new ComposableBody(20), false, -890748444);

	public static final ComposableLambda SCALE_SPEC = new ComposableLambda(new ComposableBody(21), false, 348073503);
}
