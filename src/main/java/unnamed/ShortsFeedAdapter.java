/*
 * Binds a vertical feed of short videos and native ad slots, and runs playback as rows attach and
 * detach. Attaching a video row stops and releases the previous player, builds a new looping
 * player for that row, and buffers the next video in a muted, paused second player. Ad slots
 * promote a prefetched ad to the shared cached ad and render it. With no ad ready, an ad slot asks
 * the owning fragment to act on the next position. Detaching a row stops and releases whatever
 * player its view holds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.footballlovers2.models.reels.Data;
import com.example.footballlovers2.models.reels.ShortsFeedItem;
import com.example.footballlovers2.ui.shorts.ShortsFragment;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.soccer.football.livescores.news.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Feed adapter mixing video rows (type 0) and native ad slots (type 1). It keeps the playing
 * player in player and a muted, paused player for the next video in preloadPlayer.
 */
public final class ShortsFeedAdapter extends RecyclerView.Adapter {
   /**
    * Used to inflate ad views and to build the preload player.
    */
   public final Context context;
   /**
    * Holds ShortsFeedItem values. submitItems replaces the whole list.
    */
   public final ArrayList items;
   /**
    * Set only by the fragment constructor. While it is null, ad slots with no ad ready make no
    * request to the fragment.
    */
   public FragmentHolder fragmentHolder;
   /**
    * Created on first use, so no data source factory is built until a video row attaches. The
    * current and preload sources share it.
    */
   public final Lazy dataSourceFactory;
   /**
    * The one player this adapter counts as playing. Every video attach stops and releases it
    * before building a new one.
    */
   public ExoPlayer player;
   /**
    * At most one is held. It is released when a later attach prepares a replacement.
    */
   public ExoPlayer preloadPlayer;
   /** Told the position of each video page that comes into view. */
   public Function1<Integer, kotlin.Unit> onPageRequested;

   public ShortsFeedAdapter(Context context) {
      super();
      // Fails at once with a NullPointerException on a null context.
      context.getClass();
      this.context = context;
      this.items = new ArrayList();
      this.dataSourceFactory = LazyKt.lazy(() -> ShortsPlayerManager.INSTANCE.dataSourceFactory(context));
   }

   public ShortsFeedAdapter(ShortsFragment fragment) {
      this(fragment.requireContext());
      this.fragmentHolder = new FragmentHolder(fragment);
   }

   /**
    * Copies the given elements into the adapter's own list, so later changes to the caller's list
    * are not seen. Every row is rebound.
    */
   public void submitItems(java.util.List items) {
      this.items.clear();
      this.items.addAll(items);
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      // Type 0 is a video row and type 1 is an ad slot. Any other item subtype throws.
      ShortsFeedItem item = (ShortsFeedItem)this.items.get(position);
      if (item instanceof ShortsFeedItem.Video) {
         return 0;
      } else if (item instanceof ShortsFeedItem.Native) {
         return 1;
      } else {
         throw new NoWhenBranchMatchedException();
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      holder.getClass();

      TextView likeTextView;
      FrameLayout nativeAdContainer;
      if (holder instanceof ShortsViewHolder) {
         Object item = this.items.get(position);
         item.getClass();
         Data video = ((ShortsFeedItem.Video)item).data;
         ShortsVideoViews binding = ((ShortsViewHolder)holder).binding;
         TextView titleView = (TextView)binding.title;
         titleView.setText(video.getCaption());

         // Like count, shortened to K / M
         likeTextView = (TextView)binding.likes;
         // A null like count shows as 0. Integer division truncates, so 999 gives "999", 1500
         // gives "1K", 999999 gives "999K" and 2345678 gives "2M".
         int likesCount = video.getLike_count() != null ? video.getLike_count().intValue() : 0;
         String formattedLikes;
         if (likesCount < 1000) {
            formattedLikes = String.valueOf(likesCount);
         } else if (likesCount < 1000000) {
            formattedLikes = (likesCount / 1000) + "K";
         } else {
            formattedLikes = (likesCount / 1000000) + "M";
         }
         likeTextView.setText(formattedLikes);

         CardView cardShare = (CardView)binding.cardShare;
         // The share listener gets this row's data and the adapter.
         cardShare.setOnClickListener(new ShortsShareClick(video, this));

         ((PlayerView)binding.playerView).setOnTouchListener(new ShortsTouchToggle(this));
      } else if (holder instanceof NativeAdViewHolder) {
         NativeAdViewHolder adHolder = (NativeAdViewHolder)holder;
         ShortsAdViews binding = adHolder.binding;
         ProgressBar progressBar = (ProgressBar)binding.progressBar;
         nativeAdContainer = (FrameLayout)binding.container;
         // The spinner is shown and old ad views are removed before deciding, so a slot with no ad
         // is left showing only the spinner.
         progressBar.setVisibility(View.VISIBLE);
         nativeAdContainer.removeAllViews();

         // Promote the prefetched ad to the cached ad.
         if (AdHolder.shortsFeedNextAd != null) {
            NativeAd old = AdHolder.shortsFeedAd;
            // The ad being replaced is destroyed before the prefetched one takes its place.
            // shortsFeedNextAd is left null, so the same ad is never promoted twice.
            if (old != null) {
               old.destroy();
            }
            AdHolder.shortsFeedAd = AdHolder.shortsFeedNextAd;
            AdHolder.shortsFeedNextAd = null;
         }

         // shortsFeedAd is not cleared after use. Every slot bound before the next prefetch shows this
         // same ad.
         NativeAd nativeAd = AdHolder.shortsFeedAd;


         // With no cached ad, a request is posted to the fragment for the following position, but
         // only while it is in range. For example, at position 4 of 6 items, 5 is in range and the
         // task is posted. At position 5, 6 is not below 6, so nothing is posted.
         if (nativeAd == null) {
            FragmentHolder holderRef = this.fragmentHolder;
            if (holderRef != null) {
               int nextPosition = adHolder.getBindingAdapterPosition() + 1;
               ShortsFragment fragment = (ShortsFragment)holderRef.fragment;
               if (nextPosition < fragment.getAdapter().items.size()) {
                  // Posting runs the task later on the content view's thread, after the current
                  // bind has returned.
                  fragment.getBinding().contentView.post(new ShortsFragmentTask(fragment, nextPosition, 1));
               }
            }
         } else {
            Context inflaterContext = this.context;
            inflaterContext.getClass();
            LayoutInflater inflater = LayoutInflater.from(inflaterContext);
            // Inflated with no parent. The container's addView later supplies match-parent layout
            // params.
            NativeAdView adView = (NativeAdView)inflater.inflate(R.layout.admob_shorts_fullscreen_native, null);
            adView.getClass();
            View mediaView = adView.findViewById(R.id.ad_media);
            mediaView.getClass();
            // Each asset view is registered with the NativeAdView before setNativeAd, so those
            // views are bound to the ad.
            adView.setMediaView((MediaView)mediaView);
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            View child = adView.getHeadlineView();
            child.getClass();
            TextView headlineView = (TextView)child;
            // A missing headline, body or call to action hides its view but keeps its space with
            // INVISIBLE. A missing icon uses GONE and frees its space.
            if (nativeAd.getHeadline() != null) {
               headlineView.setVisibility(View.VISIBLE);
               headlineView.setText(nativeAd.getHeadline());
            } else {
               headlineView.setVisibility(View.INVISIBLE);
            }

            child = adView.getBodyView();
            child.getClass();
            TextView bodyView = (TextView)child;
            if (nativeAd.getBody() != null) {
               bodyView.setVisibility(View.VISIBLE);
               bodyView.setText(nativeAd.getBody());
            } else {
               bodyView.setVisibility(View.INVISIBLE);
            }

            child = adView.getCallToActionView();
            child.getClass();
            TextView callToActionView = (TextView)child;
            if (nativeAd.getCallToAction() != null) {
               callToActionView.setVisibility(View.VISIBLE);
               callToActionView.setText(nativeAd.getCallToAction());
            } else {
               callToActionView.setVisibility(View.INVISIBLE);
            }

            View iconView = adView.getIconView();
            iconView.getClass();
            ImageView imageIcon = (ImageView)iconView;
            if (nativeAd.getIcon() != null) {
               NativeAd.Image icon = nativeAd.getIcon();
               imageIcon.setImageDrawable(icon != null ? icon.getDrawable() : null);
               imageIcon.setVisibility(View.VISIBLE);
            } else {
               imageIcon.setVisibility(View.GONE);
            }

            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Called after every asset view is registered and filled. The spinner is hidden only
            // once the ad is attached.
            adView.setNativeAd(nativeAd);
            ((ProgressBar)binding.progressBar).setVisibility(View.GONE);
         }
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType 1 inflates the ad slot layout. Any other value inflates the video row layout.
      parent.getClass();
      View view;
      if (viewType == 1) {
         view = LogBuilders.inflate(parent, R.layout.item_shorts_native, parent, false);
         // missingViewId is moved forward before each lookup, so the log names the first required
         // child that was not found.
         int missingViewId = R.id.shorts_native_container;
         FrameLayout container = (FrameLayout)ViewFinder.findChildViewById(R.id.shorts_native_container, view);
         if (container != null) {
            missingViewId = R.id.shorts_native_progress;
            ProgressBar progress = (ProgressBar)ViewFinder.findChildViewById(R.id.shorts_native_progress, view);
            if (progress != null) {
               return new NativeAdViewHolder(new ShortsAdViews((FrameLayout)view, container, progress));
            }
         }

         String missingId = view.getResources().getResourceName(missingViewId);
         ErrorLogger.log("Missing required view with ID: " + missingId);
      } else {
         view = LogBuilders.inflate(parent, R.layout.item_shorts, parent, false);
         int missingViewId = R.id.card_likes;
         CardView cardLikes = (CardView)ViewFinder.findChildViewById(R.id.card_likes, view);
         if (cardLikes != null) {
            missingViewId = R.id.card_share;
            CardView cardShare = (CardView)ViewFinder.findChildViewById(R.id.card_share, view);
            if (cardShare != null) {
               missingViewId = R.id.exoplayerview;
               PlayerView playerView = (PlayerView)ViewFinder.findChildViewById(R.id.exoplayerview, view);
               if (playerView != null) {
                  missingViewId = R.id.progress_bar;
                  ProgressBar progressBar = (ProgressBar)ViewFinder.findChildViewById(R.id.progress_bar, view);
                  if (progressBar != null) {
                     missingViewId = R.id.shorts_content;
                     ConstraintLayout content = (ConstraintLayout)ViewFinder.findChildViewById(R.id.shorts_content, view);
                     if (content != null) {
                        missingViewId = R.id.shorts_title;
                        TextView title = (TextView)ViewFinder.findChildViewById(R.id.shorts_title, view);
                        if (title != null) {
                           missingViewId = R.id.tv_likes;
                           TextView tvLikes = (TextView)ViewFinder.findChildViewById(R.id.tv_likes, view);
                           if (tvLikes != null) {
                              // card_likes is checked for presence but not stored in the binding.
                              ShortsVideoViews binding = new ShortsVideoViews();
                              binding.root = (ConstraintLayout)view;
                              binding.cardShare = cardShare;
                              binding.playerView = playerView;
                              binding.progressBar = progressBar;
                              binding.content = content;
                              binding.title = title;
                              binding.likes = tvLikes;
                              return new ShortsViewHolder(binding);
                           }
                        }
                     }
                  }
               }
            }
         }

         String missingId = view.getResources().getResourceName(missingViewId);
         ErrorLogger.log("Missing required view with ID: " + missingId);
      }

      // Reached only after a missing view has been logged.
      return null;
   }

   @Override
   public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
      holder.getClass();
      super.onViewAttachedToWindow(holder);
      if (holder instanceof ShortsViewHolder) {
         ShortsViewHolder shortsHolder = (ShortsViewHolder)holder;
         int bindingAdapterPosition = shortsHolder.getBindingAdapterPosition();
         // -1 is RecyclerView.NO_POSITION, meaning the holder is not bound to an adapter position.
         if (bindingAdapterPosition != -1) {
            ArrayList items = this.items;
            // getOrNull gives null for an out-of-range position, and that row is then skipped like
            // a non-video item.
            Object item = CollectionsKt.getOrNull(items, bindingAdapterPosition);
            ShortsFeedItem.Video videoItem;
            if (item instanceof ShortsFeedItem.Video) {
               videoItem = (ShortsFeedItem.Video)item;
            } else {
               videoItem = null;
            }

            if (videoItem != null) {
               ShortsVideoViews binding = shortsHolder.binding;
               Data videoData = videoItem.data;

               // Release the current player first
               ExoPlayer oldPlayer = this.player;
               // The previous player is stopped and released before anything else, so at most one
               // player referenced by this field plays at a time.
               if (oldPlayer != null) {
                  oldPlayer.stop();
               }
               ExoPlayer playerToRelease = this.player;
               if (playerToRelease != null) {
                  playerToRelease.release();
               }
               this.player = null;
               // Called before the URL check, so listeners hear about every attached video page,
               // even one that has no URL.
               if (this.onPageRequested != null) {
                  this.onPageRequested.invoke(bindingAdapterPosition);
               }

               // Show loading, hide content
               ((ProgressBar)binding.progressBar).setVisibility(View.VISIBLE);
               ((ConstraintLayout)binding.content).setVisibility(View.GONE);

               // Only used after the check below confirms a non-empty URL.
               String fullVideoUrl = AppConfig.videoBaseUrl + videoData.getVideo_url();

               // With no URL the row stays on the spinner with its content hidden. No player is
               // created, and player stays null.
               if (videoData.getVideo_url() == null || videoData.getVideo_url().length() == 0) {
                  return;
               }

               // A new player is built for every attach from the row's own context.
               ExoPlayer player = new ExoPlayer.Builder(shortsHolder.itemView.getContext()).build();
               ((PlayerView)binding.playerView).setPlayer(player);

               Lazy factory = this.dataSourceFactory;

               MediaSource mediaSource = new ProgressiveMediaSource.Factory((DataSource.Factory)factory.getValue()).createMediaSource(MediaItem.fromUri(fullVideoUrl));
               player.setMediaSource(mediaSource);

               // Loops the clip and starts it as soon as it is ready.
               player.setRepeatMode(Player.REPEAT_MODE_ALL);
               player.setPlayWhenReady(true);

               // The listener is added before prepare so it sees the first state changes for this
               // row and position.
               ShortsPlayerListener listener = new ShortsPlayerListener(shortsHolder, this, bindingAdapterPosition);
               player.addListener(listener);
               player.prepare();

               this.player = player;

               int size = items.size();

               // Finds the first video after this one and skips ad slots. For example, at position
               // 2 with items V,V,V,N,V, index 3 is an ad, so nextVideoIndex becomes 4. If none is
               // found it stays -1 and nothing is preloaded.
               int nextVideoIndex = -1;
               if (bindingAdapterPosition + 1 < size) {
                  for(int index = bindingAdapterPosition + 1; index < size; ++index) {
                     if (items.get(index) instanceof ShortsFeedItem.Video) {
                        nextVideoIndex = index;
                        break;
                     }
                  }
               }

               // Buffering ahead is left out when the player manager has not allowed it.
               if (nextVideoIndex >= 0 && ShortsPlayerManager.INSTANCE.getPreloadNext()) {
                  Object nextItemObj = items.get(nextVideoIndex);
                  nextItemObj.getClass();
                  Data nextData = ((ShortsFeedItem.Video)nextItemObj).data;
                  // Built without the empty-URL check used for the current row.
                  String nextVideoUrl = AppConfig.videoBaseUrl + nextData.getVideo_url();

                  // Prepare the next video's player, paused and muted, so it buffers ahead
                  ProgressiveMediaSource.Factory nextFactory = new ProgressiveMediaSource.Factory((DataSource.Factory)factory.getValue());
                  MediaSource nextSource = nextFactory.createMediaSource(MediaItem.fromUri(nextVideoUrl));

                  // Built from the adapter context and never attached to a PlayerView here. It
                  // only buffers in the background.
                  ExoPlayer nextPlayer = new ExoPlayer.Builder(this.context).build();
                  nextPlayer.setMediaSource(nextSource);
                  nextPlayer.setPlayWhenReady(false); // Ensure paused

                  // Mute preload player
                  nextPlayer.setVolume(0.0F);
                  nextPlayer.prepare();

                  nextPlayer.addListener(new PreloadPlayerListener(nextPlayer));

                  // The old preload player is released only after its replacement is prepared.
                  ExoPlayer oldPreload = this.preloadPlayer;
                  if (oldPreload != null) {
                     oldPreload.release();
                  }
                  this.preloadPlayer = nextPlayer;
               }
            }
         }
      }

   }

   @Override
   public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
      // Frees the player held by the detached row's view and clears the view, so a recycled row
      // never keeps a released player.
      holder.getClass();
      super.onViewDetachedFromWindow(holder);
      if (holder instanceof ShortsViewHolder) {
         ShortsViewHolder shortsHolder = (ShortsViewHolder)holder;
         ShortsVideoViews binding = shortsHolder.binding;
         PlayerView playerView = (PlayerView)binding.playerView;
         PlayerView samePlayerView = (PlayerView)binding.playerView;
         Player player = playerView.getPlayer();
         if (player != null) {
            player.stop();
         }

         player = samePlayerView.getPlayer();
         if (player != null) {
            player.release();
         }

         samePlayerView.setPlayer(null);
      }

   }
}
