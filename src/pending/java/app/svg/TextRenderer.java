/*
 * Visitor that paints text runs onto the render context's canvas with its current fill and stroke
 * paints. Subclasses override processText to place text in other ways.
 */
package app.svg;

import android.graphics.Canvas;

import app.prefs.TextVisitor;

// Draws each text run at (x, y) and advances x by the run's width.
public class TextRenderer extends TextVisitor
{
    public final SvgRenderer renderState;
    public float x;
    public float y;

    public TextRenderer(SvgRenderer newTextRenderer, float startX, float startY)
   {
      renderState = newTextRenderer;
      x = startX;
      y = startY;
   }

   @Override
   public void processText(String text)
   {
      SvgRenderer renderState = this.renderState;
      // When the context is not rendering, nothing is drawn, yet x still advances.
      if (renderState.isRendering())
      {
         RenderState state = (RenderState) renderState.state;
         // Fill is drawn before stroke, so the stroke outline lies on top of the fill.
         if (state.fillEnabled) {
            ((Canvas) renderState.canvas).drawText(text, x, y, state.fillPaint);
         }
         state = (RenderState) renderState.state;
         if (state.strokeEnabled) {
            ((Canvas) renderState.canvas).drawText(text, x, y, state.strokePaint);
         }
      }
      // The advance uses the fill paint's width. From x 0, runs 12 and 8 wide leave x at 20.
      x += ((RenderState) renderState.state) .fillPaint.measureText(text);
   }
}
