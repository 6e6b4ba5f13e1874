// java.lang.StringBuilder (android.support.v4.media.session.a_2: string-concatenation helpers R8 outlined from many classes)
package android.support.v4.media.session;

public final class a_2 {
    private a_2() {}

    /** prefix + value + suffix */
    public static String i(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** a + b */
    public static String n(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    /** a + b + c */
    public static String o(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** a StringBuilder holding a + b + c + d + e, for the caller to finish */
    public static StringBuilder w(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
