/*
 * Read-only access to a paragraph's height, width and overflow flag.
 */
package app.codec;

public interface ParagraphMetrics {
    float getHeight();

    float getWidth();

    boolean hasOverflow();
}
