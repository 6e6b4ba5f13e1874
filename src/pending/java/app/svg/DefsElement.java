/*
 * Container node for defs tags, marked NonRenderable, reporting tag name defs.
 */
package app.svg;

public final class DefsElement extends ContainerElement implements NonRenderable
{
   @Override
   public final String getTagName() {
      return "defs";
   }
}
