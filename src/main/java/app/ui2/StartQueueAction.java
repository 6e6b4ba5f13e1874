/*
 * Works as a callback that starts playback of one song. It builds a YouTubeQueue from the item's
 * watch endpoint, the item as mapped by SongMapper and the held AppDatabase, then hands that queue
 * to the player.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import com.talvito.ellavan.playback.queues.YouTubeQueue;
import com.obdenix.innertube.models.WatchEndpoint;
import app.cast.PlayerViewModel;
import kotlin.Unit;
import app.mapping.SongMapper;
import com.obdenix.innertube.models.SongItem;
import app.database.migration.AppDatabase;

public final class StartQueueAction implements Function0 {
   public final SongItem item;
   public final PlayerViewModel player;
   public final AppDatabase navigator;

   public StartQueueAction(PlayerViewModel player, SongItem item, AppDatabase navigator) {
      this.player = player;
      this.item = item;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      SongItem item = this.item;
      WatchEndpoint endpoint = item.endpoint;
      // Falls back to a plain endpoint for the item's id when it has none
      YouTubeQueue queue = new YouTubeQueue(
         endpoint == null ? new WatchEndpoint(item.getId(), null, 62, null) : endpoint, SongMapper.map(item), this.navigator, null, 8, null
      );
      // The queue is handed to the player only after it is fully constructed.
      this.player.playQueue(queue);
      return Unit.INSTANCE;
   }
}
