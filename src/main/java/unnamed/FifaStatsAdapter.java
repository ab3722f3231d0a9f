/*
 * Shows stat categories as cards in a RecyclerView, each card holding a title and a list of entry
 * rows that is rebuilt on every bind. onCreateViewHolder inflates the card and wraps its title and
 * entries container in a MatchSubstitutionsBinding held by FifaStatViewHolder. onBindViewHolder
 * reads that binding back, clears the container and inflates one row per FifaStatEntry. The
 * statsTab given at construction picks the row type: ordinal 0 gives player rows with name, photo
 * and team flag, and ordinal 1 gives team rows with name and flag. Images load through Glide from
 * URLs supplied by FifaStatsDisplay.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.footballlovers2.models.fifa.FifaStatCategory;
import com.example.footballlovers2.models.fifa.FifaStatEntry;
import com.example.footballlovers2.models.fifa.FifaStatsTab;
import com.example.footballlovers2.utils.FifaStatsDisplay;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.soccer.football.livescores.news.R;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FifaStatsAdapter extends RecyclerView.Adapter {
   /**
    * Public and mutable; it starts as an empty list, so the adapter shows no cards until it is
    * assigned.
    */
   public List categories;
   /**
    * Chosen once per adapter; its ordinal sets the row layout for every entry of every category.
    */
   public final FifaStatsTab statsTab;

   public FifaStatsAdapter(FifaStatsTab statsTab) {
      this.statsTab = statsTab;
      this.categories = CollectionsKt.emptyList();
   }

   @Override
   public final int getItemCount() {
      return this.categories.size();
   }

   /**
    * Binds one category card: it sets the title, then rebuilds the entries container with one
    * inflated row per stat entry, in list order.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      FifaStatViewHolder viewHolder = (FifaStatViewHolder) holder;
      FifaStatCategory category = (FifaStatCategory) this.categories.get(position);
      FifaStatsTab tab = this.statsTab;
      MatchSubstitutionsBinding binding = viewHolder.binding;
      ((TextView) binding.firstChild).setText(category.getTitle());
      LinearLayout container = (LinearLayout) binding.secondChild;
      // Holders are recycled, so rows left from a previously bound category must be removed or
      // they would pile up below the new ones.
      container.removeAllViews();
      LayoutInflater inflater = LayoutInflater.from(((ConstraintLayout) binding.root).getContext());
      List statList = category.getStatList();
      // A null stat list counts as empty, leaving a card with only its title.
      if (statList == null) {
         statList = CollectionsKt.emptyList();
      }

      Iterator iterator = statList.iterator();
      int index = 0;

      while (iterator.hasNext()) {
         int nextIndex = index + 1;
         // Guards the running index against int overflow; the index is used only to flag the first
         // entry.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         FifaStatEntry entry = (FifaStatEntry) iterator.next();
         int ordinal = tab.ordinal();
         boolean isFirst;
         if (ordinal == 0) {
            // True only for the entry at index 0; applyStatStyle receives it together with the
            // entry and the category.
            isFirst = index == 0;
            // Inflating with the container as parent but attachToRoot false gives the row the
            // container's layout params, and addView then attaches it.
            View entryView = inflater.inflate(R.layout.item_fifa_stats_player_entry, container, false);
            container.addView(entryView);

            // The avatar container is only checked for presence. A missing view reports its
            // resource name through ThrowHelper.throwNullPointer, and the return stops the bind so
            // no further rows are added.
            if ((FrameLayout) ViewFinder.findChildViewById(R.id.player_avatar_container, entryView) == null) {
               ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(entryView.getResources().getResourceName(R.id.player_avatar_container)));
               return;
            }

            ImageView playerFlag = (ImageView) ViewFinder.findChildViewById(R.id.player_flag, entryView);
            if (playerFlag == null) {
               ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(entryView.getResources().getResourceName(R.id.player_flag)));
               return;
            }

            TextView playerName = (TextView) ViewFinder.findChildViewById(R.id.player_name, entryView);
            if (playerName == null) {
               ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(entryView.getResources().getResourceName(R.id.player_name)));
               return;
            }

            ImageView playerPhoto = (ImageView) ViewFinder.findChildViewById(R.id.player_photo, entryView);
            if (playerPhoto == null) {
               ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(entryView.getResources().getResourceName(R.id.player_photo)));
               return;
            }

            TextView statValue = (TextView) ViewFinder.findChildViewById(R.id.stat_value, entryView);
            if (statValue == null) {
               ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(entryView.getResources().getResourceName(R.id.stat_value)));
               return;
            }

            ConstraintLayout entryRoot = (ConstraintLayout) entryView;
            playerName.setText(entry.getParticipantName());
            FifaStatViewHolder.applyStatStyle(statValue, entry, category, isFirst);
            FifaStatsDisplay display = FifaStatsDisplay.INSTANCE;
            String photoUrl = display.playerImageUrl(entry);
            if (photoUrl != null) {
               // The photo loads center-cropped, showing thumb_bg until the image arrives.
               RequestBuilder request = Glide.with(playerPhoto.getContext()).load(photoUrl);
               ((RequestBuilder) ((RequestBuilder) request.centerCrop()).placeholder(R.drawable.thumb_bg)).into(playerPhoto);
            } else {
               // With no photo URL the image is left empty and nothing is loaded.
               playerPhoto.setImageDrawable(null);
            }

            String flagUrl = display.teamFlagUrl(entry);
            if (flagUrl != null) {
               // The flag is visible only when a URL exists; otherwise GONE removes its space from
               // the row.
               playerFlag.setVisibility(View.VISIBLE);
               RequestBuilder request = Glide.with(playerFlag.getContext()).load(flagUrl);
               ((RequestBuilder) request.centerCrop()).into(playerFlag);
            } else {
               playerFlag.setVisibility(View.GONE);
               playerFlag.setImageDrawable(null);
            }
         } else {
            // Any tab outside the two handled ordinals goes to
            // Assertions.throwNoWhenBranchMatched.
            if (ordinal != 1) {
               Assertions.throwNoWhenBranchMatched();
               return;
            }

            isFirst = index == 0;
            View entryView = inflater.inflate(R.layout.item_fifa_stats_team_entry, container, false);
            container.addView(entryView);

            TextView statValue = (TextView) ViewFinder.findChildViewById(R.id.stat_value, entryView);
            if (statValue == null) {
               ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(entryView.getResources().getResourceName(R.id.stat_value)));
               return;
            }

            ImageView teamFlag = (ImageView) ViewFinder.findChildViewById(R.id.team_flag, entryView);
            if (teamFlag == null) {
               ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(entryView.getResources().getResourceName(R.id.team_flag)));
               return;
            }

            TextView teamName = (TextView) ViewFinder.findChildViewById(R.id.team_name, entryView);
            if (teamName == null) {
               ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(entryView.getResources().getResourceName(R.id.team_name)));
               return;
            }

            ConstraintLayout entryRoot = (ConstraintLayout) entryView;
            teamName.setText(entry.getParticipantName());
            FifaStatViewHolder.applyStatStyle(statValue, entry, category, isFirst);
            // Unlike the player row, the team flag stays visible and is just left without an image
            // when there is no URL.
            String flagUrl = FifaStatsDisplay.INSTANCE.teamFlagUrl(entry);
            if (flagUrl != null) {
               RequestBuilder request = Glide.with(teamFlag.getContext()).load(flagUrl);
               ((RequestBuilder) request.centerCrop()).into(teamFlag);
            } else {
               teamFlag.setImageDrawable(null);
            }
         }

         index = nextIndex;
      }
   }

   /**
    * Inflates the category card and checks that its title and entries container exist before
    * wrapping them.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LogBuilders.inflate(parent, R.layout.item_fifa_stats_category_card, parent, false);
      TextView categoryTitle = (TextView) ViewFinder.findChildViewById(R.id.category_title, view);
      if (categoryTitle == null) {
         ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.category_title)));
         return null;
      } else {
         LinearLayout entriesContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.entries_container, view);
         if (entriesContainer == null) {
            ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.entries_container)));
            return null;
         } else {
            // The title and the container become firstChild and secondChild, which
            // onBindViewHolder casts back to TextView and LinearLayout.
            return new FifaStatViewHolder(new MatchSubstitutionsBinding((ConstraintLayout) view, categoryTitle, entriesContainer, 5));
         }
      }
   }
}
