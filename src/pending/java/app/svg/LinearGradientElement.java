/*
 * Gradient node for linearGradient tags, with two endpoints given as lengths.
 */
package app.svg;

public final class LinearGradientElement extends GradientBase
{
   public Length  x1, y1, x2, y2;

   @Override
   public final String getTagName() {
      return "linearGradient";
   }
}
