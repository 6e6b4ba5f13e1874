/*
 * A subclass of o8.f_2 whose b override ignores the enabled flag.
 */
package d;

public final class z_2 extends o8.f_2 {
    @Override
    public final void b(boolean enabled) {
    }
}
