/*
 * Abstract layout element whose subclasses supply the objects returned by its two getters.
 */
package app.codec;

import app.status.StatusActionHandler;

public abstract class LayoutSpec implements LayoutElement {
    public abstract StatusActionHandler getIntrinsics();

    public abstract PlayerScreenRetainer getTextStyle();
}
