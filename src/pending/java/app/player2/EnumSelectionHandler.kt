/*
 * Dispatches a single selection callback on kind. In 29 of its 30 branches it casts owner to one
 * particular preference-state type and value to an enum. It then launches the block class paired
 * with that type in the owner's scope, passing the owner's context and key along with the enum.
 * Case 5 instead indexes owner as a list. The result is null for case 5 and Unit for every other
 * case, so callers get no handle on the launched coroutine.
 */
package app.player2

import app.library.EnumPrefStateB
import app.library.EnumPrefStateC
import app.library.EnumPrefStateD
import app.library.EnumPrefStateE
import app.library.EnumPrefStateF
import app.library.EnumPrefStateG
import app.library.EnumPrefStateH
import app.library.EnumPrefStateI
import app.library.EnumPrefStateJ
import app.library.EnumPrefStateK
import app.library.EnumPrefStateL
import app.library.EnumPrefStateM
import app.library.EnumPrefStateN
import app.library.EnumPrefStateO
import app.library.EnumPrefStateP
import app.library.EnumPrefWriteJobAlt
import app.library.EnumPrefWriteJobB
import app.library.EnumPrefWriteJobC
import app.library.EnumPrefWriteJobE
import app.library.EnumPrefWriteJobF
import app.library.EnumPrefWriteJobG
import app.library.EnumPrefWriteJobH
import app.library.EnumPrefWriteJobI
import app.library.EnumPrefWriteJobJ
import app.library.EnumPrefWriteJobK
import app.library.EnumPrefWriteJobL
import app.library.EnumPrefWriteJobM
import app.library.EnumPrefWriteJobN
import app.library.EnumPrefWriteJobO
import app.library.EnumPrefWriteJobP
import app.library.EnumPreferenceState2
import app.library.EnumPreferenceStateA
import app.library.EnumPreferenceStateB
import app.library.EnumPreferenceWriterState
import app.library.LibraryPreferenceState
import app.library.LibraryPreferenceWriter
import app.library.SetEnumPreferenceAltSuspend
import app.library.SetEnumPreferenceSuspend
import app.core4.PersistedEnumState
import app.core4.SaveEnumPreference2
import app.ui.media.EnumPreferenceSaver
import app.ui.media.EnumPreferenceState
import app.player2.PreferenceEnumState
import app.ui2.PreferenceEnumStateAlt
import app.ui2.PreferenceEnumWriter
import app.ui2.PreferenceEnumWriterAlt
import app.ui2.PreferenceState2
import app.ui2.PreferenceWriter
import kotlinx.coroutines.launch

/**
 * owner and kind must be chosen together, because each kind fixes the runtime type that owner has
 * to have. A mismatch surfaces only when invoke runs, as a ClassCastException from the cast.
 */
class EnumSelectionHandler(
    val owner: Any,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * value must be a non-null Enum in every branch except case 5, where it must be a Number. A
     * null value or any other type makes the cast throw before anything is launched.
     */
    override fun invoke(value: Any?): Any? {
        // Picking the wrong kind number sends the enum to a different owner type's key and block,
        // and nothing here detects that.
        when (kind) {
            0 -> {
                val e = value as Enum<*>
                val s = owner as PreferenceStateSecond
                // launch returns at once, so the write of e runs later in s.scope and invoke
                // finishes before the value is saved. If that scope is already cancelled, the
                // block does not run.
                s.scope.launch(block = SetPreferenceSecond(s.context, s.key, e))
            }
            1 -> {
                val e = value as Enum<*>
                val s = owner as PreferenceStateThird
                // Cases 1 to 4 pair each numbered PreferenceState type with the SetPreference
                // class that has the same suffix. Keep these pairings when adding a case, because
                // the compiler does not check them.
                s.scope.launch(block = SetPreferenceThird(s.context, s.key, e))
            }
            2 -> {
                val e = value as Enum<*>
                val s = owner as PreferenceStateFourth
                s.scope.launch(block = SetPreferenceFourth(s.context, s.key, e))
            }
            3 -> {
                val e = value as Enum<*>
                val s = owner as PreferenceStateFifth
                s.scope.launch(block = SetPreferenceFifth(s.context, s.key, e))
            }
            4 -> {
                val e = value as Enum<*>
                val s = owner as PreferenceStateSixth
                s.scope.launch(block = SetPreferenceSixth(s.context, s.key, e))
            }
            5 -> {
                // Reads the item at the given index and yields no value
                val index = (value as Number).toInt()
                (owner as List<*>)[index]
                // This early return is the only path that yields null instead of Unit.
                return null
            }
            6 -> {
                val e = value as Enum<*>
                val s = owner as PreferenceState2
                s.scope.launch(block = PreferenceWriter(s.context, s.key, e))
            }
            7 -> {
                val e = value as Enum<*>
                val s = owner as PreferenceEnumState
                s.scope.launch(block = PreferenceEnumWriter(s.context, s.key, e))
            }
            8 -> {
                val e = value as Enum<*>
                val s = owner as PreferenceEnumStateAlt
                s.scope.launch(block = PreferenceEnumWriterAlt(s.context, s.key, e))
            }
            9 -> {
                val e = value as Enum<*>
                val s = owner as EnumPreferenceState
                s.scope.launch(block = EnumPreferenceSaver(s.context, s.key, e))
            }
            10 -> {
                val e = value as Enum<*>
                val s = owner as EnumPrefStateD
                // Case 10 pairs EnumPrefStateD with EnumPrefWriteJobAlt rather than with a job
                // that has the D suffix.
                s.scope.launch(block = EnumPrefWriteJobAlt(s.context, s.key, e))
            }
            11 -> {
                val e = value as Enum<*>
                val s = owner as EnumPrefStateB
                s.scope.launch(block = EnumPrefWriteJobB(s.context, s.key, e))
            }
            12 -> {
                val e = value as Enum<*>
                val s = owner as EnumPreferenceState2
                // Cases 12, 17 and 21 likewise pair state and block classes whose names do not
                // share a suffix, so each pairing has to be read from this table.
                s.scope.launch(block = SetEnumPreferenceSuspend(s.context, s.key, e))
            }
            13 -> {
                val e = value as Enum<*>
                val s = owner as EnumPrefStateC
                s.scope.launch(block = EnumPrefWriteJobC(s.context, s.key, e))
            }
            14 -> {
                val e = value as Enum<*>
                val s = owner as EnumPreferenceStateA
                // This branch launches an EnumPreferenceStateB instance as the block, so that
                // class must also be a suspend function of CoroutineScope returning Unit.
                s.scope.launch(block = EnumPreferenceStateB(s.context, s.key, e))
            }
            15 -> {
                val e = value as Enum<*>
                val s = owner as EnumPrefStateE
                s.scope.launch(block = EnumPrefWriteJobE(s.context, s.key, e))
            }
            16 -> {
                val e = value as Enum<*>
                val s = owner as EnumPrefStateF
                s.scope.launch(block = EnumPrefWriteJobF(s.context, s.key, e))
            }
            17 -> {
                val e = value as Enum<*>
                val s = owner as EnumPreferenceWriterState
                s.scope.launch(block = LibraryPreferenceWriter(s.context, s.key, e))
            }
            18 -> {
                val e = value as Enum<*>
                val s = owner as EnumPrefStateG
                s.scope.launch(block = EnumPrefWriteJobG(s.context, s.key, e))
            }
            19 -> {
                val e = value as Enum<*>
                val s = owner as EnumPrefStateH
                s.scope.launch(block = EnumPrefWriteJobH(s.context, s.key, e))
            }
            20 -> {
                val e = value as Enum<*>
                val s = owner as EnumPrefStateI
                s.scope.launch(block = EnumPrefWriteJobI(s.context, s.key, e))
            }
            21 -> {
                val e = value as Enum<*>
                val s = owner as LibraryPreferenceState
                s.scope.launch(block = SetEnumPreferenceAltSuspend(s.context, s.key, e))
            }
            22 -> {
                val e = value as Enum<*>
                val s = owner as EnumPrefStateJ
                s.scope.launch(block = EnumPrefWriteJobJ(s.context, s.key, e))
            }
            23 -> {
                val e = value as Enum<*>
                val s = owner as EnumPrefStateK
                s.scope.launch(block = EnumPrefWriteJobK(s.context, s.key, e))
            }
            24 -> {
                val e = value as Enum<*>
                val s = owner as EnumPrefStateL
                s.scope.launch(block = EnumPrefWriteJobL(s.context, s.key, e))
            }
            25 -> {
                val e = value as Enum<*>
                val s = owner as EnumPrefStateM
                s.scope.launch(block = EnumPrefWriteJobM(s.context, s.key, e))
            }
            26 -> {
                val e = value as Enum<*>
                val s = owner as EnumPrefStateN
                s.scope.launch(block = EnumPrefWriteJobN(s.context, s.key, e))
            }
            27 -> {
                val e = value as Enum<*>
                val s = owner as EnumPrefStateO
                s.scope.launch(block = EnumPrefWriteJobO(s.context, s.key, e))
            }
            28 -> {
                val e = value as Enum<*>
                val s = owner as EnumPrefStateP
                s.scope.launch(block = EnumPrefWriteJobP(s.context, s.key, e))
            }
            else -> {
                val e = value as Enum<*>
                val s = owner as PersistedEnumState
                s.scope.launch(block = SaveEnumPreference2(s.context, s.key, e))
            }
        }
        // Every branch except case 5 reaches this line, and a later failure of the launched
        // coroutine cannot change this result.
        return Unit
    }
}
