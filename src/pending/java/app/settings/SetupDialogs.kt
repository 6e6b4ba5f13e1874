/*
 * Builds Compose content for setup and settings dialogs from one Function3 class whose invoke
 * picks a body by the caseIndex fixed at construction. Cases 0 to 28 each have a body, and any
 * other index falls to a final branch. Each branch casts its three arguments to a receiver type,
 * an androidx.compose.runtime.u_2 composer and an Int, then gates its body on S with bits of that
 * Int, calling V otherwise. Cases 7 and 24 run ungated, and case 25 passes everything to
 * buildCardContent, which gates and nests six nodes itself. No state is kept between calls except
 * caseIndex, and the composer comes in with each call.
 */
package app.settings
import androidx.compose.runtime.S
import androidx.compose.runtime.V
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.g0
import androidx.compose.runtime.k
import androidx.compose.runtime.q0
import androidx.compose.runtime.E
import androidx.compose.runtime.T

import com.talvito.ellavan.R
import components.SliderTrack
import app.prefs.o8_2
import app.prefs.q8_2
import androidx.compose.material3.Typography
import app.core3.da_2
import app.core3.l9_2
import app.core3.m7_2
import app.core3.x7_2
import b0.a
import x0.F
import x0.a
import x0.c
import x0.e
import x0.f
import x0.g
import x0.h
import x0.j
import x0.k
import x0.s_3

class SetupDialogs(
    @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    // Card filled with coloured placeholder boxes laid out as a small page preview.
    private fun buildCardContent(
        receiver: Any?,
        composer: Any?,
        changed: Any?,
    ): Unit {
        // Called only from case 25, with the arguments unchanged. The receiver must be a b0.b0_2
        // and changed an Int, or these casts throw ClassCastException before anything is emitted.
        // It nests six nodes: a root holding a header, body and footer, with a row inside the
        // header and a row of tiles inside the body.
        val Card = receiver as b0.b0_2
        val `$composer` = composer as androidx.compose.runtime.u_2
        val `$dirty` = changed as Int
        // The whole tree is built only when S returns true. S is given bit 0 of $dirty and whether
        // bits 0b10001 differ from 0b10000. For example, $dirty 0b10000 passes 0 and false, while
        // 0b10001 passes 1 and true. When S returns false, V runs and no node below is opened.
        if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
            val rootModifier = b0.e2_2.c
            val rootArrangement = b0.j_2.c
            val startAlignment = p1.c_2.A
            // The root policy comes from b0.y_2.a with arrangement b0.j_2.c and startAlignment
            // p1.c_2.A. The body reuses startAlignment, so changing it here changes both nodes.
            val rootPolicy = b0.y_2.a(rootArrangement, startAlignment, `$composer`, 0)
            // The key hash, locals and materialized modifier are read before the node is opened
            // with g0, and each nested node repeats this pattern with its own values.
            val rootKeyHash = `$composer`.T.hashCode()
            val rootLocals = `$composer`.l()
            val rootMaterialized = p1.a_2.c(`$composer`, rootModifier)
            // nodeFactory and the setter values taken from p2.g_2 are held in locals, so every
            // nested node below reuses the same objects rather than reading p2.g_2 again.
            val nodeFactory = p2.g_2.b
            // Each layout node: create or reuse it, then set policy, locals, key hash and modifier.
            `$composer`.g0()
            // S is read here as a property, unlike the S call that gates the method. It picks k
            // with nodeFactory or q0, and the same setters follow on either path.
            if (`$composer`.S) {
                `$composer`.k(nodeFactory)
            } else {
                `$composer`.q0()
            }
            val setMeasurePolicy = p2.g_2.f
            androidx.compose.runtime.v_2.Q(setMeasurePolicy, `$composer`, rootPolicy)
            val setLocals = p2.g_2.e
            androidx.compose.runtime.v_2.Q(setLocals, `$composer`, rootLocals)
            val setKeyHash = p2.g_2.g
            // The root passes the key hash through v_2.A and then calls v_2.M with initNode. Every
            // nested node instead passes its key hash, setKeyHash and initNode together to
            // s.x0_2.p.
            androidx.compose.runtime.v_2.A(`$composer`, rootKeyHash, setKeyHash)
            val initNode = p2.g_2.h
            androidx.compose.runtime.v_2.M(initNode, `$composer`)
            val setModifier = p2.g_2.d
            androidx.compose.runtime.v_2.Q(setModifier, `$composer`, rootMaterialized)
            // p1.o_2.b is the base that every child modifier below starts from. The root node
            // itself was given b0.e2_2.c instead.
            val modifier = p1.o_2.b
            // 1.0f is passed to b0.e2_2.d. The same call with 1.0f recurs for the header row, the
            // first body box, the tiles row and the footer.
            val fullWidth = b0.e2_2.d(modifier, 1.0f)
            val columnScope = b0.b0_2s.a
            // columnScope.a is given 0.2f for the header, 0.6f for the body and 0.2f for the
            // footer, so the three values add up to 1.0. Changing one alters its share against the
            // other two.
            val headerWeighted = columnScope.a(fullWidth, 0.2f, true)
            val localColors = x0.w0_2.a
            // The header colour is field F of the x0.v0_2 read through composer.j(localColors),
            // with shape w1.a0_2.b. Later boxes read fields a, f, j or c from the same object, so
            // each box follows that colour object rather than a fixed colour.
            val headerBackground = v.n_2.f(headerWeighted, (`$composer`.j(localColors) as x0.v0_2).F, w1.a0_2.b)
            // One value, 6f, is applied through b0.d_2.A to the header, the body and the footer
            // alike.
            val sectionPadding = 6f
            val headerModifier = b0.d_2.A(headerBackground, sectionPadding)
            // The header is given p1.c_2.d and false. The footer uses the same b0.q_2.d call with
            // p1.c_2.w, which is the only difference between their policies.
            val headerPolicy = b0.q_2.d(p1.c_2.d, false)
            val headerKeyHash = `$composer`.T.hashCode()
            val headerLocals = `$composer`.l()
            val headerMaterialized = p1.a_2.c(`$composer`, headerModifier)
            `$composer`.g0()
            if (`$composer`.S) {
                `$composer`.k(nodeFactory)
            } else {
                `$composer`.q0()
            }
            androidx.compose.runtime.v_2.Q(setMeasurePolicy, `$composer`, headerPolicy)
            androidx.compose.runtime.v_2.Q(setLocals, `$composer`, headerLocals)
            s.x0_2.p(headerKeyHash, `$composer`, setKeyHash, `$composer`, initNode)
            androidx.compose.runtime.v_2.Q(setModifier, `$composer`, headerMaterialized)
            val headerRowModifier = b0.e2_2.d(modifier, 1.0f)
            // The header row uses b0.z1_2.a with b0.j_2.g and p1.c_2.y, while the root and the
            // body use b0.y_2.a. The row starts from the base modifier, not from headerModifier.
            val headerRowPolicy = b0.z1_2.a(b0.j_2.g, p1.c_2.y, `$composer`, 54)
            val headerRowKeyHash = `$composer`.T.hashCode()
            val headerRowLocals = `$composer`.l()
            val headerRowMaterialized = p1.a_2.c(`$composer`, headerRowModifier)
            `$composer`.g0()
            if (`$composer`.S) {
                `$composer`.k(nodeFactory)
            } else {
                `$composer`.q0()
            }
            androidx.compose.runtime.v_2.Q(setMeasurePolicy, `$composer`, headerRowPolicy)
            androidx.compose.runtime.v_2.Q(setLocals, `$composer`, headerRowLocals)
            s.x0_2.p(headerRowKeyHash, `$composer`, setKeyHash, `$composer`, initNode)
            androidx.compose.runtime.v_2.Q(setModifier, `$composer`, headerRowMaterialized)
            // Both dots use 12f through b0.e2_2.l and the same dotShape i0.e_2.a. They take
            // colours a and f, so colour is the only thing that sets them apart.
            val dotSize = 12f
            val firstDot = b0.e2_2.l(modifier, dotSize)
            val firstDotColor = (`$composer`.j(localColors) as x0.v0_2).a
            val dotShape = i0.e_2.a
            b0.q_2.a(v.n_2.f(firstDot, firstDotColor, dotShape), `$composer`, 0)
            b0.q_2.a(v.n_2.f(b0.e2_2.l(modifier, dotSize), (`$composer`.j(localColors) as x0.v0_2).f, dotShape), `$composer`, 0)
            // These two p(true) calls pair with the g0 calls of the header row and then the
            // header, in that order. Every g0 in this method has exactly one later p(true), six
            // pairs in all, so adding a node means adding both calls.
            `$composer`.p(true)
            `$composer`.p(true)
            // The body starts again from the base modifier, not fullWidth. It takes the 0.6f share
            // with sectionPadding, and b0.j_2.i(spacing) with spacing 4f sets the gap between its
            // children.
            val bodyModifier = b0.d_2.A(columnScope.a(modifier, 0.6f, true), sectionPadding)
            val spacing = 4f
            val bodyPolicy = b0.y_2.a(b0.j_2.i(spacing), startAlignment, `$composer`, 6)
            val bodyKeyHash = `$composer`.T.hashCode()
            val bodyLocals = `$composer`.l()
            val bodyMaterialized = p1.a_2.c(`$composer`, bodyModifier)
            `$composer`.g0()
            if (`$composer`.S) {
                `$composer`.k(nodeFactory)
            } else {
                `$composer`.q0()
            }
            androidx.compose.runtime.v_2.Q(setMeasurePolicy, `$composer`, bodyPolicy)
            androidx.compose.runtime.v_2.Q(setLocals, `$composer`, bodyLocals)
            s.x0_2.p(bodyKeyHash, `$composer`, setKeyHash, `$composer`, initNode)
            androidx.compose.runtime.v_2.Q(setModifier, `$composer`, bodyMaterialized)
            // The first body box and the tiles row below are given 1.0f and 1.2f through
            // columnScope.a, out of 2.2 in total. The box uses colour a with corners from
            // i0.e_2.b(spacing), which reuses the 4f gap value.
            b0.q_2.a(
                v.n_2.f(columnScope.a(b0.e2_2.d(modifier, 1.0f), 1.0f, true), (`$composer`.j(localColors) as x0.v0_2).a, i0.e_2.b(spacing)),
                `$composer`,
                0,
            )
            val tilesModifier = columnScope.a(b0.e2_2.d(modifier, 1.0f), 1.2f, true)
            // The tiles row pairs b0.j_2.i(spacing) with alignment p1.c_2.x, so the tiles are 4f
            // apart, the same gap as the body column.
            val tilesPolicy = b0.z1_2.a(b0.j_2.i(spacing), p1.c_2.x, `$composer`, 6)
            val tilesKeyHash = `$composer`.T.hashCode()
            val tilesLocals = `$composer`.l()
            val tilesMaterialized = p1.a_2.c(`$composer`, tilesModifier)
            `$composer`.g0()
            if (`$composer`.S) {
                `$composer`.k(nodeFactory)
            } else {
                `$composer`.q0()
            }
            androidx.compose.runtime.v_2.Q(setMeasurePolicy, `$composer`, tilesPolicy)
            androidx.compose.runtime.v_2.Q(setLocals, `$composer`, tilesLocals)
            s.x0_2.p(tilesKeyHash, `$composer`, setKeyHash, `$composer`, initNode)
            androidx.compose.runtime.v_2.Q(setModifier, `$composer`, tilesMaterialized)
            // c0.a_2.a is called with this message only when the value is not above zero. With the
            // literal 1.0f the guard passes, and the clamp on the next line leaves 1.0f because it
            // is below Float.MAX_VALUE.
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            // Both tiles are built from b0.k1_2 with 1.0f and true and then d(fillHeight), so they
            // are sized alike. Only their colours differ: f for the first tile and j for the
            // second, both with i0.e_2.b(spacing) corners.
            val firstTile: p1.r_2 = b0.k1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            val fillHeight = b0.e2_2.b
            b0.q_2.a(v.n_2.f(firstTile.d(fillHeight), (`$composer`.j(localColors) as x0.v0_2).f, i0.e_2.b(spacing)), `$composer`, 0)
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero")
            }
            b0.q_2.a(
                v.n_2.f(
                    b0.k1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true).d(fillHeight),
                    (`$composer`.j(localColors) as x0.v0_2).j,
                    i0.e_2.b(spacing),
                ),
                `$composer`,
                0,
            )
            // These calls close the tiles row and then the body, matching their two g0 calls in
            // reverse order of opening.
            `$composer`.p(true)
            `$composer`.p(true)
            // The footer mirrors the header's 0.2f share and sectionPadding, but it uses alignment
            // p1.c_2.w. It holds a single 18f box in colour c with the dot shape.
            val footerModifier = b0.d_2.A(columnScope.a(b0.e2_2.d(modifier, 1.0f), 0.2f, true), sectionPadding)
            val footerPolicy = b0.q_2.d(p1.c_2.w, false)
            val footerKeyHash = `$composer`.T.hashCode()
            val footerLocals = `$composer`.l()
            val footerMaterialized = p1.a_2.c(`$composer`, footerModifier)
            `$composer`.g0()
            if (`$composer`.S) {
                `$composer`.k(nodeFactory)
            } else {
                `$composer`.q0()
            }
            androidx.compose.runtime.v_2.Q(setMeasurePolicy, `$composer`, footerPolicy)
            androidx.compose.runtime.v_2.Q(setLocals, `$composer`, footerLocals)
            s.x0_2.p(footerKeyHash, `$composer`, setKeyHash, `$composer`, initNode)
            androidx.compose.runtime.v_2.Q(setModifier, `$composer`, footerMaterialized)
            b0.q_2.a(v.n_2.f(b0.e2_2.l(modifier, 18f), (`$composer`.j(localColors) as x0.v0_2).c, dotShape), `$composer`, 0)
            // The last two p(true) calls close the footer and then the root opened first. This
            // completes the six pairs before the method returns.
            `$composer`.p(true)
            `$composer`.p(true)
        } else {
            // This is the path when S returns false. Since no node was opened, no p(true) is
            // needed.
            `$composer`.V()
        }
    }

    /**
     * Dispatches on caseIndex. Every branch except case 25 casts composer to
     * androidx.compose.runtime.u_2 itself, and each branch casts the receiver to its own type, so
     * calling with the wrong receiver throws ClassCastException before anything is emitted.
     */
    override operator fun invoke(
        receiver: Any?,
        composer: Any?,
        changed: Any?,
    ) {
        // This base modifier is read once for all branches. Branches that size, pad or space
        // content start from it, and the others leave it unused.
        val modifier = p1.o_2.b
        when (caseIndex) {
            0 -> {
                val sliderState = receiver as x7_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                var `$dirty` = changed as Int
                // Record whether the slider state changed since the last composition.
                if ((`$dirty` and 0b0110) == 0) {
                    // Bit 0b1000 picks whether f or h is called with sliderState. A true result
                    // sets 0b0100 and false sets 0b0010. For example, changed 0 with f returning
                    // true gives $dirty 0b0100.
                    `$dirty` = `$dirty` or (
                        if (if ((`$dirty` and 0b1000) == 0) `$composer`.f(sliderState) else `$composer`.h(sliderState)) 0b0100 else 0b0010
                    )
                }
                // The mask here is 0b10011 against 0b10010, not the 0b10001 against 0b10000 used
                // elsewhere, so bit 1, which the step above may set, also counts. For $dirty
                // 0b0100, S gets 0 and true.
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10011) != 0b10010)) {
                    // The last argument ORs 8 with bits 0b1110 of $dirty, so $dirty 0b0100 gives 8
                    // or 4 = 12. The second argument is null, the fourth is 0.0f, and
                    // m7_2.d(composer) is evaluated on every call that passes the gate.
                    SliderTrack(sliderState, null, m7_2.d(`$composer`), 0.0f, `$composer`, 8 or (`$dirty` and 0b1110))
                } else {
                    `$composer`.V()
                }
            }

            1 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                // This is the same gate as buildCardContent, with bit 0 and bits 0b10001 tested
                // against 0b10000. The b0.b2_2 receiver is cast, but the label passed to l9_2.b
                // uses only the composer and a string resource.
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // The label is the platform resource android.R.string.cancel passed through
                    // q8_2.Z. Cases 4, 12, 15, 16 and 26 have the same body.
                    l9_2.b(
                        q8_2.Z(android.R.string.cancel, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            2 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This is the only branch that shows R.string.restart. Apart from the
                    // resource, it matches the cancel branches argument for argument.
                    l9_2.b(
                        q8_2.Z(R.string.restart, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            3 -> {
                val Column = receiver as b0.b0_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                // Case 3 opens one node for a title and a message and closes it with the single
                // p(true) below. Its children are 16f apart through b0.j_2.i, with start alignment
                // p1.c_2.A, and the node gets the base modifier without padding.
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    val columnPolicy = b0.y_2.a(b0.j_2.i(16f), p1.c_2.A, `$composer`, 6)
                    val keyHash = `$composer`.T.hashCode()
                    val locals = `$composer`.l()
                    val materialized = p1.a_2.c(`$composer`, modifier)
                    val nodeFactory = p2.g_2.b
                    `$composer`.g0()
                    if (`$composer`.S) {
                        `$composer`.k(nodeFactory)
                    } else {
                        `$composer`.q0()
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, `$composer`, columnPolicy)
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, `$composer`, locals)
                    androidx.compose.runtime.v_2.A(`$composer`, keyHash, p2.g_2.g)
                    androidx.compose.runtime.v_2.M(p2.g_2.h, `$composer`)
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, `$composer`, materialized)
                    val title = q8_2.Z(R.string.restart_required, `$composer`)
                    val localTypography = da_2.a
                    // The title uses style g of the Typography read through composer.j(da_2.a),
                    // and the message below uses style k. So the two texts differ only in resource
                    // and style.
                    l9_2.b(
                        title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (`$composer`.j(localTypography) as Typography).g, `$composer`, 0, 0, 131070,
                    )
                    l9_2.b(
                        q8_2.Z(R.string.restart_required_message, `$composer`), null, 0L, null, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, (`$composer`.j(localTypography) as Typography).k, `$composer`, 0, 0, 131070,
                    )
                    // This pairs with the g0 above. It sits inside the S branch, so the V path
                    // opens and closes nothing.
                    `$composer`.p(true)
                } else {
                    `$composer`.V()
                }
            }

            4 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This is the same cancel body as case 1. Its argument list matches exactly,
                    // so both cases change together only if both are edited.
                    l9_2.b(
                        q8_2.Z(android.R.string.cancel, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            5 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This shows android.R.string.ok, like cases 17 and 19 and the else branch.
                    l9_2.b(
                        q8_2.Z(android.R.string.ok, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            6 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This is the only branch that shows R.string.dpad_setup_start.
                    l9_2.b(
                        q8_2.Z(R.string.dpad_setup_start, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            7 -> {
                val AnimatedVisibility = receiver as androidx.compose.animation.AnimatedVisibilityScope
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                // Unlike the gated branches, this one has no check on $dirty. VisibilityContent is
                // called with 0 and the composer every time case 7 is invoked.
                VisibilityContent(0, `$composer`)
            }

            8 -> {
                val Column = receiver as b0.b0_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // The node starts from b0.d_2.A with 20f, the helper that applied
                    // sectionPadding in buildCardContent. Case 10 uses 24f. Its column uses
                    // b0.j_2.c with no spacing value, so any gap between the texts comes from the
                    // hint's own modifier.
                    val padded = b0.d_2.A(modifier, 20f)
                    val columnPolicy = b0.y_2.a(b0.j_2.c, p1.c_2.A, `$composer`, 0)
                    val keyHash = `$composer`.T.hashCode()
                    val locals = `$composer`.l()
                    val materialized = p1.a_2.c(`$composer`, padded)
                    val nodeFactory = p2.g_2.b
                    `$composer`.g0()
                    if (`$composer`.S) {
                        `$composer`.k(nodeFactory)
                    } else {
                        `$composer`.q0()
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, `$composer`, columnPolicy)
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, `$composer`, locals)
                    androidx.compose.runtime.v_2.A(`$composer`, keyHash, p2.g_2.g)
                    androidx.compose.runtime.v_2.M(p2.g_2.h, `$composer`)
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, `$composer`, materialized)
                    val title = q8_2.Z(R.string.dpad_setup_completed, `$composer`)
                    val localTypography = da_2.a
                    // The title here uses style h, while cases 3 and 10 use g for their titles.
                    l9_2.b(
                        title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (`$composer`.j(localTypography) as Typography).h, `$composer`, 0, 0, 131070,
                    )
                    val hint = q8_2.Z(R.string.dpad_setup_completed_hint, `$composer`)
                    val hintStyle = (`$composer`.j(localTypography) as Typography).k
                    // The hint colour is field s_3 of the colour object. This call passes it
                    // third, with b0.d_2.E(modifier, 0.0f, 4f, 0.0f, 0.0f, 13) second, and it
                    // passes 48 where the plainer calls pass 0.
                    val hintColor = (`$composer`.j(x0.w0_2.a) as x0.v0_2).s_3
                    l9_2.b(
                        hint, b0.d_2.E(modifier, 0.0f, 4f, 0.0f, 0.0f, 13), hintColor, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, hintStyle, `$composer`, 48, 0, 131064,
                    )
                    `$composer`.p(true)
                } else {
                    `$composer`.V()
                }
            }

            9 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This is the only branch that shows R.string.dpad_clear_button.
                    l9_2.b(
                        q8_2.Z(R.string.dpad_clear_button, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            10 -> {
                val Column = receiver as b0.b0_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                // Case 10 follows case 8's layout with three differences. It starts from 24f
                // through b0.d_2.A, its title uses style g, and its hint gets the s_3 colour but
                // no b0.d_2.E modifier.
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    val padded = b0.d_2.A(modifier, 24f)
                    val columnPolicy = b0.y_2.a(b0.j_2.c, p1.c_2.A, `$composer`, 0)
                    val keyHash = `$composer`.T.hashCode()
                    val locals = `$composer`.l()
                    val materialized = p1.a_2.c(`$composer`, padded)
                    val nodeFactory = p2.g_2.b
                    `$composer`.g0()
                    if (`$composer`.S) {
                        `$composer`.k(nodeFactory)
                    } else {
                        `$composer`.q0()
                    }
                    androidx.compose.runtime.v_2.Q(p2.g_2.f, `$composer`, columnPolicy)
                    androidx.compose.runtime.v_2.Q(p2.g_2.e, `$composer`, locals)
                    androidx.compose.runtime.v_2.A(`$composer`, keyHash, p2.g_2.g)
                    androidx.compose.runtime.v_2.M(p2.g_2.h, `$composer`)
                    androidx.compose.runtime.v_2.Q(p2.g_2.d, `$composer`, materialized)
                    val title = q8_2.Z(R.string.dpad_setup_press_any_key, `$composer`)
                    val localTypography = da_2.a
                    l9_2.b(
                        title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (`$composer`.j(localTypography) as Typography).g, `$composer`, 0, 0, 131070,
                    )
                    val hint = q8_2.Z(R.string.dpad_setup_listening_hint, `$composer`)
                    val hintStyle = (`$composer`.j(localTypography) as Typography).k
                    // This hint passes colour s_3 in the third slot with a null modifier, which is
                    // why its last number, 131066, differs from case 8's 131064.
                    l9_2.b(
                        hint, null, (`$composer`.j(x0.w0_2.a) as x0.v0_2).s_3, null, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, hintStyle, `$composer`, 0, 0, 131066,
                    )
                    `$composer`.p(true)
                } else {
                    `$composer`.V()
                }
            }

            11 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This is the only branch that shows
                    // R.string.button_setup_enable_accessibility.
                    l9_2.b(
                        q8_2.Z(R.string.button_setup_enable_accessibility, `$composer`), null, 0L, null, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            12 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This is another cancel body, identical to cases 1, 4, 15, 16 and 26.
                    l9_2.b(
                        q8_2.Z(android.R.string.cancel, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            13 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // The icon, gap and label are emitted in that order. o8_2.H gets
                    // R.drawable.lock_open, b0.e2_2.l gets 18f as in the card footer, and b0.d_2.g
                    // receives b0.e2_2.p(modifier, 8f) between the icon and
                    // R.string.lock_settings.
                    x0.l2.a(o8_2.H(R.drawable.lock_open, `$composer`, 0), null, b0.e2_2.l(modifier, 18f), 0L, `$composer`, 440, 8)
                    b0.d_2.g(`$composer`, b0.e2_2.p(modifier, 8f))
                    l9_2.b(
                        q8_2.Z(R.string.lock_settings, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            14 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This matches case 13 except for R.drawable.lock and the label
                    // R.string.create_account_to_lock. The 18f size and the 8f gap are kept the
                    // same.
                    x0.l2.a(o8_2.H(R.drawable.lock, `$composer`, 0), null, b0.e2_2.l(modifier, 18f), 0L, `$composer`, 440, 8)
                    b0.d_2.g(`$composer`, b0.e2_2.p(modifier, 8f))
                    l9_2.b(
                        q8_2.Z(R.string.create_account_to_lock, `$composer`), null, 0L, null, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            15 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This is a cancel body, the same as case 16, which follows.
                    l9_2.b(
                        q8_2.Z(android.R.string.cancel, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            16 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    l9_2.b(
                        q8_2.Z(android.R.string.cancel, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            17 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This is an ok body, the same as cases 5 and 19.
                    l9_2.b(
                        q8_2.Z(android.R.string.ok, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            18 -> {
                val Column = receiver as b0.b0_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This Column branch emits one message and opens no node of its own, so it
                    // needs no g0 and p(true) pair. The text uses style j and b0.d_2.C(modifier,
                    // 18f, 0.0f, 2).
                    val message = q8_2.Z(R.string.clear_search_history_confirm, `$composer`)
                    val messageStyle = (`$composer`.j(da_2.a) as Typography).j
                    l9_2.b(
                        message, b0.d_2.C(modifier, 18f, 0.0f, 2), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, messageStyle, `$composer`, 48, 0, 131068,
                    )
                } else {
                    `$composer`.V()
                }
            }

            19 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This is an ok body, the same as case 17.
                    l9_2.b(
                        q8_2.Z(android.R.string.ok, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            20 -> {
                val Column = receiver as b0.b0_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This matches case 18 except for the resource
                    // R.string.clear_listen_history_confirm.
                    val message = q8_2.Z(R.string.clear_listen_history_confirm, `$composer`)
                    val messageStyle = (`$composer`.j(da_2.a) as Typography).j
                    l9_2.b(
                        message, b0.d_2.C(modifier, 18f, 0.0f, 2), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, messageStyle, `$composer`, 48, 0, 131068,
                    )
                } else {
                    `$composer`.V()
                }
            }

            21 -> {
                val Column = receiver as b0.b0_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // Cases 21, 22 and 23 each pass one dialog string with no style or modifier.
                    // They differ only in the resource: song cache, image cache or downloads.
                    l9_2.b(
                        q8_2.Z(R.string.clear_song_cache_dialog, `$composer`), null, 0L, null, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            22 -> {
                val Column = receiver as b0.b0_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    l9_2.b(
                        q8_2.Z(R.string.clear_image_cache_dialog, `$composer`), null, 0L, null, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            23 -> {
                val Column = receiver as b0.b0_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    l9_2.b(
                        q8_2.Z(R.string.clear_downloads_dialog, `$composer`), null, 0L, null, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            24 -> {
                val AnimatedVisibility = receiver as androidx.compose.animation.AnimatedVisibilityScope
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                // Like case 7, this branch runs with no $dirty check. R.drawable.check goes to
                // x0.l2.a with 20f through b0.e2_2.l and tint e from the colour object each time.
                val painter = o8_2.H(R.drawable.check, `$composer`, 0)
                val tint = (`$composer`.j(x0.w0_2.a) as x0.v0_2).e
                x0.l2.a(painter, null, b0.e2_2.l(modifier, 20f), tint, `$composer`, 440, 0)
            }

            25 -> {
                // The arguments are passed on untouched, and the casts happen inside
                // buildCardContent. The return ends invoke early, and the result is Unit.
                return buildCardContent(receiver, composer, changed)
            }

            26 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This is a cancel body, the same as case 1.
                    l9_2.b(
                        q8_2.Z(android.R.string.cancel, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            27 -> {
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This is the only branch that shows R.string.enable.
                    l9_2.b(
                        q8_2.Z(R.string.enable, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            28 -> {
                val Column = receiver as b0.b0_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    // This is the only branch that shows R.string.nightly_builds_notice, with no
                    // style, so it differs from the clear-history messages.
                    l9_2.b(
                        q8_2.Z(R.string.nightly_builds_notice, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }

            else -> {
                // This branch is reached for any caseIndex outside 0 to 28. It shows
                // android.R.string.ok, so an out-of-range index yields this label rather than an
                // exception, as long as the receiver is a b0.b2_2.
                val Button = receiver as b0.b2_2
                val `$composer` = composer as androidx.compose.runtime.u_2
                val `$dirty` = changed as Int
                if (`$composer`.S(`$dirty` and 0b0001, (`$dirty` and 0b10001) != 0b10000)) {
                    l9_2.b(
                        q8_2.Z(android.R.string.ok, `$composer`), null, 0L, null, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 262142,
                    )
                } else {
                    `$composer`.V()
                }
            }
        }
    }
}
