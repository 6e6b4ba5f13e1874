/*
 * Abstract shape base that stores the Conditional sets, an id and a Matrix transform in its own
 * fields. It implements Conditional and Transformable as plain field accessors.
 */
package app.svg;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class ShapeElement extends ElementBase implements Transformable, Conditional
{
   // Conditional interface
   public HashSet        requiredFeatures = null;
   /**
    * getId and setId use this field, not the inherited id.
    */
   public String         id2 = null;

   public HashSet        requiredExtensions = null;
   public HashSet        styleSet = null;
   public HashSet        extensionSet = null;

   /**
    * Assigned only through setTransform; it is distinct from the inherited transform value.
    */
   public Matrix         transform2;

   @Override
   public final Set getRequiredExtensions()
   {
      return requiredExtensions;
   }

   @Override
   public final String getId()
   {
      return id2;
   }

   @Override
   public final void setRequiredFeatures(HashSet set)
   {
      requiredFeatures = set;
   }

   @Override
   public final void setExtensionSet(HashSet set)
   {
      extensionSet = set;
   }

   @Override
   public final void setStyleSet(HashSet set)
   {
      styleSet = set;
   }

   @Override
   public final void setId(String id)
   {
      this.id2 = id;
   }

   @Override
   public final void setRequiredExtensions(HashSet set)
   {
      requiredExtensions = set;
   }

   @Override
   public final void setTransform(Matrix matrix)
   {
      // Keeps the caller's Matrix reference, so later changes to that Matrix are seen here.
      transform2 = matrix;
   }

   @Override
   public final Set getStyleSet()
   {
      return styleSet;
   }

   @Override
   public final Set getExtensionSet()
   {
      return extensionSet;
   }

   @Override
   public final Set getRequiredFeatures()
   {
      // Returns the stored set itself, or null if none was set.
      return requiredFeatures;
   }

}
