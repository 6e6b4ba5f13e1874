/*
 * Declares one method through which callers pull an untyped value on demand.
 */
package app.animation.callback;

public interface ValueProvider {
	Object getValue();

}
