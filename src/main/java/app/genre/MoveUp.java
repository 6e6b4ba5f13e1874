/*
 * Carries a count of places to move up as a FilterParams type; equality and hash depend on the
 * count alone.
 */
package app.genre;

public final class MoveUp implements FilterParams {
    public final int places;

    public MoveUp(int places) {
        this.places = places;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof MoveUp))
            return false;

        MoveUp other = (MoveUp)obj;
        // The type check above keeps MoveUp(2) unequal to MoveDown(2).
        return places == other.places;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(places);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.session.a_2.i(places, "Up(places=", ")");
    }
}
