// b1.o0_2 -> material3's disabled-content opacity token (a = 0.38f; material3 keeps its tokens internal)
package b1

object o0_2 {
    @JvmField val a: Float = 0.38f
}
