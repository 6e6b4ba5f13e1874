/*
 * Abstract base for library entries, each subclass supplying its string tag.
 */
package app.db.entities;

public abstract class LibraryEntry {
    abstract public String getTag();
}
