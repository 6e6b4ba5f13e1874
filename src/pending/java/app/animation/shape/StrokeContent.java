/*
 * Stroke content that turns a model stroke into paint settings and a color animation. The
 * constructor maps the model's cap and join to Paint enums and passes them, with miter limit,
 * opacity, width and dash data, to BaseStrokeContent. It then registers the stroke color animation
 * with the layer. applyValueCallback lets callers replace the color source or attach a color
 * filter. draw pushes the current color and filter onto the inherited paint before handing off to
 * BaseStrokeContent.draw.
 */
package app.animation.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.compose.foundation.lazy.layout.ValueUpdateAction;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import drawing.DrawingContext;
import enums.ShapeEnums;
import keyframe.BaseKeyframeAnimation;
import keyframe.ColorKeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;
import layers.BaseLayer;
import model.ShapeStroke;

public final class StrokeContent extends BaseStrokeContent
{
    public final java.lang.String name;
    public final boolean hidden;
    public final ColorKeyframeAnimation colorAnimation;
    public final BaseLayer layer;
    public ValueCallbackKeyframeAnimation colorFilterContent;

    public StrokeContent(LottieDrawable drawable, BaseLayer layer, ShapeStroke stroke)
    {
        Paint.Join lineJoin;
        Paint.Cap lineCap;
        // Cap index 0 maps to BUTT, 1 to ROUND, and any other value to SQUARE.
        int capIndex = ShapeEnums.indexOf(stroke.lineCap);
        if (capIndex == 0) {
            lineCap = Paint.Cap.BUTT;
        } else if (capIndex == 1) {
            lineCap = Paint.Cap.ROUND;
        } else {
            lineCap = Paint.Cap.SQUARE;
        }
        // Join index 0 maps to MITER, 1 to ROUND and 2 to BEVEL; any other index passes a null
        // join to the base class.
        int joinIndex = ShapeEnums.indexOf(stroke.lineJoin);
        if (joinIndex == 0) {
            lineJoin = Paint.Join.MITER;
        } else if (joinIndex == 1) {
            lineJoin = Paint.Join.ROUND;
        } else if (joinIndex != 2) {
            lineJoin = null;
        } else {
            lineJoin = Paint.Join.BEVEL;
        }
        super(drawable, layer, lineCap, lineJoin, stroke.miterLimit, stroke.opacity, stroke.width, stroke.dashPattern, stroke.dashOffset);
        this.layer = layer;
        this.name = stroke.name;
        this.hidden = stroke.hidden;
        // The created animation is cast to ColorKeyframeAnimation, so the stroke's color model
        // must produce that type or the constructor throws ClassCastException.
        BaseKeyframeAnimation animation = stroke.color.createAnimation();
        this.colorAnimation = (ColorKeyframeAnimation) animation;
        animation.addUpdateListener(this);
        layer.addAnimation(animation);
    }

    @Override
    public final void applyValueCallback(ValueUpdateAction action, Object callback)
    {
        // The base class handles its own properties first; this override only adds the color and
        // color-filter cases.
        super.applyValueCallback(action, callback);
        // Property key 2 selects the stroke color
        Integer strokeColor = 2;
        ColorKeyframeAnimation colorAnimation = this.colorAnimation;
        if (callback == strokeColor) {
            colorAnimation.setValueCallback(action);
        } else {
            if (callback == LottieProperty.COLOR_FILTER) {
                // Any earlier filter animation is taken off the layer before the field is replaced
                // or cleared.
                ValueCallbackKeyframeAnimation previousFilter = this.colorFilterContent;
                BaseLayer layer = this.layer;
                if (previousFilter != null) {
                    layer.removeAnimation(previousFilter);
                }
                // A null action clears the stored filter, so later draws skip setColorFilter.
                if (action == null) {
                    this.colorFilterContent = null;
                    return;
                } else {
                    ValueCallbackKeyframeAnimation colorFilter = new ValueCallbackKeyframeAnimation(action, null);
                    this.colorFilterContent = colorFilter;
                    colorFilter.addUpdateListener(this);
                    layer.addAnimation(colorAnimation);
                }
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int alpha, DrawingContext context)
    {
        // Hidden strokes draw nothing and leave the paint untouched.
        if (this.hidden) {
            return;
        } else {
            ColorKeyframeAnimation colorAnimation = this.colorAnimation;
            // The color is recomputed on every draw from the provider's value and the animation's
            // current progress.
            int color = colorAnimation.getColor(colorAnimation.valueProvider.getValue(), colorAnimation.getProgress());
            Paint paint = this.paint;
            paint.setColor(color);
            ValueCallbackKeyframeAnimation colorFilter = this.colorFilterContent;
            if (colorFilter != null) {
                paint.setColorFilter(((ColorFilter) colorFilter.getValue()));
            }
            super.draw(canvas, matrix, alpha, context);
            return;
        }
    }

    @Override
    public final String getName()
    {
        return this.name;
    }
}
