/*
 * Root node type linking each node to its owning document and its parent container.
 */
package app.svg;

import app.core2.SvgDocument;

public abstract class SvgNode {
    public SvgDocument document;
    public Container parent;

    public abstract String getTagName();
}
