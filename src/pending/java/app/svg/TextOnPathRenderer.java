/*
 * Draws each text run along a Path, filling and then stroking as the render state enables. x is
 * the distance along the path and y the offset from it, fixed at 0 by the constructor.
 */
package app.svg;

import android.graphics.Canvas;
import android.graphics.Path;

public final class TextOnPathRenderer extends TextRenderer
{
   public final Path          path;

   public TextOnPathRenderer(SvgRenderer renderState, Path path, float cursorX)
   {
      super(renderState, cursorX, 0.0f);   //x=cursorX, y=0
      this.path        = path;
   }

   @Override
   public final void processText(String text)
   {
      if (renderState.isRendering())
      {
                RenderState state = (RenderState) renderState.state;
         if (state.fillEnabled) {
            ((Canvas) renderState.canvas).drawTextOnPath(text, path, x, y, ((RenderState) renderState.state).fillPaint);
         }
                state = (RenderState) renderState.state;
         if (state.strokeEnabled) {
            ((Canvas) renderState.canvas).drawTextOnPath(text, path, x, y, ((RenderState) renderState.state).strokePaint);
         }
      }
        // The position along the path advances by the fill paint's width even when nothing is
        // drawn, so each run continues where the previous one ended.
        x += ((RenderState) renderState .state).fillPaint.measureText(text);
   }
}
