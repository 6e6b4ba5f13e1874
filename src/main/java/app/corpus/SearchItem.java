package app.corpus;

/**
 * Read-only view of a search entry's artist name, album name and title.
 */
public interface SearchItem {
    String getArtistName();

    String getAlbumName();

    String getTitle();
}
