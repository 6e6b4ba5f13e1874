/*
 * Abstract container that keeps children in insertion order and stores the Conditional values in
 * its own fields. The getters and setters read and write those fields directly.
 */
package app.svg;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class GroupElement extends ElementBase implements Container, Conditional
{
    public List<SvgNode>  children = new ArrayList<>();

    // Conditional interface
    public HashSet requiredFeatures = null;

    /**
     * getId and setId use this field, not the id inherited from NamedElement.
     */
    public String         id2 = null;
    public HashSet        styleSet = null;
    public HashSet        extensionSet = null;

    @Override
    public void addChild(SvgNode elem) throws SvgParseException {
        // Accepts any node, including null or a node already present; there is no type check as in
        // gradients. Subclasses may override this method.
        children.add(elem);
    }

    @Override
    public final List<SvgNode> getChildren() {
        // Returns the live list, so additions made by callers become children of this group.
        return children;
    }

    @Override
    public final Set getRequiredFeatures() {
        return requiredFeatures;
    }

    @Override
    public final Set getRequiredExtensions() {
        // Required extensions are not kept: this getter always returns null, and
        // setRequiredExtensions discards its argument.
        return null;
    }

    @Override
    public final Set getStyleSet() {
        return styleSet;
    }

    @Override
    public final Set getExtensionSet() {
        return extensionSet;
    }

    @Override
    public final void setRequiredFeatures(HashSet features) {
        this.requiredFeatures = features;
    }

    @Override
    public final void setRequiredExtensions(HashSet extensions) {
    }

    @Override
    public final void setExtensionSet(HashSet extensions) {
        this.extensionSet = extensions;
    }

    @Override
    public final void setStyleSet(HashSet styleSet) {
        // Stores the caller's set itself, not a copy.
        this.styleSet = styleSet;
    }

    @Override
    public final String getId() {
        return id2;
    }

    @Override
    public final void setId(String id) {
        this.id2 = id;
    }

}
