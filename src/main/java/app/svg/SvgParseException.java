/*
 * A SAXException subtype for SVG parse errors, with or without a wrapped cause.
 */
package app.svg;

import org.xml.sax.SAXException;

public final class SvgParseException extends SAXException {
    public SvgParseException(String message, Exception e) {
        super(message, e);
    }

    public SvgParseException(String message) {
        super(message);
    }
}
