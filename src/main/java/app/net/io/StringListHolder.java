/*
 * Mutable holder for a name, an items list that starts as the static EmptyValues.list reference,
 * and its own empty values list.
 */
package app.net.io;

import java.util.ArrayList;
import java.util.List;

public final class StringListHolder {
   public String name;
   public List items;
   public final ArrayList values;

   public StringListHolder() {
      this.items = EmptyValues.list;
      this.values = new ArrayList();
   }
}
