/*
 * Shape content for a shape group. It turns the group's position, size and rotation into float
 * keyframe animations, registers each with the owning layer and listens to all three. A change in
 * any of them is relayed to every listener added through addListener, in the order they were
 * added.
 */
package app.animation.shape;

import java.util.ArrayList;
import java.util.List;

import keyframe.AnimationListener;
import keyframe.FloatKeyframeAnimation;
import layers.BaseLayer;
import model.ShapeGroup;

public final class ShapeGroupContent implements ShapeContent, AnimationListener
{
    public final ArrayList listeners;
    public final boolean hidden;
    public final int type;
    public final FloatKeyframeAnimation positionAnimation;
    public final FloatKeyframeAnimation sizeAnimation;
    public final FloatKeyframeAnimation rotationAnimation;

    public ShapeGroupContent(BaseLayer layerModel, ShapeGroup shapeGroup)
    {
        // Starts empty. Listeners accumulate through addListener and are not removed here, and a
        // listener added twice is notified twice.
        this.listeners = new ArrayList();
        this.hidden = shapeGroup.hidden;
        this.type = shapeGroup.type;
        FloatKeyframeAnimation position = shapeGroup.position.createAnimation();
        this.positionAnimation = position;
        FloatKeyframeAnimation size = shapeGroup.size.createAnimation();
        this.sizeAnimation = size;
        FloatKeyframeAnimation rotation = shapeGroup.rotation.createAnimation();
        this.rotationAnimation = rotation;
        layerModel.addAnimation(position);
        layerModel.addAnimation(size);
        layerModel.addAnimation(rotation);
        position.addUpdateListener(this);
        size.addUpdateListener(this);
        rotation.addUpdateListener(this);
        return;
    }

    public final void addListener(AnimationListener listener)
    {
        this.listeners.add(listener);
        return;
    }

    @Override
    public final void onValueChanged()
    {
        int index = 0;
        // size() is rechecked on each pass, so a listener added during dispatch is also called in
        // the same round.
        while (index < this.listeners.size()) {
            ((AnimationListener) this.listeners.get(index)).onValueChanged();
            index++;
        }
        return;
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter)
    {
        return;
    }
}
