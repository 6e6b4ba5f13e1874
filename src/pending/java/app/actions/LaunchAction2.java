/*
 * Click handler that starts a QueueLoader and then runs a follow-up action. invoke builds the
 * loader from the player view model, element and database, hands it to mi.h0_2.F together with the
 * captured scope, and then calls $action.
 */
package app.actions;

import app.cast.PlayerViewModel;
import app.database.migration.AppDatabase;
import app.db.entities.GlanceElement;

public final class LaunchAction2 implements kotlin.jvm.functions.Function0 {
    public final int $r8$classId;
    public final kotlin.jvm.functions.Function0 $action;
    public final GlanceElement $item;
    public final AppDatabase $player;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final PlayerViewModel $vm;

    public LaunchAction2(kotlinx.coroutines.CoroutineScope coroutineScope, kotlin.jvm.functions.Function0 function0, PlayerViewModel playerViewModel, GlanceElement glanceElement, AppDatabase appDatabase, int i) {
        this.$r8$classId = i;
        this.$scope = coroutineScope;
        this.$action = function0;
        this.$vm = playerViewModel;
        this.$item = glanceElement;
        this.$player = appDatabase;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The last QueueLoader argument is 0 here and 1 in the default branch. That value
                // is the only difference between the two branches.
                QueueLoader queueLoader = new QueueLoader(this.$vm, this.$item, this.$player, null, 0);
                kotlinx.coroutines.CoroutineScope coroutineScope = this.$scope;
                mi.h0_2.F(coroutineScope, null, null, queueLoader, 3);
                // $action runs after the call to mi.h0_2.F has returned.
                this.$action.invoke();
                return lh.a0_2.a;
            default:
                QueueLoader queueLoader2 = new QueueLoader(this.$vm, this.$item, this.$player, null, 1);
                kotlinx.coroutines.CoroutineScope coroutineScope2 = this.$scope;
                mi.h0_2.F(coroutineScope2, null, null, queueLoader2, 3);
                this.$action.invoke();
                return lh.a0_2.a;
        }
    }
}
