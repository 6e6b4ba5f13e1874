/*
 * Holds the drawing state: a fill Paint and a stroke Paint, flags enabling each, their colour
 * values, and a font style. The no-arg constructor builds defaults. The copy constructor makes a
 * separate snapshot of another state, so changes to the copy's paints and style do not reach the
 * source.
 */
package app.svg;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

public final class RenderState
{
   public final Paint fillPaint;
   public final Paint strokePaint;

   public boolean      hasTextStyle;
   public final Style  fontCache;

   /**
    * These stay false after the no-arg constructor, so the text renderers draw nothing until a
    * flag is set.
    */
   public boolean        fillEnabled;
   public boolean        strokeEnabled;
   public SvgValue       fillColour;
   public SvgValue       strokeColour;

   public RenderState()
   {
      fillPaint    = new Paint();
      // setFlags replaces every flag, so only anti-aliasing, linear text and subpixel text are on.
      fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
      fillPaint.setHinting(0); // Paint.HINTING_OFF
      fillPaint.setStyle(Paint.Style.FILL);
      // Both paints share the same flags and typeface and differ only in their FILL or STROKE
      // style.
      fillPaint.setTypeface(Typeface.DEFAULT);

      strokePaint  = new Paint();
      strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
      strokePaint.setHinting(0); // Paint.HINTING_OFF
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setTypeface(Typeface.DEFAULT);

      fontCache = Style.getDefaultStyle();
   }

   // Copy constructor
   public RenderState(RenderState other)
   {
      fillEnabled  = other.fillEnabled;
      strokeEnabled = other.strokeEnabled;

      // Paint's copy constructor copies the settings into a new Paint.
      fillPaint    = new Paint(other.fillPaint);
      strokePaint  = new Paint(other.strokePaint);

      // A colour that is null in the source stays null here; otherwise it is duplicated through
      // SvgValue's copy constructor.
      if (other.fillColour != null) {
         fillColour = new SvgValue(other.fillColour);
      }
      if (other.strokeColour != null) {
         strokeColour = new SvgValue(other.strokeColour);
      }

      hasTextStyle = other.hasTextStyle;
      Style style;
      try {
          // If clone throws, the error is logged and the default style is used instead, so
          // fontCache is always assigned.
          style = (Style) other.fontCache.clone();
      } catch (CloneNotSupportedException e) {
          Log.e("SVGAndroidRenderer", "Unexpected clone error", e);
          style = Style.getDefaultStyle();
      }
      fontCache = style;
   }


}
