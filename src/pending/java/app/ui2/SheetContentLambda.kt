/*
 * Composable bodies for one song, chosen by id. Each body shows either SongScreens.SongDetailSheet
 * with a remembered dismiss callback bound to dialogState, or DetailComponents.ClickableItem with
 * a remembered LanguageOption action. Every body first asks shouldExecute whether to run and
 * otherwise calls skipToGroupEnd. When it runs, it reuses rememberedValue() unless a tracked input
 * changed or the slot returns p_2.a; in that case it builds a new callback and stores it with
 * updateRememberedValue. Compose matches remembered slots by call order, so the changed,
 * rememberedValue and updateRememberedValue calls must stay in the order written.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui2

import app.actions.SongScreens
import app.models.SongItem
import app.player2.ActionFunctionRef
import app.ui.DetailComponents
import app.ui.DialogState

// Sheet and list-item contents sharing one class; id selects which body runs.
// Each body is skipped when the changed flags say no input changed.
class SheetContentLambda(
  val song: SongItem,
  val navController: k8.y_2,
  val dialogState: DialogState,
  val id: Int,
) : Function3<Any?, Any?, Any?, Any?> {
  /**
   * Every branch ignores scope. composerArg must be a u_2 and changedArg a Number, or the casts
   * throw. Ids 0, 1 and 3 to 7 show the detail sheet. Id 2, and any id not listed, shows the
   * clickable item.
   */
  override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
    when (id) {
      0 -> {
          val composer = composerArg as androidx.compose.runtime.u_2
          val changed = (changedArg as Number).toInt()
          // (changed and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For
          // example, changed = 16 gives 16, so false. changed = 17 gives 17 and changed = 0 gives
          // 0, both true. The low bit, changed and 1, is passed separately.
          if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Only dialogState is checked because the dismiss reference captures only dialogState.
            // A new song or navController still reaches SongDetailSheet directly, while the old
            // callback is kept.
            val first = composer.changed(dialogState)
            var second = composer.rememberedValue()
            if (first || second == androidx.compose.runtime.p_2.a) {
              // The reference gets dialogState as receiver, its class, and dismiss's name and JVM
              // signature. Its trailing int, 22 here and 23 in branch 1, is the only difference
              // between the two branches.
              val functionRef = ActionFunctionRef(0, dialogState, DialogState::class.java, "dismiss", "dismiss()V", 0, 22)
              composer.updateRememberedValue(functionRef)
              second = functionRef
            }
            SongScreens.SongDetailSheet(song, navController, second as Function0<Unit>, null, false, composer, 0, 24)
          } else {
            // Skipping leaves the previous output in place, and the remembered slot is neither
            // read nor written.
            composer.skipToGroupEnd()
          }
          return Unit
      }
      1 -> {
          val composer = composerArg as androidx.compose.runtime.u_2
          val changed = (changedArg as Number).toInt()
          if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val first = composer.changed(dialogState)
            var second = composer.rememberedValue()
            if (first || second == androidx.compose.runtime.p_2.a) {
              val functionRef = ActionFunctionRef(0, dialogState, DialogState::class.java, "dismiss", "dismiss()V", 0, 23)
              composer.updateRememberedValue(functionRef)
              second = functionRef
            }
            SongScreens.SongDetailSheet(song, navController, second as Function0<Unit>, null, false, composer, 0, 24)
          } else {
            composer.skipToGroupEnd()
          }
          return Unit
      }
      2 -> {
          val composer = composerArg as androidx.compose.runtime.u_2
          val changed = (changedArg as Number).toInt()
          if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The action captures dialogState, song and navController, so all three are tracked.
            // Using or rather than || runs every changed call even after one returns true, which
            // keeps each input recorded on every pass.
            val songState = composer.changed(dialogState)
            val songChanged = songState or composer.changedInstance(song)
            val anyChanged = songChanged or composer.changedInstance(navController)
            var second = composer.rememberedValue()
            if (anyChanged || second == androidx.compose.runtime.p_2.a) {
              // The last argument picks the LanguageOption variant: 0 here and 1 in the else
              // branch.
              second = LanguageOption(dialogState, song, navController, 0)
              composer.updateRememberedValue(second)
            }
            // ClickableItem gets the action, two nulls, 0 and 6. The cast to Function0 holds
            // because only a LanguageOption is stored in this slot.
            DetailComponents.ClickableItem(second as Function0<Unit>, null, null, composer, 0, 6)
          } else {
            composer.skipToGroupEnd()
          }
          return Unit
      }
      3 -> {
          val composer = composerArg as androidx.compose.runtime.u_2
          val changed = (changedArg as Number).toInt()
          if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val first = composer.changed(dialogState)
            var second = composer.rememberedValue()
            if (first || second == androidx.compose.runtime.p_2.a) {
              // Branches 3, 4 and 5 use DismissReference and differ only in its trailing int: 23,
              // 24 and 25.
              val functionRef = DismissReference(0, dialogState, DialogState::class.java, "dismiss", "dismiss()V", 0, 23)
              composer.updateRememberedValue(functionRef)
              second = functionRef
            }
            SongScreens.SongDetailSheet(song, navController, second as Function0<Unit>, null, false, composer, 0, 24)
          } else {
            composer.skipToGroupEnd()
          }
          return Unit
      }
      4 -> {
          val composer = composerArg as androidx.compose.runtime.u_2
          val changed = (changedArg as Number).toInt()
          if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val first = composer.changed(dialogState)
            var second = composer.rememberedValue()
            if (first || second == androidx.compose.runtime.p_2.a) {
              val functionRef = DismissReference(0, dialogState, DialogState::class.java, "dismiss", "dismiss()V", 0, 24)
              composer.updateRememberedValue(functionRef)
              second = functionRef
            }
            SongScreens.SongDetailSheet(song, navController, second as Function0<Unit>, null, false, composer, 0, 24)
          } else {
            composer.skipToGroupEnd()
          }
          return Unit
      }
      5 -> {
          val composer = composerArg as androidx.compose.runtime.u_2
          val changed = (changedArg as Number).toInt()
          if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val first = composer.changed(dialogState)
            var second = composer.rememberedValue()
            if (first || second == androidx.compose.runtime.p_2.a) {
              val functionRef = DismissReference(0, dialogState, DialogState::class.java, "dismiss", "dismiss()V", 0, 25)
              composer.updateRememberedValue(functionRef)
              second = functionRef
            }
            SongScreens.SongDetailSheet(song, navController, second as Function0<Unit>, null, false, composer, 0, 24)
          } else {
            composer.skipToGroupEnd()
          }
          return Unit
      }
      6 -> {
          val composer = composerArg as androidx.compose.runtime.u_2
          val changed = (changedArg as Number).toInt()
          if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val first = composer.changed(dialogState)
            var second = composer.rememberedValue()
            if (first || second == androidx.compose.runtime.p_2.a) {
              // Branches 6 and 7 use ReceiverActionFunction and differ only in its trailing int: 9
              // and 10.
              val functionRef = ReceiverActionFunction(0, dialogState, DialogState::class.java, "dismiss", "dismiss()V", 0, 9)
              composer.updateRememberedValue(functionRef)
              second = functionRef
            }
            SongScreens.SongDetailSheet(song, navController, second as Function0<Unit>, null, false, composer, 0, 24)
          } else {
            composer.skipToGroupEnd()
          }
          return Unit
      }
      7 -> {
          val composer = composerArg as androidx.compose.runtime.u_2
          val changed = (changedArg as Number).toInt()
          if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val first = composer.changed(dialogState)
            var second = composer.rememberedValue()
            if (first || second == androidx.compose.runtime.p_2.a) {
              val functionRef = ReceiverActionFunction(0, dialogState, DialogState::class.java, "dismiss", "dismiss()V", 0, 10)
              composer.updateRememberedValue(functionRef)
              second = functionRef
            }
            SongScreens.SongDetailSheet(song, navController, second as Function0<Unit>, null, false, composer, 0, 24)
          } else {
            composer.skipToGroupEnd()
          }
          return Unit
      }
      else -> {
          // Ids 8 and up and negative ids land here. This branch is the same as branch 2 except
          // for the LanguageOption variant.
          val composer = composerArg as androidx.compose.runtime.u_2
          val changed = (changedArg as Number).toInt()
          if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val songState = composer.changed(dialogState)
            val songChanged = songState or composer.changedInstance(song)
            val anyChanged = songChanged or composer.changedInstance(navController)
            var second = composer.rememberedValue()
            if (anyChanged || second == androidx.compose.runtime.p_2.a) {
              second = LanguageOption(dialogState, song, navController, 1)
              composer.updateRememberedValue(second)
            }
            DetailComponents.ClickableItem(second as Function0<Unit>, null, null, composer, 0, 6)
          } else {
            composer.skipToGroupEnd()
          }
          return Unit
      }
    }
  }

  /**
   * Takes dialogState first and only reorders the arguments for the primary constructor, so both
   * constructors set the same fields.
   */
  constructor(
    dialogState: DialogState,
    song: SongItem,
    navController: k8.y_2,
    id: Int,
  ) : this(song, navController, dialogState, id)
}
