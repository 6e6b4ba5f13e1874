// kotlin.NoWhenBranchMatchedException (androidx.fragment.app.y_2: R8 merged exception classes; y_2(0) = an exhaustive `when` fell through, y_2(message) = a plain runtime failure with that message)
package androidx.fragment.app

class y_2 : NoWhenBranchMatchedException {
    /** The merged class's kind; 0 is the when-exhaustiveness failure. */
    @JvmField val kind: Int

    constructor(kind: Int) : super() {
        this.kind = kind
    }

    constructor(message: String?) : super(message) {
        this.kind = -1
    }
}
