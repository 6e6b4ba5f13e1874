/*
 * Reads a value for a given receiver object and property.
 */
package delegate;

import reflect.KProperty;

public interface ValueProvider {
    Object getValue(Object obj, KProperty kProperty);
}
