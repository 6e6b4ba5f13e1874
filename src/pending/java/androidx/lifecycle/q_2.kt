// app class androidx.lifecycle.SuspendTaskLambda under the short name R8 gave it (androidx.lifecycle.q_2)
package androidx.lifecycle

typealias q_2 = SuspendTaskLambda
