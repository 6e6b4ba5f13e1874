/*
 * Unchecked IllegalStateException for tracks without lyrics; UNAVAILABLE is a single shared,
 * ready-made instance.
 */
package app.lyrics;

public final class LyricsNotAvailableException extends IllegalStateException {
	public static final LyricsNotAvailableException UNAVAILABLE =
		new LyricsNotAvailableException("Lyrics not available for this track");

	public LyricsNotAvailableException(String str) {
		super(str);
	}
}
