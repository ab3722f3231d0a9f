package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A tapped line-up player (side 0 home, 1 away; both alike): opens the player's detail dialog over the factory's fragment, as LineupDrawTask's rows do. */
public final class PlayerClickListener implements View.OnClickListener {
   private final LineupViewFactory factory;
   private final LineupPlayer player;

   public PlayerClickListener(LineupViewFactory factory, LineupPlayer player, int side) {
      this.factory = factory;
      this.player = player;
   }

   @Override
   public void onClick(View view) {
      LineupDrawTask.showPlayer((Fragment) factory.owner, player.avatarUrl, String.valueOf(player.playerId), player.name);
   }
}
