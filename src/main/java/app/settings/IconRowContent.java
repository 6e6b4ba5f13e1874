/*
 * Renders the detail app bar inside a composable slot. invoke casts its arguments to a Composer
 * and changed flags, skips the group when nothing needs redrawing, and otherwise builds a modifier
 * that attaches $tappedRequester and a remembered focus-properties action before calling
 * DetailComponents.AppBar with $navController. Every branch is identical except for the integer
 * given to FocusPropertiesAction: variants 0 through 7 map to 1 through 8, and any other value
 * maps to 13. The action is created once per composition slot and reused on later recompositions.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavController;
import app.ui.DetailComponents;
import app.ui.focus.FocusModifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconRowContent implements Function2 {
    // Selects the focus-properties action attached to the app bar.
    public final int variant;
    /**
     * Passed to AppBar unchanged in every branch.
     */
    public final NavController $navController;
    /**
     * Attached to the bar's modifier through FocusModifiers.focusRequester, so whoever holds this
     * requester can move focus onto the bar.
     */
    public final FocusRequester $tappedRequester;
    /**
     * Handed to FocusPropertiesAction as its target when the action is first built; it is only
     * read while the remembered slot is empty.
     */
    public final FocusRequester $focusChat;

  /**
   * Stores the variant and the three captured values as given; nothing is validated, so any int is
   * accepted and unknown values fall to the default branch.
   */
  public /* synthetic */ IconRowContent(NavController navController, FocusRequester tappedRequester, FocusRequester focusChat, int i) {
    this.variant = i;
    this.$navController = navController;
    this.$tappedRequester = tappedRequester;
    this.$focusChat = focusChat;
  }

    @Override
    public final Object invoke(Object obj, Object obj2) {
  // Only the constant passed to FocusPropertiesAction differs between branches; for example
  // variant 3 builds FocusPropertiesAction(target, 4), while 8 or -1 both reach the default branch
  // and build it with 13.
  switch (this.variant) {
            case 0:
                Composer h = (Composer) obj;
                int i = (Integer) obj2;
                // The first argument is false only when the low two bits of the flags equal 2, and
                // bit 0 is passed as the second; for flags 2 the composer may skip and the bar
                // keeps its previous output, while flags 0 or 3 always run the body.
                if (!h.shouldExecute((i & 3) != 2, i & 1)) {
                    h.skipToGroupEnd();
                } else {
                    NavController navController = this.$navController;
                    Modifier.Companion companion = Modifier.Companion;
                    FocusRequester requester = this.$tappedRequester;
                    // The requester is applied to a bare Modifier first, and the focus properties
                    // are chained onto that result, so both end up on one modifier chain.
                    Modifier focusRequester = FocusModifiers.focusRequester(companion, requester);
                    FocusRequester target = this.$focusChat;
                    // Reads the next slot of the current group; this read must come before the bar
                    // is emitted so the remembered action stays at the same slot position on every
                    // recomposition.
                    Object rememberedValue = h.rememberedValue();
                    // The action is built and stored only when the slot is still empty, so later
                    // recompositions reuse the first instance together with the first $focusChat
                    // it captured.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new app.search.FocusPropertiesAction(target, 1);
                        h.updateRememberedValue(rememberedValue);
                    }
                    // The two trailing zeros are passed for AppBar's changed and default masks in
                    // every branch.
                    DetailComponents.AppBar(navController, FocusModifiers.focusProperties(focusRequester, (Function1) rememberedValue), h, 0, 0);
                }
                return Unit.INSTANCE;
            // Same steps as variant 0, with 2 given to FocusPropertiesAction.
            case 1:
                Composer h2 = (Composer) obj;
                int i2 = (Integer) obj2;
                if (!h2.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                    h2.skipToGroupEnd();
                } else {
                    NavController navController2 = this.$navController;
                    Modifier.Companion companion2 = Modifier.Companion;
                    FocusRequester requester2 = this.$tappedRequester;
                    Modifier focusRequester2 = FocusModifiers.focusRequester(companion2, requester2);
                    FocusRequester target2 = this.$focusChat;
                    Object rememberedValue2 = h2.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new app.search.FocusPropertiesAction(target2, 2);
                        h2.updateRememberedValue(rememberedValue2);
                    }
                    DetailComponents.AppBar(navController2, FocusModifiers.focusProperties(focusRequester2, (Function1) rememberedValue2), h2, 0, 0);
                }
                return Unit.INSTANCE;
            // Same steps as variant 0, with 3 given to FocusPropertiesAction.
            case 2:
                Composer h3 = (Composer) obj;
                int i3 = (Integer) obj2;
                if (!h3.shouldExecute((i3 & 3) != 2, i3 & 1)) {
                    h3.skipToGroupEnd();
                } else {
                    NavController navController3 = this.$navController;
                    Modifier.Companion companion3 = Modifier.Companion;
                    FocusRequester requester3 = this.$tappedRequester;
                    Modifier focusRequester3 = FocusModifiers.focusRequester(companion3, requester3);
                    FocusRequester target3 = this.$focusChat;
                    Object rememberedValue3 = h3.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new app.search.FocusPropertiesAction(target3, 3);
                        h3.updateRememberedValue(rememberedValue3);
                    }
                    DetailComponents.AppBar(navController3, FocusModifiers.focusProperties(focusRequester3, (Function1) rememberedValue3), h3, 0, 0);
                }
                return Unit.INSTANCE;
            // Same steps as variant 0, with 4 given to FocusPropertiesAction.
            case 3:
                Composer h4 = (Composer) obj;
                int i4 = (Integer) obj2;
                if (!h4.shouldExecute((i4 & 3) != 2, i4 & 1)) {
                    h4.skipToGroupEnd();
                } else {
                    NavController navController4 = this.$navController;
                    Modifier.Companion companion4 = Modifier.Companion;
                    FocusRequester requester4 = this.$tappedRequester;
                    Modifier focusRequester4 = FocusModifiers.focusRequester(companion4, requester4);
                    FocusRequester target4 = this.$focusChat;
                    Object rememberedValue4 = h4.rememberedValue();
                    if (rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new app.search.FocusPropertiesAction(target4, 4);
                        h4.updateRememberedValue(rememberedValue4);
                    }
                    DetailComponents.AppBar(navController4, FocusModifiers.focusProperties(focusRequester4, (Function1) rememberedValue4), h4, 0, 0);
                }
                return Unit.INSTANCE;
            // Same steps as variant 0, with 5 given to FocusPropertiesAction.
            case 4:
                Composer h5 = (Composer) obj;
                int i5 = (Integer) obj2;
                if (!h5.shouldExecute((i5 & 3) != 2, i5 & 1)) {
                    h5.skipToGroupEnd();
                } else {
                    NavController navController5 = this.$navController;
                    Modifier.Companion companion5 = Modifier.Companion;
                    FocusRequester requester5 = this.$tappedRequester;
                    Modifier focusRequester5 = FocusModifiers.focusRequester(companion5, requester5);
                    FocusRequester target5 = this.$focusChat;
                    Object rememberedValue5 = h5.rememberedValue();
                    if (rememberedValue5 == Composer.Companion.getEmpty()) {
                        rememberedValue5 = new app.search.FocusPropertiesAction(target5, 5);
                        h5.updateRememberedValue(rememberedValue5);
                    }
                    DetailComponents.AppBar(navController5, FocusModifiers.focusProperties(focusRequester5, (Function1) rememberedValue5), h5, 0, 0);
                }
                return Unit.INSTANCE;
            // Same steps as variant 0, with 6 given to FocusPropertiesAction.
            case 5:
                Composer h6 = (Composer) obj;
                int i6 = (Integer) obj2;
                if (!h6.shouldExecute((i6 & 3) != 2, i6 & 1)) {
                    h6.skipToGroupEnd();
                } else {
                    NavController navController6 = this.$navController;
                    Modifier.Companion companion6 = Modifier.Companion;
                    FocusRequester requester6 = this.$tappedRequester;
                    Modifier focusRequester6 = FocusModifiers.focusRequester(companion6, requester6);
                    FocusRequester target6 = this.$focusChat;
                    Object rememberedValue6 = h6.rememberedValue();
                    if (rememberedValue6 == Composer.Companion.getEmpty()) {
                        rememberedValue6 = new app.search.FocusPropertiesAction(target6, 6);
                        h6.updateRememberedValue(rememberedValue6);
                    }
                    DetailComponents.AppBar(navController6, FocusModifiers.focusProperties(focusRequester6, (Function1) rememberedValue6), h6, 0, 0);
                }
                return Unit.INSTANCE;
            // Same steps as variant 0, with 7 given to FocusPropertiesAction.
            case 6:
                Composer h7 = (Composer) obj;
                int i7 = (Integer) obj2;
                if (!h7.shouldExecute((i7 & 3) != 2, i7 & 1)) {
                    h7.skipToGroupEnd();
                } else {
                    NavController navController7 = this.$navController;
                    Modifier.Companion companion7 = Modifier.Companion;
                    FocusRequester requester7 = this.$tappedRequester;
                    Modifier focusRequester7 = FocusModifiers.focusRequester(companion7, requester7);
                    FocusRequester target7 = this.$focusChat;
                    Object rememberedValue7 = h7.rememberedValue();
                    if (rememberedValue7 == Composer.Companion.getEmpty()) {
                        rememberedValue7 = new app.search.FocusPropertiesAction(target7, 7);
                        h7.updateRememberedValue(rememberedValue7);
                    }
                    DetailComponents.AppBar(navController7, FocusModifiers.focusProperties(focusRequester7, (Function1) rememberedValue7), h7, 0, 0);
                }
                return Unit.INSTANCE;
            // Same steps as variant 0, with 8 given to FocusPropertiesAction; this is the last
            // variant whose constant is its own value plus one.
            case 7:
                Composer h8 = (Composer) obj;
                int i8 = (Integer) obj2;
                if (!h8.shouldExecute((i8 & 3) != 2, i8 & 1)) {
                    h8.skipToGroupEnd();
                } else {
                    NavController navController8 = this.$navController;
                    Modifier.Companion companion8 = Modifier.Companion;
                    FocusRequester requester8 = this.$tappedRequester;
                    Modifier focusRequester8 = FocusModifiers.focusRequester(companion8, requester8);
                    FocusRequester target8 = this.$focusChat;
                    Object rememberedValue8 = h8.rememberedValue();
                    if (rememberedValue8 == Composer.Companion.getEmpty()) {
                        rememberedValue8 = new app.search.FocusPropertiesAction(target8, 8);
                        h8.updateRememberedValue(rememberedValue8);
                    }
                    DetailComponents.AppBar(navController8, FocusModifiers.focusProperties(focusRequester8, (Function1) rememberedValue8), h8, 0, 0);
                }
                return Unit.INSTANCE;
            // Catches every variant outside 0 to 7, including negative values, and breaks the
            // plus-one pattern of the numbered cases.
            default:
                Composer h9 = (Composer) obj;
                int i9 = (Integer) obj2;
                if (!h9.shouldExecute((i9 & 3) != 2, i9 & 1)) {
                    h9.skipToGroupEnd();
                } else {
                    NavController navController9 = this.$navController;
                    Modifier.Companion companion9 = Modifier.Companion;
                    FocusRequester requester9 = this.$tappedRequester;
                    Modifier focusRequester9 = FocusModifiers.focusRequester(companion9, requester9);
                    FocusRequester target9 = this.$focusChat;
                    Object rememberedValue9 = h9.rememberedValue();
                    if (rememberedValue9 == Composer.Companion.getEmpty()) {
                        // The constant here is 13, not 9, so adding a case 8 that follows the
                        // numbered pattern would change what the current default callers receive.
                        rememberedValue9 = new app.search.FocusPropertiesAction(target9, 13);
                        h9.updateRememberedValue(rememberedValue9);
                    }
                    // As in every branch, the modifier carries both the requester and the
                    // remembered focus action, and Unit is returned whether or not the body ran.
                    DetailComponents.AppBar(navController9, FocusModifiers.focusProperties(focusRequester9, (Function1) rememberedValue9), h9, 0, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
