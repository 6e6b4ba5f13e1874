/*
 * Shape node for ellipse tags, holding centre and radius lengths.
 */
package app.svg;

public final class EllipseElement extends ShapeElement
{
   public Length    rx;
   public Length    ry;
   public Length    cx;
   public Length    cy;

   @Override
   public final String getTagName() {
      return "ellipse";
   }
}
