/*
 * Carries a count of places to move down as one of the FilterParams types; two instances are equal
 * exactly when their counts match.
 */
package app.genre;

public final class MoveDown implements FilterParams {
    public final int places;

    public MoveDown(int places) {
        this.places = places;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof MoveDown))
            return false;

        MoveDown other = (MoveDown)obj;
        return places == other.places;
    }

    @Override
    public final int hashCode() {
        // The hash is the count itself, which keeps it consistent with equals.
        return Integer.hashCode(places);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.session.a_2.i(places, "Down(places=", ")");
    }
}
