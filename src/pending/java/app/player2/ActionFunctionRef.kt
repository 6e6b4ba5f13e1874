/*
 * Runs a parameterless action chosen by kind against receiver: hiding a DialogState, toggling
 * playback, skipping, liking, releasing an ExoPlayer, or resetting or reloading view models. Kind
 * 15 runs a focus invalidation pass. It hands each pending FocusEventNode on the active target's
 * ancestor path its new state and marks every other pending event node Inactive. It then empties
 * both pending sets and clears the scheduled flag.
 */
package app.player2

import app.cast.PlayerViewModel
import app.focus.FocusEventNode
import app.focus.FocusInvalidator
import app.focus.FocusState
import app.modifier.ModifierNode
import app.node.LayoutNode
import app.node.LayoutNodes
import app.util.Errors

class ActionFunctionRef(
    private val kind: Int,
    private val receiver: Any?,
) : () -> Unit {
    /**
     * The single-argument constructor fixes kind 6, so invoke calls toggleLike on the view model.
     */
    constructor(f4: PlayerViewModel) : this(6, f4)

    override fun invoke() {
        // receiver must have the type its kind casts to, or the cast throws ClassCastException;
        // kinds outside 0 to 28 fall to the else branch and hide a dialog.
        when (kind) {
            0 -> (receiver as app.ui.DialogState).setVisible(false)
            1 -> (receiver as app.ui.DialogState).setVisible(false)
            2 -> (receiver as PlayerViewModel).togglePlayPause()
            3 -> (receiver as app.ui.DialogState).setVisible(false)
            4 -> (receiver as PlayerViewModel).skipNext()
            5 -> (receiver as PlayerViewModel).togglePlayPause()
            6 -> (receiver as PlayerViewModel).toggleLike()
            7 -> (receiver as PlayerViewModel).skipNext()
            8 -> (receiver as PlayerViewModel).togglePlayPause()
            9 -> (receiver as app.ui.DialogState).setVisible(false)
            10 -> (receiver as app.ui.DialogState).setVisible(false)
            11 -> (receiver as app.ui.DialogState).setVisible(false)
            12 -> (receiver as app.ui.DialogState).setVisible(false)
            13 -> (receiver as androidx.media3.exoplayer.ExoPlayer).release()
            14 -> (receiver as app.ui.DialogState).setVisible(false)
            15 -> {
                val invalidator = receiver as FocusInvalidator
                val targetNodes = invalidator.targetNodes
                val eventNodes = invalidator.eventNodes
                val focusOwner = invalidator.focusOwner
                val activeTarget = focusOwner.activeTarget()
                if (activeTarget == null) {
                    // No focused target: every pending event node becomes inactive.
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    // metadata packs one control byte per slot, eight to a Long, and the scan
                    // stops at size minus 2, so a size below 2 skips the sweep entirely.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            // The test equals the all-high-bits mask only when every byte has its
                            // top bit set and its lowest bit clear, so such groups are skipped
                            // without looking at single slots.
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every group before the last and 7 for the last:
                                // with lastIndex 1, index 0 gives 8 - 0 and index 1 gives 8 -
                                // ((0).inv() ushr 31) = 7.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until count) {
                                    // Only a byte below 128 is read as holding an element, whose
                                    // index is group times eight plus the byte's position;
                                    // shifting right by 8 brings the next byte down.
                                    if ((slot and 0xFFL) < 128L) {
                                        (elements[(index shl 3) + slotIndex] as FocusEventNode).onFocusStateChanged(FocusState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                // A partial count only occurs on the last group, so this ends the
                                // scan there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                } else if (activeTarget.isAttached) {
                    if (targetNodes.contains(activeTarget)) {
                        activeTarget.invalidateFocus()
                    }
                    val state = activeTarget.focusState()
                    // The ancestor walk below needs the target's modifier node attached; otherwise
                    // Errors.illegalState is called.
                    if (!activeTarget.node.isAttached) {
                        Errors.illegalState("visitAncestors called on an unattached node")
                    }
                    var node: ModifierNode? = activeTarget.node
                    var layoutNode: LayoutNode? = LayoutNodes.requireLayoutNode(activeTarget)
                    var focusTargetCount = 0
                    // Walk up the ancestors and hand the focus state to pending event nodes.
                    while (layoutNode != null) {
                        // A layout node is searched only when its aggregated child kind set shares
                        // a bit with 0x1400, which passes over layout nodes with no matching
                        // modifier nodes.
                        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        // focusTargetCount counts nodes with bit 0x400 from the
                                        // target upward; an event node reached while it is 0 or 1
                                        // gets the target's own state, one reached after a second
                                        // such node gets ActiveParent.
                                        focusTargetCount++
                                    }
                                    if (node is FocusEventNode && eventNodes.contains(node)) {
                                        if (focusTargetCount <= 1) {
                                            node.onFocusStateChanged(state)
                                        } else {
                                            node.onFocusStateChanged(FocusState.ActiveParent)
                                        }
                                        // Removing the notified node keeps it out of the Inactive
                                        // sweep that follows.
                                        eventNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parentNode()
                        // The walk resumes at the tail of the parent layout node's chain and
                        // climbs through parent links again.
                        node = layoutNode?.nodes?.tail
                    }
                    // Event nodes not reached from the active target become inactive.
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until count) {
                                    if ((slot and 0xFFL) < 128L) {
                                        (elements[(index shl 3) + slotIndex] as FocusEventNode).onFocusStateChanged(FocusState.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                if (focusOwner.activeTarget() == null || focusOwner.rootTarget.focusState() == FocusState.Inactive) {
                    focusOwner.resetFocus()
                }
                // Both pending sets are emptied before the flag is cleared, so a later
                // invalidation starts from empty sets.
                targetNodes.clear()
                eventNodes.clear()
                invalidator.invalidationScheduled = false
            }
            16 -> (receiver as app.ui.DialogState).setVisible(false)
            17 -> (receiver as app.ui.DialogState).setVisible(false)
            18 -> (receiver as app.ui.DialogState).setVisible(false)
            19 -> (receiver as app.ui.DialogState).setVisible(false)
            20 -> (receiver as app.ui.DialogState).setVisible(false)
            21 -> (receiver as app.ui.DialogState).setVisible(false)
            22 -> (receiver as app.ui.DialogState).setVisible(false)
            23 -> (receiver as app.ui.DialogState).setVisible(false)
            24 -> (receiver as app.prefs.SearchActions).reset()
            25 -> (receiver as app.ui.DialogState).setVisible(false)
            26 -> (receiver as app.ui.DialogState).setVisible(false)
            27 -> (receiver as app.prefs.GenreViewModel).reload()
            28 -> (receiver as app.prefs.ThemeViewModel).reset()
            else -> (receiver as app.ui.DialogState).setVisible(false)
        }
    }
}
