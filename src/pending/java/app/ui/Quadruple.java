package app.ui;

/**
 * Value type over four parts, with equality covering all four; no field may be null, since equals
 * and hashCode dereference each one.
 */
public final class Quadruple {
    public final Integer first;
    public final androidx.compose.ui.graphics.Color second;
    public final androidx.compose.ui.graphics.Color third;
    public final androidx.compose.ui.Alignment fourth;

    public Quadruple(Integer first, androidx.compose.ui.graphics.Color second, androidx.compose.ui.graphics.Color third, androidx.compose.ui.Alignment fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; otherwise every field has to match.
        if (this != other) {
            if (other instanceof Quadruple) {
                Quadruple quadruple = (Quadruple) other;
                if (first.equals(quadruple.first) && second.equals(quadruple.second) && third.equals(quadruple.third)
                        && fourth.equals(quadruple.fourth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is folded with multiplier 31 through the .a fields of second and third, so it
        // agrees with equals only as long as equal values have equal .a.
        int result = first.hashCode() * 31;
        int withSecond = s.x0_2.d(w1.t_2.unbox(second), result, 31);
        int withThird = s.x0_2.d(w1.t_2.unbox(third), withSecond, 31);
        // The fourth hash is added last without another multiplication.
        return this.fourth.hashCode() + withThird;
    }

    @Override
    public final String toString() {
        return "Quadruple(first=" + first + ", second=" + second + ", third=" + third + ", fourth=" + fourth + ")";
    }
}
