/*
 * Builds a single reusable callback whose behaviour depends on caseIndex; invoke casts the seven
 * stored fields back to the types that branch needs and then acts on the argument p1. Most
 * branches take a Compose lazy list or grid scope and add items to it: the sections screen, the
 * status-source grid, the details screens, the explore page and two horizontal rows of feed items.
 * Branch 2 takes an APK file and either asks the user for install permission or starts the install
 * in a coroutine. Branch 3 takes a navigation transition scope and returns a ContentTransform,
 * keeping a per-entry z-index map that persists across calls. A constructor must store values
 * whose types match the branch its caseIndex selects, because invoke relies on those types.
 */
package app.settings
import e2.a

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import browse.BrowseKeys
import com.talvito.ellavan.R
import controller.ScreenController
import details.DetailsData
import feed.FeedHandler
import feed.FeedItem
import grid.GridSpans
import home.HomeRowItemContent
import home.HomeSectionContent
import installer.ApkInstaller
import installer.InstallMethod
import items.CapturedContent
import items.HeaderContent
import items.IndexedContentTypes
import items.IndexedKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lists.ListContentTypes
import lists.ListKeys
import menu.MenuState
import pages.ExplorePage
import pages.PageSection
import rows.RowContentTypes
import rows.RowIndexedKeys
import rows.RowItemContent
import rows.RowKeys
import sections.SectionsState
import selection.SelectionState
import status.StatusGrid
import status.StatusItemContent
import status.StatusSourceClick
import viewmodel.ScreenViewModel
import java.io.File
import e2.a

// Lambda body shared by several screens; caseIndex selects which one runs.
class FeedCategory : Function1<Any?, Any?> {
    /**
     * Four constructors fix this value (0, 6, 2 and 1) and the other two take it as an argument;
     * any value outside 0 to 7 reaches the else branch of invoke.
     */
    @JvmField
    val caseIndex: Int

    /**
     * These fields have no fixed meaning; each branch of invoke casts them to its own types, so a
     * mismatch between stored values and caseIndex fails with a ClassCastException only when
     * invoke runs.
     */
    @JvmField
    val stateA: Any?

    @JvmField
    val listB: Any?

    @JvmField
    val argE: Any?

    @JvmField
    val argF: Any?

    @JvmField
    val argR: Any?

    @JvmField
    val argV: Any?

    @JvmField
    val argC: Any?

    constructor(
        stateA: MutableState<*>,
        listB: SectionsState,
        argE: f3.h_2,
        argF: e2.a_2,
        argR: PlaylistGroupState,
        argV: String,
        argC: MutableState<*>
    ) {
        // Branch 0 builds the sections list; the MutableState passed as stateA is read there only
        // through State.value.
        caseIndex = 0
        this.stateA = stateA
        this.listB = listB
        this.argE = argE
        this.argF = argF
        this.argR = argR
        this.argV = argV
        this.argC = argC
    }

    /**
     * Branch 6 builds the explore page from the page, content and items states.
     */
    constructor(
        stateA: State<*>,
        argC: State<*>,
        listB: State<*>,
        argF: e2.a_2,
        argE: MenuState,
        argR: k8.y_2,
        argV: ScreenController
    ) {
        caseIndex = 6
        this.stateA = stateA
        this.argC = argC
        this.listB = listB
        this.argF = argF
        this.argE = argE
        this.argR = argR
        this.argV = argV
    }

    /**
     * Branch 2 handles installs; stateA must be a MutableState<File?> because that branch writes
     * the pending file into it.
     */
    constructor(
        argC: InstallMethod,
        listB: Context,
        argE: e.k,
        stateA: MutableState<File?>,
        argF: CoroutineScope,
        argR: ApkInstaller,
        argV: Function1<*, *>
    ) {
        caseIndex = 2
        this.argC = argC
        this.listB = listB
        this.argE = argE
        this.stateA = stateA
        this.argF = argF
        this.argR = argR
        this.argV = argV
    }

    /**
     * The caseIndex is supplied by the caller, and the parameter order fits branch 7 and the else
     * branch, which both build a row from these values; branch 7 reads stateA as a State and the
     * else branch reads it as a List.
     */
    constructor(
        stateA: Any?,
        argF: e2.a_2,
        argC: MenuState,
        listB: k8.y_2,
        argE: CoroutineScope,
        argR: State<*>,
        argV: State<*>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.stateA = stateA
        this.argF = argF
        this.argC = argC
        this.listB = listB
        this.argE = argE
        this.argR = argR
        this.argV = argV
    }

    /**
     * The argument types fit branches 3, 4 and 5, each of which reads stateA as a State or
     * MutableState and the other fields as the types cast there.
     */
    constructor(
        argC: Any?,
        listB: Any?,
        argE: Any?,
        argF: Any?,
        argR: Any?,
        argV: Any?,
        stateA: MutableState<*>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.argC = argC
        this.listB = listB
        this.argE = argE
        this.argF = argF
        this.argR = argR
        this.argV = argV
        this.stateA = stateA
    }

    /**
     * Branch 1 builds the status-source grid from two source lists and the header and selection
     * states.
     */
    constructor(
        listB: List<*>,
        argE: List<*>,
        stateA: MutableState<*>,
        argF: u1.y_2,
        argC: MutableState<*>,
        argR: MutableState<*>,
        argV: k8.y_2
    ) {
        caseIndex = 1
        this.listB = listB
        this.argE = argE
        this.stateA = stateA
        this.argF = argF
        this.argC = argC
        this.argR = argR
        this.argV = argV
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Only branch 3 returns a value other than Unit; branches 2, 3 and 6 return early, and
        // every other branch falls through to the final return Unit.
        when (caseIndex) {
            0 -> {
                val sectionsState = stateA as State<*>
                val listState = listB as SectionsState
                val sectionStyle = argE as f3.h_2
                val itemActions = argF as e2.a_2
                val playlistGroup = argR as PlaylistGroupState
                val groupName = argV as String
                val groupState = argC as MutableState<*>
                val listScope = p1 as LazyListScope
                // The two fixed items always come first, before any section, and their constant
                // keys keep their list positions stable across recompositions.
                listScope.item(key = "sections_title", content = SectionsComposables.sectionsTitle)
                listScope.item(key = "sections_hint", content = SectionsComposables.sectionsHint)
                // The list is read at invoke time, and the count, key factory, content-type
                // factory and item content all use this same list, so index i means the same
                // section in each of them.
                val sections = sectionsState.value as List<*>
                val keys = ListKeys(12)
                val size = sections.size
                val indexedKeys = IndexedKeys(7, keys, sections)
                val contentTypes = IndexedContentTypes(5, sections)
                val sectionItem = SectionItem(sections, listState, sectionStyle, itemActions, sectionsState, 0)
                listScope.items(size, indexedKeys, contentTypes, j1.g_2(sectionItem, true, 802480018))
                val groupContent = CapturedContent(1, playlistGroup, groupName, groupState)
                // The playlist group is always the last item, after every section.
                listScope.item(key = "playlist_group", content = j1.g_2(groupContent, true, 481031086))
            }
            1 -> {
                val jewishStatusSources = listB as List<*>
                val yidStatusSources = argE as List<*>
                val headerState = stateA as MutableState<*>
                val headerController = argF as u1.y_2
                val selectedState = argC as State<*>
                val selectionState = argR as State<*>
                val navController = argV as k8.y_2
                val gridScope = p1 as LazyGridScope
                // The header goes first and uses the span from GridSpans(9); the two status
                // sections follow in a fixed order.
                val span = GridSpans(9)
                val header = HeaderContent(headerState, headerController, 6)
                gridScope.item(span = span, content = j1.g_2(header, true, -1229443795))
                // Both sections read the same selected set and selection state at invoke time;
                // their click handlers differ only in the index, 0 or 1, passed along with
                // navController.
                StatusGrid.statusSection(
                    gridScope,
                    R.string.status_source_jewishstatus,
                    jewishStatusSources,
                    selectedState.value as Set<*>,
                    selectionState.value as SelectionState,
                    StatusSourceClick(navController, 0)
                )
                StatusGrid.statusSection(
                    gridScope,
                    R.string.status_source_yidstatus,
                    yidStatusSources,
                    selectedState.value as Set<*>,
                    selectionState.value as SelectionState,
                    StatusSourceClick(navController, 1)
                )
            }
            2 -> {
                val installMethod = argC as InstallMethod
                val context = listB as Context
                val launcher = argE as e.k
                val pendingApk = stateA as MutableState<File?>
                val coroutineScope = argF as CoroutineScope
                val installer = argR as ApkInstaller
                val onResult = argV as Function1<*, *>
                val apkFile = p1 as File
                // Only the NATIVE method checks the unknown-sources permission; every other method
                // goes straight to the coroutine.
                if (installMethod == InstallMethod.NATIVE) {
                    if (!context.packageManager.canRequestPackageInstalls()) {
                        // Keep the file so the install can resume once the permission is granted
                        pendingApk.value = apkFile
                        // The intent opens the system setting for this app alone, using a URI of
                        // the form "package:" followed by the package name; nothing is installed
                        // on this path, and the file stays in pendingApk.
                        val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES")
                        intent.data = Uri.parse("package:" + context.packageName)
                        launcher.a(intent)
                        return Unit
                    }
                }
                // The install runs asynchronously in coroutineScope, so invoke returns before it
                // ends; onResult is handed on to that block together with the installer, method,
                // context and file.
                coroutineScope.launch(
                    block = androidx.compose.runtime.y1_2(installer, installMethod, context, apkFile, onResult, null, 5)
                )
                return Unit
            }
            3 -> {
                val zIndices = argC as MutableObjectFloatMap<String>
                val composeNavigator = listB as l8.i_2
                val enterTransition = argE as (Any?) -> Any?
                val exitTransition = argF as (Any?) -> Any?
                val sizeTransform = argR as (Any?) -> Any?
                val visibleEntries = argV as State<*>
                val backState = stateA as State<*>
                val transitionScope = p1 as AnimatedContentTransitionScope<*>
                val transform: ContentTransform
                // Entries that are no longer visible are switched without animation
                if ((visibleEntries.value as List<Any?>).contains(transitionScope.initialState)) {
                    val initialId = (transitionScope.initialState as NavBackStackEntry).id
                    // getOrPut also stores 0 for an id seen for the first time, so the map gains
                    // an entry even when the target id is the same as the initial one.
                    var zIndex = zIndices.getOrPut(initialId) { 0.0F }
                    // When the target entry has the same id as the initial one, the z-index is
                    // carried over unchanged.
                    if ((transitionScope.targetState as NavBackStackEntry).id != (transitionScope.initialState as NavBackStackEntry).id) {
                        // The new entry goes one layer above when neither composeNavigator.c's
                        // boolean nor backState is true, and one layer below otherwise; for
                        // example, a z of 0 becomes 1 in the first case, and a later transition
                        // starting from that entry at 1 goes back to 0 in the second case.
                        if (!((composeNavigator.c as androidx.compose.runtime.MutableState<*>).value as Boolean) && !(backState.value as Boolean)) {
                            zIndex += 1.0F
                        } else {
                            zIndex -= 1.0F
                        }
                    }
                    // The z-index is stored under the target id, so the next transition that
                    // starts from this entry begins at this value.
                    zIndices[(transitionScope.targetState as NavBackStackEntry).id] = zIndex
                    // The enter, exit and size factories are each called with the current
                    // transition scope, so they can depend on its initial and target states.
                    transform = ContentTransform(
                        enterTransition(transitionScope) as EnterTransition,
                        exitTransition(transitionScope) as ExitTransition,
                        zIndex,
                        sizeTransform(transitionScope) as SizeTransform?
                    )
                } else {
                    transform = EnterTransition.None togetherWith ExitTransition.None
                }
                return transform
            }
            4 -> {
                val detailsData = argC as DetailsData
                val coroutineScope = listB as CoroutineScope
                val viewModel = argE as ScreenViewModel
                val controller = argF as ScreenController
                val callback = argR as ai.a_2
                val context = argV as Context
                val dialogState = stateA as MutableState<*>
                val listScope = p1 as LazyListScope
                val actionsItem = ActionsItem(detailsData, coroutineScope, viewModel, controller, callback, context)
                listScope.item(content = j1.g_2(actionsItem, true, -1626941225))
                val capturedContent = CapturedContent(6, viewModel, detailsData, dialogState)
                listScope.item(content = j1.g_2(capturedContent, true, 180186368))
            }
            5 -> {
                val controller = argC as ScreenController
                val feedHandler = listB as FeedHandler
                val context = argE as Context
                val callback = argF as ai.a_2
                val viewModel = argR as ScreenViewModel
                val contentState = argV as State<*>
                val dialogState = stateA as MutableState<*>
                val listScope = p1 as LazyListScope
                val detailsItem = DetailsItem(controller, feedHandler, context, callback, viewModel, 7)
                listScope.item(content = j1.g_2(detailsItem, true, -390916082))
                val statusContent = StatusItemContent(viewModel, contentState, feedHandler, dialogState, 6)
                listScope.item(content = j1.g_2(statusContent, true, -1667848379))
            }
            6 -> {
                val pageState = stateA as State<*>
                val contentState = argC as State<*>
                val itemsState = listB as State<*>
                val itemActions = argF as e2.a_2
                val menuState = argE as MenuState
                val navController = argR as k8.y_2
                val controller = argV as ScreenController
                val listScope = p1 as LazyListScope
                // When the page is still null, no items are added and the branch only returns
                // Unit.
                val page = pageState.value as ExplorePage?
                if (page != null) {
                    val filtered = ArrayList<PageSection>()
                    for (section in page.sections) {
                        // The comparison is an exact, case-sensitive match on the title, and only
                        // sections whose title is exactly this string are left out.
                        if (section.title != "Top music videos") {
                            filtered.add(section)
                        }
                    }
                    for (section in filtered) {
                        // Keys come from section titles, so titles must be distinct: Compose
                        // requires every key in a lazy list to be unique.
                        val titleKey = "section_title_" + section.title
                        val sectionTitle = SectionTitle(section, 23)
                        listScope.item(key = titleKey, content = j1.g_2(sectionTitle, true, -725485156))
                        val contentKey = "section_content_" + section.title
                        val sectionContent = HomeSectionContent(
                            section,
                            contentState,
                            itemsState,
                            itemActions,
                            menuState,
                            navController,
                            controller
                        )
                        // Each kept section adds exactly two items, its title followed by its
                        // content, in the page's original section order.
                        listScope.item(key = contentKey, content = j1.g_2(sectionContent, true, -1494628781))
                    }
                }
                return Unit
            }
            7 -> {
                val itemsState = stateA as State<*>
                val itemActions = argF as e2.a_2
                val menuState = argC as MenuState
                val navController = listB as k8.y_2
                val coroutineScope = argE as CoroutineScope
                val firstRowState = argR as State<*>
                val secondRowState = argV as State<*>
                val rowScope = p1 as LazyListScope
                val feedItems = itemsState.value as List<*>
                // Keep only the first item for each id
                val seenIds = HashSet<Any?>()
                val distinctItems = ArrayList<Any?>()
                // For ids [a, b, a, c] the set rejects the second a, so distinctItems keeps three
                // items in their first-seen order.
                for (item in feedItems) {
                    if (seenIds.add((item as FeedItem).id)) {
                        distinctItems.add(item)
                    }
                }
                // The count, keys, content types and item content all use distinctItems rather
                // than feedItems, so the row's indices stay in step after duplicates are removed.
                val keys = RowKeys(25)
                val size = distinctItems.size
                val indexedKeys = RowIndexedKeys(6, keys, distinctItems)
                val contentTypes = ListContentTypes(12, distinctItems)
                val rowItem = RowItemContent(
                    distinctItems,
                    itemActions,
                    menuState,
                    navController,
                    coroutineScope,
                    firstRowState,
                    secondRowState
                )
                rowScope.items(size, indexedKeys, contentTypes, j1.g_2(rowItem, true, 802480018))
            }
            else -> {
                // Unlike branch 7, this branch uses the stored list as it is, with no removal of
                // duplicate ids and no read of a State.
                val rowItems = stateA as List<*>
                val itemActions = argF as e2.a_2
                val menuState = argC as MenuState
                val navController = listB as k8.y_2
                val coroutineScope = argE as CoroutineScope
                val firstRowState = argR as State<*>
                val secondRowState = argV as State<*>
                val rowScope = p1 as LazyListScope
                // Keys come from BrowseKeys built over the same rowItems, so the size, key and
                // content-type lookups all refer to the same list.
                val keys = BrowseKeys(4, rowItems)
                val size = rowItems.size
                val indexedKeys = RowIndexedKeys(21, keys, rowItems)
                val contentTypes = RowContentTypes(12, rowItems)
                val rowItem = HomeRowItemContent(
                    rowItems,
                    itemActions,
                    menuState,
                    navController,
                    coroutineScope,
                    firstRowState,
                    secondRowState
                )
                rowScope.items(size, indexedKeys, contentTypes, j1.g_2(rowItem, true, 802480018))
            }
        }
        // Branches 0, 1, 4, 5, 7 and the else branch end here, since each only adds items to the
        // scope.
        return Unit
    }
}
