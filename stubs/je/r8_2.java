// je.r8_2 -> kotlin.ResultKt (K = throwOnFailure)
package je;

public final class r8_2 {
    private r8_2() {}

    public static void K(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
