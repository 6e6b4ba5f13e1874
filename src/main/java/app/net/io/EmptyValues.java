package app.net.io;

import java.util.Collections;
import java.util.List;

/**
 * Written for {@link StringListHolder}: the shared empty list its {@code items} starts as (a holder's
 * own values go into its separate {@code values} list).
 */
public final class EmptyValues {
   public static final List list = Collections.emptyList();

   private EmptyValues() {
   }
}
