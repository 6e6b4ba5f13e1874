/*
 * Holds the settings shared by gradient tags and keeps stop children in insertion order in stops.
 * getChildren returns that same list, so callers see and can change the live stops.
 */
package app.svg;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for gradient elements; only gradient stops may be added as children.
 */
public abstract class GradientBase extends NamedElement implements Container
{
   public Boolean        spreadSet;
   public int            gradientUnits;
   public Matrix         gradientTransform;
   public String         href;

   public List<SvgNode> stops = new ArrayList<>();

   @Override
   public final void addChild(SvgNode elem) throws SvgParseException
   {
      if (!(elem instanceof GradientStop)) {
          // The message uses the element's toString, which for NamedElement subclasses is the tag
          // name. A null elem fails instanceof and lands here too.
          throw new SvgParseException("Gradient elements cannot contain " + elem + " elements.");
      } else {
          stops.add(elem);
      }
   }

   @Override
   public final List<SvgNode> getChildren()
   {
      return stops;
   }

}
