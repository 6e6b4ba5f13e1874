/*
 * Wraps an upstream Flow so that collecting it sends the upstream values to a PreferenceEnumReader
 * built from the downstream collector, the preferences key and a kind number. The kind is fixed at
 * construction and selects one branch in the constructor and one in collect. Each branch first
 * reads an enum constant, which makes the JVM initialize that enum class, and in collect it then
 * hands the reader to the upstream. Nothing is collected at construction, and each collect call
 * builds its own reader; a suspension of the upstream collection is passed straight back to the
 * caller.
 */
package app.ui2;

import androidx.datastore.preferences.core.Preferences;
import app.settings.DarkMode;
import app.settings.StartScreen;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.settings.ArtistSortOrder;
import app.settings.ConnectionType;
import app.settings.ContentCategory;
import app.settings.ContentType;
import app.settings.LibraryFilter;
import app.settings.SortMode;
import app.settings.LibraryFilter;
import app.settings.LibraryFilter;
import app.settings.PlaylistSortOrder;
import app.settings.SortMode;
import app.settings.SortMode;
import app.settings.SortOrder;
import app.settings.TextSize;
import app.settings.ViewMode;

public final class SortPreferenceFlow implements Flow {
   /**
    * The DataStore key handed to every reader this flow builds; it is set once and never changed.
    */
   public final Preferences.Key sortKey;
   /**
    * Selects the branch in both switches: 0 to 28 have their own collect branch, and any other
    * value, including 29, falls to the default there.
    */
   public final int kind;
   /**
    * The flow that produces the values; this class adds no buffering or emissions of its own.
    */
   public final Flow upstream;

   /**
    * Records its three arguments; the switch before the assignments only causes class
    * initialization of the enum it reads.
    */
   public SortPreferenceFlow(Flow upstream, Preferences.Key sortKey, int kind) {
      this.kind = kind;
      // Each variant touches the enum it works with
      switch (kind) {
         // Kind 1 reads ViewMode, as do kinds 2, 4, 8, 12 and 15 and, through the default, kind 0.
         case 1: {
            ViewMode viewMode = ViewMode.LIST;
            break;
         }
         case 2: {
            ViewMode viewMode = ViewMode.LIST;
            break;
         }
         // Kind 3 is the only kind that uses SortOrder, an enum distinct from SortMode.
         case 3: {
            SortOrder sortOrder = SortOrder.CREATE_DATE;
            break;
         }
         case 4: {
            ViewMode viewMode = ViewMode.LIST;
            break;
         }
         // LibraryFilter is read for kinds 5, 9 and 22.
         case 5: {
            LibraryFilter libraryFilter = LibraryFilter.LIBRARY;
            break;
         }
         // Kind 6 reads SortMode, as do kinds 13, 19, 21, 26, 27 and 28.
         case 6: {
            SortMode sortField = SortMode.CREATE_DATE;
            break;
         }
         // TextSize serves kinds 7, 11, 14 and 17.
         case 7: {
            TextSize textSize = TextSize.BIG;
            break;
         }
         case 8: {
            ViewMode viewMode = ViewMode.LIST;
            break;
         }
         case 9: {
            LibraryFilter itemFilter = LibraryFilter.LIBRARY;
            break;
         }
         // Kind 10 alone reads ArtistSortOrder, and kind 16 alone reads PlaylistSortOrder.
         case 10: {
            ArtistSortOrder artistSortOrder = ArtistSortOrder.CREATE_DATE;
            break;
         }
         case 11: {
            TextSize textSize = TextSize.BIG;
            break;
         }
         case 12: {
            ViewMode viewMode = ViewMode.LIST;
            break;
         }
         case 13: {
            SortMode itemSortKey = SortMode.CREATE_DATE;
            break;
         }
         case 14: {
            TextSize textSize = TextSize.BIG;
            break;
         }
         case 15: {
            ViewMode viewMode = ViewMode.LIST;
            break;
         }
         case 16: {
            PlaylistSortOrder playlistSortOrder = PlaylistSortOrder.CREATE_DATE;
            break;
         }
         case 17: {
            TextSize textSize = TextSize.BIG;
            break;
         }
         // Kinds 18, 20, 24 and 25 each read an enum no other kind uses: ContentCategory,
         // ContentType, StartScreen and ConnectionType.
         case 18: {
            ContentCategory contentCategory = ContentCategory.EPISODES;
            break;
         }
         case 19: {
            SortMode sortMode = SortMode.CREATE_DATE;
            break;
         }
         case 20: {
            ContentType contentType = ContentType.SONGS;
            break;
         }
         case 21: {
            SortMode sortMode = SortMode.CREATE_DATE;
            break;
         }
         case 22: {
            LibraryFilter libraryView = LibraryFilter.LIBRARY;
            break;
         }
         // DarkMode is read for kinds 23 and 29; in collect, kind 29 has no case of its own and is
         // served by the default branch.
         case 23: {
            DarkMode playbackMode = DarkMode.ON;
            break;
         }
         case 24: {
            StartScreen startScreen = StartScreen.HOME;
            break;
         }
         case 25: {
            ConnectionType connectionType = ConnectionType.DIRECT;
            break;
         }
         case 26: {
            SortMode sortMode = SortMode.CREATE_DATE;
            break;
         }
         case 27: {
            SortMode sortMode = SortMode.CREATE_DATE;
            break;
         }
         case 28: {
            SortMode sortMode = SortMode.CREATE_DATE;
            break;
         }
         case 29: {
            DarkMode playbackMode = DarkMode.ON;
            break;
         }
         // Every kind without a case here, including 0, negative numbers and numbers above 29,
         // reads ViewMode.
         default: {
            ViewMode viewMode = ViewMode.LIST;
            break;
         }
      }
      // Both fields are final and set once, so an instance always uses one upstream, one key and
      // one kind.
      this.upstream = upstream;
      this.sortKey = sortKey;
   }

   /**
    * Builds a reader for this collection and hands it to the upstream, so the upstream emits to
    * the reader rather than to collector itself.
    */
   @Override
   public final Object collect(FlowCollector collector, Continuation $completion) {
      // Copies the fields into locals once; each branch reads only these copies.
      int key = kind;
      Object unit = Unit.INSTANCE;
      Preferences.Key preferenceKey = sortKey;
      Flow flowReader = upstream;

      // Unit unless the upstream collection suspended
      Object object = switch (key) {
         // Several kinds touch the same enum and differ only in the number given to the reader.
         // Kinds 0, 1, 2, 4, 8, 12 and 15 use ViewMode. Kinds 19, 21, 26, 27 and 28 use SortMode.
         // Kinds 7, 11, 14 and 17 use TextSize. Kinds 23 and 29 use DarkMode.
         case 0 -> {
            // Kind 0 has its own branch here, while the constructor handled it in its default;
            // both read ViewMode, so the two switches agree for this kind.
            ViewMode viewMode = ViewMode.LIST;
            // A new reader for every collect call; a reader is tied to one downstream collector
            // and is not shared between collections.
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 0);
            // An identity check against the COROUTINE_SUSPENDED singleton lets a suspension reach
            // the caller, which resumes later through $completion; any other returned value is
            // replaced by Unit.
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 1 -> {
            // Kinds 1 and 2 do the same as kind 0 except for the number passed to the reader.
            ViewMode viewMode = ViewMode.LIST;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 1);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 2 -> {
            ViewMode viewMode = ViewMode.LIST;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 2);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         // Kind 3 pairs SortOrder with reader number 3; every branch up to 28 passes its own kind,
         // so for those kinds the reader receives the same value as kind.
         case 3 -> {
            SortOrder sortOrder = SortOrder.CREATE_DATE;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 3);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 4 -> {
            ViewMode viewMode = ViewMode.LIST;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 4);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 5 -> {
            LibraryFilter libraryFilter = LibraryFilter.LIBRARY;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 5);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         // Kinds 6 and 13 also read SortMode, in addition to the kinds listed above.
         case 6 -> {
            SortMode sortField = SortMode.CREATE_DATE;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 6);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         // Kind 7 opens the TextSize group; kinds 11, 14 and 17 differ from it only in the reader
         // number.
         case 7 -> {
            TextSize textSize = TextSize.BIG;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 7);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 8 -> {
            ViewMode viewMode = ViewMode.LIST;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 8);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 9 -> {
            LibraryFilter itemFilter = LibraryFilter.LIBRARY;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 9);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         // Kind 10 is the only branch that initializes ArtistSortOrder.
         case 10 -> {
            ArtistSortOrder artistSortOrder = ArtistSortOrder.CREATE_DATE;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 10);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 11 -> {
            TextSize textSize = TextSize.BIG;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 11);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 12 -> {
            ViewMode viewMode = ViewMode.LIST;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 12);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 13 -> {
            SortMode itemSortKey = SortMode.CREATE_DATE;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 13);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 14 -> {
            TextSize textSize = TextSize.BIG;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 14);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         // Kind 15 is the last ViewMode branch; the default at the end reads DarkMode instead.
         case 15 -> {
            ViewMode viewMode = ViewMode.LIST;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 15);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         // Kind 16 is the only branch that initializes PlaylistSortOrder.
         case 16 -> {
            PlaylistSortOrder playlistSortOrder = PlaylistSortOrder.CREATE_DATE;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 16);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 17 -> {
            TextSize textSize = TextSize.BIG;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 17);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         // Kind 18 is the only branch that initializes ContentCategory; kind 20 does the same for
         // ContentType.
         case 18 -> {
            ContentCategory contentCategory = ContentCategory.EPISODES;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 18);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 19 -> {
            SortMode sortMode = SortMode.CREATE_DATE;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 19);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 20 -> {
            ContentType contentType = ContentType.SONGS;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 20);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 21 -> {
            SortMode sortMode = SortMode.CREATE_DATE;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 21);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         // Kind 22 is the third LibraryFilter kind, after 5 and 9.
         case 22 -> {
            LibraryFilter libraryView = LibraryFilter.LIBRARY;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 22);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         // Kind 23 reads DarkMode here and in the constructor; its sibling kind 29 reaches the
         // default below.
         case 23 -> {
            DarkMode playbackMode = DarkMode.ON;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 23);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         // Kinds 24 and 25 initialize StartScreen and ConnectionType, neither of which any other
         // kind uses.
         case 24 -> {
            StartScreen startScreen = StartScreen.HOME;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 24);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 25 -> {
            ConnectionType connectionType = ConnectionType.DIRECT;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 25);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 26 -> {
            SortMode sortMode = SortMode.CREATE_DATE;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 26);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         // Kinds 26 to 28 repeat the SortMode branch with reader numbers 26, 27 and 28.
         case 27 -> {
            SortMode sortMode = SortMode.CREATE_DATE;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 27);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         case 28 -> {
            SortMode sortMode = SortMode.CREATE_DATE;
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 28);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
         // Catches every kind outside 0 to 28. It touches DarkMode, like case 29 of the
         // constructor.
         default -> {
            DarkMode playbackMode = DarkMode.ON;
            // The reader gets 29 here whatever the kind: for kind 29 that matches, and an
            // out-of-range kind such as 30 also yields a reader with 29.
            PreferenceEnumReader enumReader = new PreferenceEnumReader(collector, preferenceKey, 29);
            yield flowReader.collect(enumReader, $completion) == CoroutineSingletons.COROUTINE_SUSPENDED
                     ? CoroutineSingletons.COROUTINE_SUSPENDED
                     : unit;
         }
      };
      // Returns either the suspension marker or Unit, never the upstream's own result.
      return object;
   }
}
