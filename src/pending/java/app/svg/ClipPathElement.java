/*
 * Container node for clipPath tags, marked NonRenderable, with a nullable units flag.
 */
package app.svg;

public final class ClipPathElement extends ContainerElement implements NonRenderable
{
   public Boolean  clipPathUnits;

   @Override
   public final String getTagName() {
      return "clipPath";
   }
}
