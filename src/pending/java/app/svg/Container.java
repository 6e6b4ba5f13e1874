package app.svg;

import java.util.List;

/**
 * Container groups contain an ordered list of references to its child nodes.
 */
public interface Container
{
   /**
    * Implementations may reject a child type by throwing, as GradientBase does.
    */
   void           addChild(SvgNode elem) throws SvgParseException;
   List<SvgNode>  getChildren();
}
