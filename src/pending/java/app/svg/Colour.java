/*
 * Paint that holds a packed ARGB int and prints it as # followed by eight lowercase hex digits.
 */
package app.svg;

public final class Colour extends SvgPaint
{
   public static final Colour BLACK       = new Colour(0xFF000000);
   public static final Colour TRANSPARENT = new Colour(0x00000000);

   public final int  argb;

   public Colour(int col)
   {
      argb = col;
   }

   @Override
   public final String toString()
   {
      // The %08x format pads to eight digits, so BLACK prints as #ff000000.
      return String.format("#%08x", Integer.valueOf(argb));
   }
}
