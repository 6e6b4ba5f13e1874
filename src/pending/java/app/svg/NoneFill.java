/*
 * Paint with no data, shared through one static INSTANCE.
 */
package app.svg;

public final class NoneFill extends SvgPaint
{
   public static final NoneFill INSTANCE = new NoneFill();
}
