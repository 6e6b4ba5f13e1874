// app class androidx.lifecycle.CoroutineBlock under the short name R8 gave it (androidx.lifecycle.m0_2)
package androidx.lifecycle

typealias m0_2 = CoroutineBlock
