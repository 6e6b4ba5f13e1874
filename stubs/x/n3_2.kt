// x.n3_2 -> the nested-scroll scope of androidx.compose.foundation.gestures.ScrollingLogic (internal to foundation): a
// stand-in holding its logic (`a`, the x.p3_2 stand-in), the one member the merged lambdas read.
package x

class n3_2(@JvmField val a: p3_2)
