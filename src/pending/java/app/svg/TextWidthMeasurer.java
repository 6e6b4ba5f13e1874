/*
 * Sums the fill paint's measured width of every text run into cursorX, starting from zero and
 * drawing nothing.
 */
package app.svg;

import app.prefs.TextVisitor;

public final class TextWidthMeasurer extends TextVisitor
{
   public final SvgRenderer  renderState;

   public float        cursorX;

   public TextWidthMeasurer(SvgRenderer newTextRenderer)
   {
      renderState = newTextRenderer;
      cursorX   = 0;
   }

   @Override
   public final void processText(String text)
   {
    cursorX += ((RenderState) renderState.state).fillPaint.measureText(text);
   }

}
