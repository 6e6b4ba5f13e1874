/*
 * Walks text runs with a horizontal cursor on a fixed baseline, using the render context's current
 * fill paint. The geometry goes into target, which is the caller's Path or a new RectF depending
 * on the constructor. isClipTextPathValid returns false for textPath nodes. For outlines it only
 * warns; for bounds it first merges in the bounds of the referenced path.
 */
package app.svg;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import app.prefs.TextVisitor;

// Mode 0 collects text outlines into a Path, mode 1 collects text bounds into a RectF.
public final class TextAccumulator extends TextVisitor
{
   public final int    mode;
   public final SvgRenderer  renderContext;

   public float          cursorX;
   public final float          baselineY;

   public final Object         target;  // Path or RectF

   public TextAccumulator(SvgRenderer context, float startX, float startY, Path path)
   {
      mode        = 0;
      renderContext     = context;
      cursorX     = startX;
      baselineY   = startY;
      target      = path;
   }

   public TextAccumulator(SvgRenderer context, float startX, float startY)
   {
      mode        = 1;
      renderContext     = context;
      // The RectF starts empty. RectF.union with an empty receiver simply adopts the other
      // rectangle, so the first run sets the bounds.
      target      = new RectF();
      cursorX     = startX;
      baselineY   = startY;
   }

   @Override
   public final void processText(String text)
   {
      SvgRenderer context = renderContext;
      switch (mode)
     {
        case 0:  // text outlines
           // Geometry is collected only while rendering, but the cursor advances in every case, so
           // later runs keep their positions.
           if (context.isRendering())
           {
              // getTextPath places the outlines at the cursor and baseline. The run's path is then
              // appended to the shared target.
              Path path = new Path();
              ((RenderState) context.state).fillPaint.getTextPath(text, 0, text.length(), cursorX, baselineY, path);
              ((Path) target).addPath(path);
           }
           // Advances by the measured width: a cursor at 10 and a run 25 wide put the next run at
           // 35.
           cursorX += ((RenderState) context.state).fillPaint.measureText(text);
           break;

        default:  // text bounds
           if (context.isRendering())
           {
              Rect rect = new Rect();
              ((RenderState) context.state).fillPaint.getTextBounds(text, 0, text.length(), rect);
              // getTextBounds is relative to the origin, so offsetting moves it into place. For
              // example, bounds (0,-12,30,3) at cursor 10 and baseline 50 become (10,38,40,53).
              RectF bounds = new RectF(rect);
              bounds.offset(cursorX, baselineY);
              ((RectF) target).union(bounds);
           }
           cursorX += ((RenderState) context.state).fillPaint.measureText(text);
      }
   }

   @Override
   public final boolean isClipTextPathValid(RenderNode obj)
   {
      switch (mode)
      {
         case 0:  // text outlines
            if (obj instanceof TextPathNode) {
               Log.w("SVGAndroidRenderer", "Using <textPath> elements in a clip path is not supported.");
               return false;
            }
            return true;

         default:  // text bounds
            if (obj instanceof TextPathNode)
            {
               TextPathNode       tpath = (TextPathNode) obj;
               // The href is resolved in the node's own document. If no element is found, only a
               // warning is logged and the bounds are unchanged.
               NamedElement  ref   = obj.document.getElementById(tpath.href);

               if (ref == null) {
                   SvgRenderer.warn("TextPath path reference '%s' not found", tpath.href);
               } else {
                  // The referenced element must be a PathElement, or the cast throws.
                  PathElement        pathElement = (PathElement) ref;
                  PathBuilder        pb          = new PathBuilder(pathElement.pathData);
                  Matrix             matrix      = pathElement.transform2;

                  // The path's own matrix is applied before measuring, so the merged bounds
                  // describe the transformed path.
                  if (matrix != null) {
                      pb.path.transform(matrix);
                  }

                  RectF bounds = new RectF();
                  pb.path.computeBounds(bounds, true);
                  ((RectF) target).union(bounds);
               }
               // Returns false whether or not the reference resolved.
               return false;
            }
            return true;
      }
   }
}
