/*
 * A no-argument callback that calls gate.a(0) and then asks the dialog holder to show a new dialog
 * body. All five branches follow the same steps. They differ only in the variant number passed to
 * DialogContent and in the integer passed to g_2 with the flag true. caseIndex 0 to 3 select
 * variants 0, 3, 6 and 9, and any other index selects variant 16.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import app.db.entities.SongItem;
import app.ui.DialogState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import j1.g_2;
import androidx.navigation.NavHostController;
import kotlin.Unit;

public final class ScheduledRunnable implements Function0 {
    public final int caseIndex;
    public final HapticFeedback gate;
    public final DialogState dispatcher;
    public final SongItem repository;
    public final NavHostController source;

    public ScheduledRunnable(HapticFeedback gate, DialogState dispatcher, SongItem repository, NavHostController source, int i) {
        this.caseIndex = i;
        this.gate = gate;
        this.dispatcher = dispatcher;
        this.repository = repository;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The same call, with argument 0, comes before show in every branch.
                gate.a(0);
                // DialogContent receives the dispatcher that shows it, together with the song item
                // and navigation controller.
                dispatcher.show(new g_2(new DialogContent(repository, source, dispatcher, 0), true, 1827345021));
                return Unit.INSTANCE;
            case 1:
                gate.a(0);
                dispatcher.show(new g_2(new DialogContent(repository, source, dispatcher, 3), true, -1227515152));
                return Unit.INSTANCE;
            case 2:
                gate.a(0);
                dispatcher.show(new g_2(new DialogContent(repository, source, dispatcher, 6), true, 2141484062));
                return Unit.INSTANCE;
            case 3:
                gate.a(0);
                dispatcher.show(new g_2(new DialogContent(repository, source, dispatcher, 9), true, 20809776));
                return Unit.INSTANCE;
            default:
                gate.a(0);
                dispatcher.show(new g_2(new DialogContent(repository, source, dispatcher, 16), true, 1381759393));
                return Unit.INSTANCE;
        }
    }
}
