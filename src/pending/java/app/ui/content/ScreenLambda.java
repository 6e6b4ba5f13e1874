/*
 * Dispatches one Compose call, taking a Composer and an Integer of change flags, to content chosen
 * by kind, with the four stored objects cast to the types that content needs. Kinds 0, 1, 3, 5, 6,
 * 7, 10 and the default branch forward straight to another composable. Kinds 2, 4, 8 and 9 build
 * their content inline: they remember callbacks in the composer's slots, and 4 and 9 also emit a
 * layout node by hand. The constructors differ only in which argument lands in which field and
 * whether kind is fixed. Because the fields are Object, each kind must be paired with arguments of
 * matching types, or the casts in invoke throw ClassCastException.
 */
package app.ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerCompanion;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EmptySlot;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RuntimeHelpers;
import androidx.compose.runtime.State;

import app.actions.FlagToggleAction;
import app.actions.MediaMenus;
import app.actions.MenuDialogs;

import app.artist.ArtistActions;

import app.cast.PlayerViewModel;

import app.core3.Buttons;

import app.home.HomeItem;

import app.library.LibraryScreens;

import app.models.MediaDetails;
import app.models.MediaEntry;

import app.player.StoriesScreenKt;

import app.player2.CallbackDispatcher;

import app.prefs.FilterOptions;
import app.prefs.PrefsHolder;
import app.prefs.RecognizerConfig;
import app.prefs.SearchFilterState;

import app.search.ScreenAction2;
import app.search.StateUpdater;

import app.settings.ButtonMapperScreensKt;
import app.settings.DetailRows;
import app.settings.LibraryControls;
import app.settings.StateFlagAction;

import app.shared.SharedState;

import app.songs.SongItem;

import app.status.StatusController;

import app.ui.ActionIconContent;
import app.ui.DetailComponents;

import app.ui.media.HomeRoutesKt;

import j1.g_2;
import lambdas.ComposableLambdas;

import kotlinx.coroutines.CoroutineScope;

import foundation.Arrangement;
import foundation.BoxLayouts;
import foundation.ColumnMeasurePolicy;
import foundation.Columns;
import b0.Dimensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import layout.LayoutModifiers;
import layout.MeasurePolicy;

import androidx.navigation.NavHostController;

import nodes.NodeFactory;
import nodes.UiNodeCompanion;

import scroll.Scrolling;

import slots.ContentSlot;

import ui.Alignment;
import androidx.compose.ui.Modifier;
import p1.ModifierCompanion;
import ui.ModifierUtils;

import java.util.List;
import java.util.Set;

// Composable lambda holding four captured values; kind selects which content it renders.
public final class ScreenLambda implements Function2 {
    /**
     * Picks the branch in invoke; 0 to 10 have their own cases, and any other value, such as 11,
     * falls to the default home-route branch.
     */
    public final int kind;
    /**
     * The four slots mean different things per kind; for example, for kind 9 first is the
     * PlayerViewModel, and for kind 2 it is the CoroutineScope.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind to 0 and stores the parameters out of field order (second parameter into third),
     * so case 0 hands them back as first, third, second; the trailing int is ignored.
     */
    public ScreenLambda(Function0 first, Function1 third, Function0 second, RecognizerConfig fourth, int unused) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    RecognitionScreens.content((Function0) this.first, (Function1) this.third, (Function0) this.second,
                            (RecognizerConfig) this.fourth, composer, RuntimeHelpers.updateChangedFlags(1));
                    break;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    DetailRows.details((String) this.first, (String) this.second, (String) this.third,
                            (String) this.fourth, composer, RuntimeHelpers.updateChangedFlags(1));
                    break;
                }
            case 2:
                {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    MutableState firstState = (MutableState) this.second;
                    MutableState secondState = (MutableState) this.third;
                    MutableState thirdState = (MutableState) this.fourth;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    // The second argument is false only when the low two flag bits are exactly 2.
                    // For example, flags 2 gives 2 & 3 = 2, so the composer may skip the body;
                    // flags 3 gives 3, so it must run.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        Modifier modifier = Dimensions.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
                        g_2 title = ButtonMapperScreensKt.toggleTitle;
                        // Wrapping LibraryControls in composableLambda under a fixed key lets the
                        // composer keep one lambda instance across recompositions.
                        g_2 trailing = ComposableLambdas.composableLambda(1236863848,
                                new LibraryControls(firstState, 8), composer);
                        // Only the scope instance is compared; swapping any of the three state
                        // objects alone does not rebuild the remembered click action.
                        boolean scopeChanged = composer.changedInstance(scope);
                        Object remembered = composer.rememberedValue();
                        // The action is rebuilt when the scope changed or the slot is still empty
                        // on first composition, and it is stored back so the next pass reuses it.
                        if (scopeChanged || remembered == ComposerCompanion.EMPTY) {
                            ScreenAction2 action = new ScreenAction2(scope, firstState, secondState, thirdState, 3);
                            composer.updateRememberedValue(action);
                            remembered = action;
                        }
                        // The remembered action becomes the entry's click handler, and the
                        // trailing lambda supplies its trailing content.
                        DetailComponents.PreferenceEntry(modifier, title, null, trailing, null, (Function0) remembered,
                                false, composer, 24630, 172);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    LibraryScreens.filterSection((MediaEntry) this.first, (FilterOptions) this.second,
                            (Set) this.third, (String) this.fourth, composer, RuntimeHelpers.updateChangedFlags(1));
                    break;
                }
            case 4:
                {
                    Modifier modifier = (Modifier) this.first;
                    MutableState state = (MutableState) this.second;
                    g_2 content = (g_2) this.third;
                    ContentSlot slot = (ContentSlot) this.fourth;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // This callback is built only once, when the slot is empty, so it keeps
                        // the state captured on first composition even if a later call passes
                        // another one.
                        Object remembered = composer.rememberedValue();
                        EmptySlot empty = ComposerCompanion.EMPTY;
                        if (remembered == empty) {
                            remembered = new StateUpdater(state, 13);
                            composer.updateRememberedValue(remembered);
                        }
                        // onPositioned makes layout report the box's position through the
                        // remembered StateUpdater, which writes into state.
                        Modifier positioned = LayoutModifiers.onPositioned(modifier, (Function1) remembered);
                        MeasurePolicy policy = BoxLayouts.boxMeasurePolicy(Alignment.TopStart, true);
                        // The compound key hash, current locals and materialized modifier are all
                        // read before the node starts, so they describe this call site rather than
                        // the child.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierUtils.materialize(composer, positioned);
                        NodeFactory factory = UiNodeCompanion.factory;
                        // A new node is created only while inserting on first composition;
                        // otherwise the existing node is reused, and the setters below then update
                        // it.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // The setters run after the node is opened and before any child is
                        // composed, so content and slot attach to a fully configured box.
                        RuntimeHelpers.set(UiNodeCompanion.setMeasurePolicy, composer, policy);
                        RuntimeHelpers.set(UiNodeCompanion.setCompositionLocals, composer, localMap);
                        RuntimeHelpers.setCompositeKeyHash(composer, keyHash, UiNodeCompanion.setCompositeKeyHash);
                        RuntimeHelpers.init(UiNodeCompanion.initNode, composer);
                        RuntimeHelpers.set(UiNodeCompanion.setModifier, composer, materialized);
                        // Content runs with flags 0 inside the open node, so whatever it emits
                        // becomes a child of this box.
                        content.invoke(composer, Integer.valueOf(0));
                        // Remembered slots are positional: this second read takes the slot after
                        // the StateUpdater's, so reordering the two reads would hand each lambda
                        // the other's stored object.
                        Object slotAction = composer.rememberedValue();
                        if (slotAction == empty) {
                            slotAction = new StateFlagAction(state, 27);
                            composer.updateRememberedValue(slotAction);
                        }
                        slot.render(6, (Function0) slotAction, composer);
                        // Closes the node opened by startReusableNode; without it the composer's
                        // group nesting would be unbalanced.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The list sits in third and the content lambda in fourth, matching the kind-5
                    // constructor that stores them there.
                    DetailComponents.listSection((List) this.third, (Function3) this.fourth, (Function0) this.first,
                            (Function0) this.second, composer, RuntimeHelpers.updateChangedFlags(3079));
                    break;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    MenuDialogs.menuDialog((Function0) this.first, (Function0) this.second, (Function0) this.third,
                            (SearchFilterState) this.fourth, composer, RuntimeHelpers.updateChangedFlags(1));
                    break;
                }
            case 7:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The MediaDetails comes from third, so this kind is built with the
                    // constructor that puts its first Object argument into third.
                    MediaMenus.mediaMenu((MediaDetails) this.third, (Function0) this.first, (Function0) this.second,
                            (Function0) this.fourth, composer, RuntimeHelpers.updateChangedFlags(1));
                    break;
                }
            case 8:
                {
                    State state = (State) this.first;
                    StatusController status = (StatusController) this.second;
                    SongItem song = (SongItem) this.third;
                    ArtistActions actions = (ArtistActions) this.fourth;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Non-short-circuit | makes every changed and changedInstance call run on
                        // each pass. Each one compares against its own slot, so skipping some
                        // would shift the slots the later ones read.
                        boolean invalid = composer.changed(state) | composer.changedInstance(status)
                                | composer.changedInstance(song) | composer.changedInstance(actions);
                        Object remembered = composer.rememberedValue();
                        // The action is rebuilt when any of the four inputs changed or the slot is
                        // empty; otherwise the stored one is reused.
                        if (invalid || remembered == ComposerCompanion.EMPTY) {
                            remembered = new ScreenAction2(status, actions, song, state, 28);
                            composer.updateRememberedValue(remembered);
                        }
                        // The button's content is a keyed composable lambda drawing
                        // ActionIconContent from the same state.
                        Buttons.textButton((Function0) remembered, null, false, null, null,
                                ComposableLambdas.composableLambda(-730735279, new ActionIconContent(state, 8), composer),
                                composer, 1572864, 62);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    PlayerViewModel viewModel = (PlayerViewModel) this.first;
                    State qualitiesState = (State) this.second;
                    State selectedState = (State) this.third;
                    MutableState visibleState = (MutableState) this.fourth;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Uses a vertically scrolling column whose scroll state is remembered per
                        // call site, so the scroll position survives recomposition.
                        Modifier scrollable = Scrolling.verticalScroll(ModifierCompanion.INSTANCE,
                                Scrolling.rememberScrollState(composer), true);
                        ColumnMeasurePolicy policy = Columns.columnMeasurePolicy(Arrangement.Top, Alignment.Start,
                                composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierUtils.materialize(composer, scrollable);
                        NodeFactory factory = UiNodeCompanion.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        RuntimeHelpers.set(UiNodeCompanion.setMeasurePolicy, composer, policy);
                        RuntimeHelpers.set(UiNodeCompanion.setCompositionLocals, composer, localMap);
                        RuntimeHelpers.setCompositeKeyHash(composer, keyHash, UiNodeCompanion.setCompositeKeyHash);
                        RuntimeHelpers.init(UiNodeCompanion.initNode, composer);
                        RuntimeHelpers.set(UiNodeCompanion.setModifier, composer, materialized);
                        // Both states are read inside the open column during composition, so a
                        // change to the quality list or the current selection recomposes this
                        // menu.
                        List qualities = (List) qualitiesState.getValue();
                        String selected = (String) selectedState.getValue();
                        boolean modelChanged = composer.changedInstance(viewModel);
                        Object remembered = composer.rememberedValue();
                        EmptySlot empty = ComposerCompanion.EMPTY;
                        // The setter is rebuilt only when the view-model instance changes, so
                        // selecting a quality always reaches the current model's setVideoQuality.
                        if (modelChanged || remembered == empty) {
                            CallbackDispatcher setter = new CallbackDispatcher(1, viewModel, PlayerViewModel.class,
                                    "setVideoQuality", "setVideoQuality(Ljava/lang/String;)V", 0, 0);
                            composer.updateRememberedValue(setter);
                            remembered = setter;
                        }
                        Function1 onSelect = (Function1) remembered;
                        // The dismiss action is built once around visibleState and never
                        // refreshed.
                        Object onDismiss = composer.rememberedValue();
                        if (onDismiss == empty) {
                            onDismiss = new FlagToggleAction(visibleState, 22);
                            composer.updateRememberedValue(onDismiss);
                        }
                        // The menu is emitted inside the column, before end(true) closes the node.
                        MediaMenus.videoQualityMenu(qualities, selected, onSelect, (Function0) onDismiss, composer, 3072);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    StoriesScreenKt.storiesScreen((NavHostController) this.first, (SharedState) this.second,
                            (String) this.third, (PrefsHolder) this.fourth, composer,
                            RuntimeHelpers.updateChangedFlags(1));
                    break;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The default also serves any unlisted kind; here too third carries the data
                    // object and the two callbacks come from first and second.
                    HomeRoutesKt.homeRoute((HomeItem) this.third, (Function0) this.first, (Function0) this.second,
                            (Modifier) this.fourth, composer, RuntimeHelpers.updateChangedFlags(1));
                    break;
                }
        }
        // The forwarding branches break to here, while the inline branches return the same Unit
        // directly.
        return Unit.INSTANCE;
    }

    /**
     * Puts the first argument in third and the two Function0 callbacks in first and second, the
     * layout read by kinds 7 and default; the first int is ignored.
     */
    public ScreenLambda(Object third, Function0 first, Function0 second, Object fourth, int unused, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * Stores the arguments in field order with an explicit kind; used where invoke reads the
     * fields positionally.
     */
    public ScreenLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Same layout as the four-Object constructor; the extra int before kind is ignored.
     */
    public ScreenLambda(Object first, Object second, Object third, Object fourth, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 5 and stores the list in third and the content lambda in fourth, matching the
     * argument order in case 5; the trailing int is ignored.
     */
    public ScreenLambda(List third, Function3 fourth, Function0 first, Function0 second, int unused) {
        this.kind = 5;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
    }
}
