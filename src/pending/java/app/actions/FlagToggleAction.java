/*
 * Performs one small operation on a shared MutableState, chosen by kind. Most kinds set the state
 * to TRUE or FALSE. Kinds 27 and 28 clear it through PlayerScreenKt.setBooleanState. Kind 24, and
 * any kind outside 0–28, flips the stored Boolean. Kinds 10, 11, 14 and 19 return the state's
 * value as a Long, and kinds 12 and 13 return it as a LyricsEntity, instead of Unit. The state
 * must hold the type its kind expects, or the cast throws ClassCastException.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import app.db.entities.LyricsEntity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.player2.PlayerScreenKt;

public final class FlagToggleAction implements Function0 {
    /**
     * Chooses the single operation invoke performs. It is fixed at construction, and the same
     * action always does the same thing.
     */
    public final int kind;
    public final MutableState state;

    public FlagToggleAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 1, 4, 6–8, 16–18, 21–23 and 26 set FALSE. Kinds 2, 3, 5, 9, 15, 20 and 25
            // set TRUE. All of them return Unit.
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                // Getter kinds return the stored value itself, so the result is a Long rather than
                // Unit. A null value is returned as null, and a non-Long value throws
                // ClassCastException.
                return (Long) this.state.getValue();
            case 11:
                return (Long) this.state.getValue();
            case 12:
                // Kinds 12 and 13 return the stored LyricsEntity, which may be null.
                return (LyricsEntity) this.state.getValue();
            case 13:
                return (LyricsEntity) this.state.getValue();
            case 14:
                // Kinds 14 and 19 read the state the same way as kinds 10 and 11.
                return (Long) this.state.getValue();
            case 15:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                return (Long) this.state.getValue();
            case 20:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                MutableState flag = this.state;
                // Unboxing requires a non-null Boolean in the state; null throws
                // NullPointerException. Example: TRUE becomes FALSE, and FALSE becomes TRUE.
                flag.setValue(Boolean.valueOf(!((Boolean) flag.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                // Kinds 27 and 28 clear the flag through PlayerScreenKt.setBooleanState instead of
                // calling setValue directly.
                PlayerScreenKt.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            case 28:
                PlayerScreenKt.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            default:
                // Any kind not listed, whether negative or above 28, toggles exactly like kind 24
                // and has the same null rule.
                MutableState flag2 = this.state;
                flag2.setValue(Boolean.valueOf(!((Boolean) flag2.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
