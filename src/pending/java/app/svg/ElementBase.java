/*
 * Named element base that adds a transform value, null until assigned.
 */
package app.svg;

public abstract class ElementBase extends NamedElement
{
   public SvgValue              transform = null;
}
