/*
 * Contract for anything that hands out a raw Iterator over its elements.
 */
package app.sequence;

import java.util.Iterator;

public interface Sequence {
    Iterator iterator();
}
