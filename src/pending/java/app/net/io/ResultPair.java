/*
 * Plain mutable pair of an Events value and a Buffer2, both initially null.
 */
package app.net.io;

import xi.Buffer2;

public final class ResultPair {
   public Events first;
   public Buffer2 second;
}
