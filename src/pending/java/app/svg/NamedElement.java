/*
 * Base for element nodes carrying an id, visibility and fill and stroke styles. toString returns
 * the subclass's tag name.
 */
package app.svg;

import java.util.ArrayList;

public abstract class NamedElement extends SvgNode
{
   public String                 id = null;
   public Boolean                visible = null;
   public Style                  fillStyle = null;
   public Style                  strokeStyle = null;
   public ArrayList clipChildren = null;

   @Override
   final public String toString()
   {
     // Any subclass's getTagName answer becomes its printed form, as in gradient error messages.
     return getTagName();
   }

}
