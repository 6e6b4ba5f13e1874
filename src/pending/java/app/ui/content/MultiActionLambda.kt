/*
 * Packs many small callbacks into one class. Each instance holds a kind number and two captured
 * values, and invoke picks the branch for that kind, casts the two values to the types that branch
 * needs and runs it. The secondary constructors fix the kind and the argument order for three
 * uses, so the search, link-click and back-stack branches find their values in the slots they
 * cast. Branches share no state with one another; whatever they change lives in the captured
 * objects, such as view models, mutable states or the back-stack store.
 */
package app.ui.content
import androidx.compose.runtime.e
import androidx.compose.runtime.j

import accounts.AccountInfo
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.lifecycle.viewModelScope
import app.paging.Direction
import app.paging.ResultPage
import app.prefs.DirectionJob
import app.prefs.HomeViewModel
import app.prefs.ListViewModel
import app.prefs.Option
import app.prefs.Packing
import app.prefs.SearchViewModel
import app.prefs.ViewModelJob
import app.search.SearchScreenKt
import collection.ScatterStore
import compat.IntentDispatch
import composable.AtomicCounter
import descriptors.BasicKinds
import descriptors.Descriptor
import descriptors.PolyKinds
import geometry.Extent
import io.ktor.http.Url
import itemlayout.ItemContentFactory
import itemlayout.ItemSource
import json.AltNames
import json.JsonFormat
import jsonsupport.NamingSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import launcher.CallbackHolder
import launcher.ContentHolder
import lazygrid.GridContent
import lazygrid.GridItems
import lazygrid.GridProvider
import lazylist.ListContent
import lazylist.ListItems
import lazylist.ListProvider
import measure.SizeScope
import navhost.NavigatorHost
import navigation.BackStackStore
import navigation.NavEntry
import pending.Tracker
import platform.UriOpener
import richtext.AnnotationRange
import richtext.ClickableLink
import richtext.LayoutResult
import richtext.Link
import richtext.RangeCompare
import richtext.UrlLink
import selection.Registry
import selection.Selectable
import serialenum.EnumCoder
import serialenum.EnumShape
import serializers.DescriptorBuilder
import serializers.SealedSerializer
import serializers.SerialFailure
import textfield.FieldValue
import textfield.Listener
import textlinks.LayoutUpdate
import textlinks.LinkScope
import textutil.TextMatcher
import units.PackedSize

// Zero-argument action whose behaviour is chosen by `kind`, working on the
// two captured values `first` and `second`.
@Suppress("UNCHECKED_CAST")
class MultiActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * Builds kind 7 and swaps the order, so the view model lands in first and the query state in
     * second, which is how branch 7 reads them.
     */
    constructor(query: MutableState<String>, viewModel: SearchViewModel) : this(7, viewModel, query)

    /**
     * Builds kind 21 from the annotation range and the opener, the two values branch 21 reads.
     */
    constructor(linkScope: LinkScope?, range: AnnotationRange, uriOpener: UriOpener) : this(21, range, uriOpener)

    /**
     * Builds kind 23 with the store in first and the entry in second.
     */
    constructor(store: BackStackStore, entry: NavEntry, flag: Boolean) : this(23, store, entry)

    /**
     * Each branch casts first and second itself, so a kind paired with values of other types fails
     * with a ClassCastException at invoke time, not at construction. Branches that only act return
     * Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = first as HomeViewModel
            val isRefreshing = second as MutableState<Boolean>
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = ViewModelJob(viewModel, null, 1) as suspend CoroutineScope.() -> Unit,
            )
            // The flag is cleared right after the job is launched, without waiting for the job to
            // run.
            isRefreshing.value = false
            Unit
        }
        1 -> {
            (first as (Any?) -> Any?).invoke((second as Option).value)
            Unit
        }
        // Passes the name in first, the sealed kind, an empty descriptor array and a
        // DescriptorBuilder over the sealed serializer in second.
        2 -> android.support.v4.media.session.c_2.e(
            first as String, PolyKinds.sealedKind, arrayOf<Descriptor>(), DescriptorBuilder(second as SealedSerializer, 0),
        )
        3 -> androidx.compose.foundation.lazy.layout.r1_2(first as ItemSource, emptyMap(), second as ItemContentFactory)
        4 -> {
            val tracker = first as Tracker
            val onIdle = second as androidx.compose.runtime.w1_2
            val counter = tracker.counter as AtomicCounter
            // The callback runs only when the tracker's counter reads exactly zero; any other
            // count does nothing.
            if (counter.get() == 0) onIdle.invoke()
            Unit
        }
        5 -> {
            val set = first as ScatterStore
            val composition = second as androidx.compose.runtime.b0_2
            val elements = set.elements
            val metadata = set.metadata
            // Metadata with a single entry gives -1 here, so nothing is visited.
            val lastGroup = metadata.size - 2
            // Visits every occupied slot, one metadata group of eight slots at a time.
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    // Groups that fail this mask test are passed over without looking at their
                    // slots.
                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Gives 8 for every group before the last and 7 for the last: with
                        // lastGroup 2, group 0 gives 8 - 0 = 8 and group 2 gives 8 - 1 = 7.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // A slot whose low byte is below 128 holds an element; shifting by 8
                            // brings the next slot's byte down.
                            if ((slots and 0xffL) < 128L) {
                                // Slot index is group times eight plus slot, so group 2, slot 3
                                // reads element 19.
                                composition.z(elements[(group shl 3) + slot])
                            }
                            slots = slots shr 8
                        }
                        // Only the last group has fewer than eight slots, so this ends the walk
                        // after it.
                        if (slotCount != 8) break
                    }
                    if (group == lastGroup) break
                    group++
                }
            }
            Unit
        }
        6 -> PreferenceDataStoreSingletonDelegate.a(
            first as Context, second as PreferenceDataStoreSingletonDelegate,
        )
        7 -> {
            val query = SearchScreenKt.extractQuery(second as MutableState<String>)
            // Returns the page cached under the extracted query, or null when no query could be
            // extracted or nothing is cached under it.
            if (query != null) (first as SearchViewModel).resultsByQuery[query] as ResultPage? else null
        }
        // Reads both states once each and returns the two values as a pair, in the order first,
        // second.
        8 -> Pair(
            (first as androidx.compose.runtime.t2_2).j(),
            (second as androidx.compose.runtime.t2_2).j(),
        )
        9 -> {
            val viewModel = first as ListViewModel
            val direction = second as Direction
            viewModel.viewModelScope.launch(
                block = DirectionJob(viewModel, direction, null, 0) as suspend CoroutineScope.() -> Unit,
            )
            Unit
        }
        10 -> {
            val handler = first as Listener
            (second as MutableState<Boolean>).value = false
            handler.invoke(true)
            Unit
        }
        11 -> {
            (first as CallbackHolder).onDone = second as () -> Unit
            Unit
        }
        12 -> {
            (first as ContentHolder).content = second as (Any?, Any?) -> Unit
            Unit
        }
        13 -> {
            val contentState = first as androidx.compose.runtime.j0_2
            val items = second as ListItems
            // Reads the current content and visible range at call time, so each call builds a
            // provider from that moment's values.
            val content = contentState.value as ListContent
            val range = items.state.visibleRange.value as IntRange
            ListProvider(
                items, content,
                androidx.compose.foundation.lazy.layout.t1_2(range, content),
            )
        }
        // The shape is sized to the number of enum values, and each value is added by name in the
        // order of the values list, with false as the second argument.
        14 -> EnumShape(
            second as String,
            (first as EnumCoder).values.size,
        ).also { builder ->
            first.values.forEach { entry -> builder.addElement(entry.name, false) }
        }
        15 -> {
            val contentState = first as androidx.compose.runtime.j0_2
            val items = second as GridItems
            val content = contentState.value as GridContent
            // The visible range is read through the state's value here, where the list branch
            // reads its range directly.
            val range = (items.state.visibleRange as androidx.compose.foundation.lazy.layout.w0_2).value as IntRange
            GridProvider(items, content, androidx.compose.foundation.lazy.layout.t1_2(range, content))
        }
        // Maps every alternative element name to its element index, rejecting duplicates.
        16 -> {
            val descriptor = first as Descriptor
            val json = second as JsonFormat
            val result = LinkedHashMap<String, Int>()
            val configuration = json.configuration
            // The check runs before any names are collected, so whatever it rejects never reaches
            // the map.
            NamingSupport.check(descriptor, json)
            val elementsCount = descriptor.elementCount()
            for (i in 0 until elementsCount) {
                val jsonNames = descriptor.annotationsAt(i)
                    .filterIsInstance<AltNames>()
                    .singleOrNull()?.names
                if (jsonNames == null) continue
                for (name in jsonNames) {
                    val isEnum = descriptor.kind == BasicKinds.enumKind
                    val what = if (isEnum) "enum value" else "property"
                    // Example: element 0 with names a and b and element 2 with name c give {a=0,
                    // b=0, c=2}; if element 3 also names a, this throws and names elements 3 and
                    // 0.
                    if (result.containsKey(name)) {
                        throw SerialFailure(
                            "The suggested name '$name' for $what ${descriptor.nameAt(i)}" +
                                " is already one of the names for $what" +
                                " ${descriptor.nameAt(result.getValue(name))} in $descriptor",
                        )
                    }
                    result[name] = i
                }
            }
            // An empty result is returned as emptyMap rather than the empty LinkedHashMap.
            if (result.isEmpty()) emptyMap() else result
        }
        17 -> listOf(Pair(first as AccountInfo, second as kotlin.jvm.internal.e_2))
        18 -> {
            val client = first as io.ktor.client.engine.cio.e_2
            val urlString = second as String
            // Drops the entry kept under this URL string in the client's r map.
            client.r.remove(urlString)
            Unit
        }
        19 -> {
            val annotated = first as FieldValue
            val textField = second as MutableState<FieldValue>
            // The field state is replaced only when the selection or the composition differs; a
            // value that matches on both is not written back.
            if (!RangeCompare.equal(annotated.selection, textField.value.selection) ||
                annotated.composition != textField.value.composition
            ) {
                textField.value = annotated
            }
            Unit
        }
        // Applies the pending layout updates of the link scope and returns the newest layout.
        20 -> {
            // With a null scope the layout passed in is returned unchanged.
            val linkScope = first as LinkScope?
            var layout = second as LayoutResult?
            if (linkScope != null) {
                val updaters = linkScope.modifiers
                val current: LayoutResult? =
                    if (updaters.isEmpty()) linkScope.layout
                    else {
                        val update = LayoutUpdate(linkScope.layout)
                        val updatersCount = updaters.size
                        for (i in 0 until updatersCount) {
                            (updaters[i] as (Any?) -> Any?).invoke(update)
                        }
                        update.layout
                    }
                linkScope.layout = current
                // The scope always stores the new result, even null, but the returned layout
                // changes only when that result is non-null.
                if (current != null) layout = current
            }
            layout
        }
        21 -> {
            val range = first as AnnotationRange
            val uriOpener = second as UriOpener
            val link = range.item as Link
            // A URL link with a listener calls only the listener; the opener is used only when no
            // listener is set.
            if (link is UrlLink) {
                val listener = link.listener
                if (listener != null) {
                    listener.onClick(link)
                } else {
                    try {
                        uriOpener.open(link.url)
                    } catch (e: IllegalArgumentException) {
                        // An address that cannot be opened is ignored.
                    }
                }
            } else if (link is ClickableLink) {
                // A clickable link without a listener does nothing, and so does a link of any
                // other type.
                link.listener?.onClick(link)
            }
            Unit
        }
        22 -> (first as TextMatcher).match(second as CharSequence)
        // Keeps only the entries that come before the given one.
        23 -> {
            val registry = first as BackStackStore
            val myDestination = second as NavEntry
            // The list is read and replaced under the store's lock, so the two steps happen as
            // one.
            synchronized(registry.lock) {
                val entries = registry.entries
                val kept = mutableListOf<Any?>().apply {
                    for (item in entries.value as Iterable<*>) {
                        // Example: entries A, B, C with B given keep only A. If the entry is
                        // absent, every entry is kept. Equality uses ==, not identity.
                        if (item as NavEntry == myDestination) break
                        add(item)
                    }
                }
                entries.replace(null, kept)
            }
            Unit
        }
        // Encoded path: from the first '/' after the scheme and host up to '?' or '#'.
        24 -> {
            val pathSegments = first as ArrayList<*>
            val urlObj = second as Url
            val fullUrl = urlObj.f
            // No path segments give the empty string, whatever the full URL holds.
            if (pathSegments.isEmpty()) {
                ""
            } else {
                val hostEnd = urlObj.w.a.length
                // The search for '/' starts three characters past the length of urlObj.w.a; if no
                // '/' follows, the path is empty.
                val pathStart = fullUrl.indexOf('/', hostEnd + 3)
                if (pathStart == -1) "" else {
                    val pathEnd = fullUrl.indexOfAny(charArrayOf('?', '#'), pathStart, false)
                    // The path runs up to the first '?' or '#', or to the end; a path "/p/q?z=1"
                    // gives "/p/q".
                    if (pathEnd == -1) fullUrl.substring(pathStart) else fullUrl.substring(pathStart, pathEnd)
                }
            }
        }
        25 -> {
            (first as NavigatorHost).pop(second as NavEntry, false)
            Unit
        }
        26 -> {
            (first as kotlin.jvm.internal.y_2).a = (second as () -> Any?)()
        }
        // The extent is fetched from the lambda on every call, then converted to pixels and packed
        // into one size value.
        27 -> PackedSize(Packing.pack((first as SizeScope).toPixels((second as () -> Any?).invoke() as Extent)))
        28 -> {
            (first as Registry).onSelect.invoke(second as Selectable)
            Unit
        }
        else -> {
            val context = first as Context
            val ta = second as android.view.textclassifier.TextClassification
            val pi = android.app.PendingIntent.getActivity(
                context,
                ta.text?.hashCode() ?: 0,
                ta.intent,
                201_326_592,
            )
            // On API 34 and above the intent is sent through IntentDispatch; below that it is sent
            // directly.
            if (android.os.Build.VERSION.SDK_INT >= 34) IntentDispatch.send(pi) else pi.send()
            Unit
        }
    }
}
