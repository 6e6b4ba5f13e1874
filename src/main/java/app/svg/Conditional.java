/*
 * Declares a getter and a setter for an id and for four sets. The getters return Set, while the
 * setters take HashSet, so implementers keep HashSet fields.
 */
package app.svg;

import java.util.HashSet;
import java.util.Set;

/**
 * Accessors for an element's conditional attributes.
 */
public interface Conditional
{
   String    getId();
   Set       getRequiredFeatures();
   Set       getRequiredExtensions();
   Set       getStyleSet();
   Set       getExtensionSet();

   void   setId(String id);
   void   setRequiredFeatures(HashSet set);
   void   setRequiredExtensions(HashSet set);
   void   setExtensionSet(HashSet set);
   void   setStyleSet(HashSet set);
}
