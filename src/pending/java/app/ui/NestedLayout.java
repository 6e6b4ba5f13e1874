/*
 * Composable content with two kinds. Kind 1 reads a Typography from the AppColorsKey composition
 * local and passes its f style to TextKt.a, together with a lambda that wraps a kind-0
 * NestedLayout over the same two lambdas. Kind 0 emits one layout node by hand: it picks an
 * alignment from whether leading is null, builds the measure policy and modifier, creates or
 * reuses the node, sets its properties, and then composes trailing. The leading lambda is never
 * invoked; only whether it is null matters.
 */
package app.ui;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.v_2;

import kotlin.jvm.functions.Function2;
import app.layout.BoxLayouts;
import app.layout.BoxMeasurePolicy;
import lambdas.ComposableLambdas;
import kotlin.Unit;
import app.measure.MeasurePolicy;
import app.modifier.Alignment;
import app.modifier.AlignmentStrategy;
import androidx.compose.ui.Modifier;
import app.modifier.ModifierUtils;
import app.nodes.Appliers;
import app.nodes.Compositions;
import app.nodes.NodeFactories;
import app.util.HashUtils;
import androidx.compose.material3.Typography;
import app.core3.AppColorsKey;
import app.core3.TextKt;

public final class NestedLayout implements Function2 {
    public final int kind;
    public final Function2 leading;
    public final Function2 trailing;

    public NestedLayout(Function2 suspendFunction2, Function2 suspendFunction22, int i) {
        this.kind = i;
        this.leading = suspendFunction2;
        this.trailing = suspendFunction22;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        AlignmentStrategy alignmentStrategy;
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Function2 suspendFunction2 = this.leading;
                    // A null leading picks Alignment.A and any other value picks Alignment.B; the
                    // chosen strategy goes into a BoxMeasurePolicy that is turned into the node's
                    // modifier.
                    if (suspendFunction2 == null) {
                        alignmentStrategy = Alignment.A;
                    } else {
                        alignmentStrategy = Alignment.B;
                    }
                    // Emits a layout node and places the trailing content inside it
                    BoxMeasurePolicy boxMeasurePolicy = new BoxMeasurePolicy(alignmentStrategy);
                    MeasurePolicy measurePolicy = BoxLayouts.d(Alignment.a, false);
                    // The compound key hash and the current composition-local map are captured
                    // before the node starts, so they describe this position in the composition.
                    int i = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierUtils.c(composer, boxMeasurePolicy);
                    Compositions.p.getClass();
                    Appliers applier = NodeFactories.b;
                    // startReusableNode must come before createNode or useNode: while inserting, a
                    // new node is made from the applier factory; otherwise the existing node at
                    // this slot is reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(applier);
                    } else {
                        composer.useNode();
                    }
                    // Properties are written only after the node exists, through the NodeFactories
                    // entries in this order: measure policy, locals, key hash, the h entry, then
                    // the modifier.
                    v_2.Q(NodeFactories.f, composer, measurePolicy);
                    v_2.Q(NodeFactories.e, composer, localMap);
                    v_2.A(composer, i, NodeFactories.g);
                    v_2.M(NodeFactories.h, composer);
                    v_2.Q(NodeFactories.d, composer, modifier);
                    // The trailing lambda is composed last, after every node property has been
                    // set.
                    HashUtils.o(0, this.trailing, composer, true);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The wrapper lambda is made through ComposableLambdas.d with a fixed key, and
                    // the inner NestedLayout has kind 0, so kind 1 hands all layout work to kind
                    // 0.
                    TextKt.a(((Typography) composer.consume(AppColorsKey.a)).f, ComposableLambdas.d(991941594, new NestedLayout(this.leading, this.trailing, 0), composer), composer, 48);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
