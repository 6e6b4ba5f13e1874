/*
 * Empty final subclass of BaseComponent that adds no members.
 */
package transition;

import common.BaseComponent;

public final class TransitionSourceImpl extends BaseComponent {}
