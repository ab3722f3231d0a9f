/*
 * Bundles several unrelated jobs on four untyped Object fields, whose meaning depends on the
 * constructor used and on which methods are called afterward. It can hold a throwable's message,
 * class, stack trace and cause chain, or index emoji glyphs from a metadata buffer. It can forward
 * media load and DRM events after remapping them through a CompositeSource, resolve model loaders
 * from a registry, sort a dependency graph, adapt support action modes and menus to framework
 * callbacks, or inflate lineup player views. Each method casts the fields to the types its job
 * expects, so mixing jobs on one instance fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.util.Pools;
import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.soccer.football.livescores.news.R;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class LineupViewFactory implements MediaSourceEventListener, DrmSessionEventListener {
   /**
    * Returned by getRegisteredLoaders when nothing matched and at least one entry was skipped
    * because it was already being built.
    */
   public static final NoopLoader noopLoader = new NoopLoader(2);
   public static final MultiLoaderFactory sharedFallback = new MultiLoaderFactory();
   /**
    * Field roles by job: media events use callback as the child key, context and cache as the
    * media and DRM dispatchers, and owner as the CompositeSource. Loaders use callback as the
    * entry list, cache as the set of entries being built, and context and owner as the
    * MultiLoaderFactory and pool. Action modes use callback, context, cache and owner as the
    * framework callback, Context, adapter list and menu cache. Player views read context and owner
    * as Context and Fragment, and topologicalSort reads context as the dependency map.
    */
   public Object callback;
   public Object cache;
   public Object context;
   public Object owner;

   public LineupViewFactory(Object callback, Object context, Object cache, Object owner) {
      this.callback = callback;
      this.context = context;
      this.cache = cache;
      this.owner = owner;
   }

   /**
    * Builds one link per throwable in the cause chain, recursing through getCause until it returns
    * null. Each link keeps the message in callback, the class name in context, the processed trace
    * in cache and the next link in owner.
    */
   public LineupViewFactory(Throwable throwable, OutputHolder holder) {
      this.callback = throwable.getLocalizedMessage();
      this.context = throwable.getClass().getName();
      this.cache = holder.processStackTrace(throwable.getStackTrace());
      Throwable cause = throwable.getCause();
      LineupViewFactory causeInfo;
      if (cause != null) {
         causeInfo = new LineupViewFactory(cause, holder);
      } else {
         causeInfo = null;
      }

      this.owner = causeInfo;
   }

   /**
    * Indexes the glyphs in an emoji metadata list: owner keeps the typeface, callback the list,
    * cache a root GlyphNode and context a char array of glyph ids.
    */
   public LineupViewFactory(Typeface typeface, EmojiMetadataList metadataList) {
      this.owner = typeface;
      this.callback = metadataList;
      this.cache = new GlyphNode(1024);
      // Reads the length of the vector in field 6. The field's offset plus the table position
      // locates a relative int; adding that int to the same spot gives the vector start, whose
      // first int is the count. An offset of 0 means the field is absent, so the count is 0.
      int listOffset = metadataList.fieldOffset(6);
      int charCount;
      if (listOffset != 0) {
         int vectorOffset = listOffset + metadataList.position;
         int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(vectorOffset) + vectorOffset;
         charCount = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
      } else {
         charCount = 0;
      }

      // Two chars per glyph, since Character.toChars writes one char for a BMP code point and two
      // for a supplementary one.
      this.context = new char[charCount * 2];
      int countOffset = metadataList.fieldOffset(6);
      int glyphCount;
      if (countOffset != 0) {
         int vectorOffset = countOffset + metadataList.position;
         int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(vectorOffset) + vectorOffset;
         glyphCount = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
      } else {
         glyphCount = 0;
      }

      for (int index = 0; index < glyphCount; ++index) {
         EmojiGlyph glyph = new EmojiGlyph(this, index);
         EmojiMetadataItem idItem = glyph.metadataItem();
         int idOffset = idItem.fieldOffset(4);
         // Each glyph id is stored as two chars in the shared char array
         Character.toChars(idOffset != 0 ? ((ByteBuffer) idItem.buffer).getInt(idOffset + idItem.position) : 0, (char[]) this.context, index * 2);
         EmojiMetadataItem lengthItem = glyph.metadataItem();
         int codepointsOffset = lengthItem.fieldOffset(16);
         int codepointsLength;
         if (codepointsOffset != 0) {
            int vectorOffset = codepointsOffset + lengthItem.position;
            int vectorStart = ((ByteBuffer) lengthItem.buffer).getInt(vectorOffset) + vectorOffset;
            codepointsLength = ((ByteBuffer) lengthItem.buffer).getInt(vectorStart);
         } else {
            codepointsLength = 0;
         }

         // A glyph whose code point vector (field 16) is absent or empty is rejected here before
         // it reaches the node tree.
         Checks.checkArgument("invalid metadata codepoint length", codepointsLength > 0);
         GlyphNode root = (GlyphNode) this.cache;
         EmojiMetadataItem endItem = glyph.metadataItem();
         int endOffset = endItem.fieldOffset(16);
         int endLength;
         if (endOffset != 0) {
            int vectorOffset = endOffset + endItem.position;
            int vectorStart = ((ByteBuffer) endItem.buffer).getInt(vectorOffset) + vectorOffset;
            endLength = ((ByteBuffer) endItem.buffer).getInt(vectorStart);
         } else {
            endLength = 0;
         }

         // Adds the glyph under the root, covering code point indices 0 to endLength - 1; this is
         // the same count checked just above.
         root.addGlyph(glyph, 0, endLength - 1);
      }
   }

   /**
    * Prefixes the parsed parts with a leading 1, so ["4", "4", "2"] gives [1, 4, 4, 2]. A part
    * that is not an integer is logged and left as 0, so ["4", "x"] gives [1, 4, 0].
    */
   public static int[] getFormationArray(String[] parts) {
      int length = parts.length;
      int index = 1;
      int size = length + 1;
      int[] formation = new int[size];
      formation[0] = 1;
      for (; index < size; ++index) {
         int partIndex = index - 1;
         try {
            formation[index] = Integer.parseInt(parts[partIndex]);
         } catch (NumberFormatException e) {
            Log.i("excp_get_formation_array", "getFormationArray EXCP: " + e.getMessage());
         }
      }

      return formation;
   }

   /**
    * Each event callback below forwards to the cached media dispatcher only when
    * updateCachedRequest maps the period, passing load data whose times were remapped by
    * toAdjustedTimeRange; unmapped events are dropped.
    */
   @Override
   public void onUpstreamDiscarded(int windowIndex, MediaPeriodId periodKey, MediaLoadData loadData) {
      if (this.updateCachedRequest(windowIndex, periodKey)) {
         ((MediaSourceEventListener.EventDispatcher)this.context).upstreamDiscarded(this.toAdjustedTimeRange(loadData, periodKey));
      }

   }

   @Override
   public void onLoadError(int windowIndex, MediaPeriodId periodKey, LoadEventInfo eventDetails, MediaLoadData loadData, IOException error, boolean wasCanceled) {
      if (this.updateCachedRequest(windowIndex, periodKey)) {
         ((MediaSourceEventListener.EventDispatcher)this.context).loadError(eventDetails, this.toAdjustedTimeRange(loadData, periodKey), error, wasCanceled);
      }

   }

   @Override
   public void onDownstreamFormatChanged(int windowIndex, MediaPeriodId periodKey, MediaLoadData loadData) {
      if (this.updateCachedRequest(windowIndex, periodKey)) {
         ((MediaSourceEventListener.EventDispatcher)this.context).downstreamFormatChanged(this.toAdjustedTimeRange(loadData, periodKey));
      }

   }

   @Override
   public void onLoadCompleted(int windowIndex, MediaPeriodId periodKey, LoadEventInfo eventDetails, MediaLoadData loadData) {
      if (this.updateCachedRequest(windowIndex, periodKey)) {
         ((MediaSourceEventListener.EventDispatcher)this.context).loadCompleted(eventDetails, this.toAdjustedTimeRange(loadData, periodKey));
      }

   }

   @Override
   public void onLoadCanceled(int windowIndex, MediaPeriodId periodKey, LoadEventInfo eventDetails, MediaLoadData loadData) {
      if (this.updateCachedRequest(windowIndex, periodKey)) {
         ((MediaSourceEventListener.EventDispatcher)this.context).loadCanceled(eventDetails, this.toAdjustedTimeRange(loadData, periodKey));
      }

   }

   @Override
   public void onLoadStarted(int windowIndex, MediaPeriodId periodKey, LoadEventInfo eventDetails, MediaLoadData loadData) {
      if (this.updateCachedRequest(windowIndex, periodKey)) {
         ((MediaSourceEventListener.EventDispatcher)this.context).loadStarted(eventDetails, this.toAdjustedTimeRange(loadData, periodKey));
      }

   }

   /**
    * Builds every loader whose registered model and data classes accept the requested ones, in
    * registration order. Each entry sits in the cache set while its factory builds, so a factory
    * that queries this registry again skips that entry instead of recursing. The monitor is
    * reentrant, so such a nested call on the same thread proceeds. Any failure clears the set
    * before rethrowing, so later lookups do not skip entries.
    */
   public synchronized ModelDataLoader getRegisteredLoaders(Class modelClass, Class dataClass) {
      try {
         ArrayList loaders = new ArrayList();
         Iterator iterator = ((ArrayList)this.callback).iterator();
         boolean skippedEntry = false;

         while (iterator.hasNext()) {
            LoaderEntry entry = (LoaderEntry)iterator.next();
            // Entries already being built are skipped to avoid recursion
            if (((HashSet)this.cache).contains(entry)) {
               skippedEntry = true;
               continue;
            }

            if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
               ((HashSet)this.cache).add(entry);
               loaders.add(entry.factory.build(this));
               ((HashSet)this.cache).remove(entry);
            }
         }

         // Several matches are combined in a MultiLoader over the pool, and a single match is
         // returned as is. No match throws unless an entry was skipped, in which case the no-op
         // loader is returned.
         if (loaders.size() > 1) {
            MultiLoaderFactory factory = (MultiLoaderFactory)this.context;
            Pools.Pool pool = (Pools.Pool)this.owner;
            factory.getClass();
            return new MultiLoader(2, loaders, pool);
         } else if (loaders.size() == 1) {
            return (ModelDataLoader)loaders.get(0);
         } else if (!skippedEntry) {
            throw new RuntimeFailureException("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
         } else {
            return noopLoader;
         }
      } catch (Throwable error) {
         ((HashSet)this.cache).clear();
         throw error;
      }
   }

   /**
    * Depth-first post-order sort: a node is appended only after all its dependencies, so if A
    * depends on B and B on C the list becomes [C, B, A]. Nodes already in sorted are skipped.
    * Reaching a node still in visiting reports a cycle through ErrorLogger.signalError instead of
    * recursing.
    */
   public void topologicalSort(Object node, ArrayList sorted, HashSet visiting) {
      if (!sorted.contains(node)) {
         if (!visiting.contains(node)) {
            visiting.add(node);
            ArrayList dependencies;
            if ((dependencies = (ArrayList)((SimpleArrayMap)this.context).get(node)) != null) {
               int size = dependencies.size();

               for (int i = 0; i < size; ++i) {
                  this.topologicalSort(dependencies.get(i), sorted, visiting);
               }
            }

            visiting.remove(node);
            sorted.add(node);
         } else {
            ErrorLogger.signalError("This graph contains cyclic dependencies");
         }
      }

   }

   /**
    * Reuses the adapter that wraps this exact mode object, compared by identity. Otherwise it
    * creates one and appends it to the list in cache, so the same mode keeps mapping to the same
    * adapter.
    */
   public ActionModeAdapter getActionModeHelper(androidx.appcompat.view.ActionMode mode) {
      ArrayList helpers = (ArrayList)this.cache;
      int size = helpers.size();

      for (int i = 0; i < size; ++i) {
         ActionModeAdapter helper = (ActionModeAdapter)helpers.get(i);
         if (helper != null && helper.supportMode == mode) {
            return helper;
         }
      }

      ActionModeAdapter created = new ActionModeAdapter((Context)this.context, mode);
      helpers.add(created);
      return created;
   }

   /**
    * Uses the same recursion guard and clean-up as getRegisteredLoaders, but matches on the model
    * class alone and returns the raw list, which may be empty, without throwing.
    */
   public synchronized ArrayList getAllLoaders(Class modelClass) {
      try {
         ArrayList loaders = new ArrayList();
         for (LoaderEntry entry : (ArrayList<LoaderEntry>)this.callback) {
            if (((HashSet)this.cache).contains(entry) || !entry.modelClass.isAssignableFrom(modelClass)) {
               continue;
            }

            ((HashSet)this.cache).add(entry);
            loaders.add(entry.factory.build(this));
            ((HashSet)this.cache).remove(entry);
         }

         return loaders;
      } catch (Throwable error) {
         ((HashSet)this.cache).clear();
         throw error;
      }
   }

   /**
    * Lists each data class once, in order of first registration, for entries whose model class
    * accepts the requested one. Nothing is built here, so the in-progress set is not consulted.
    */
   public synchronized ArrayList getRegisteredDataClasses(Class modelClass) {
      ArrayList dataClasses = new ArrayList();
      for (LoaderEntry entry : (ArrayList<LoaderEntry>)this.callback) {
         if (!dataClasses.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
            dataClasses.add(entry.dataClass);
         }
      }

      return dataClasses;
   }

   /**
    * Width 0 with weight 1 makes sibling placeholders share the row equally. Height -1 is
    * MATCH_PARENT, and gravity 17 is Gravity.CENTER.
    */
   public LinearLayoutCompat createPlaceholderView(int id) {
      LinearLayoutCompat layout = new LinearLayoutCompat((Context)this.context, null);
      LinearLayout.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(0, -1);
      layoutParams.weight = 1.0F;
      layout.setLayoutParams(layoutParams);
      layout.setGravity(17);
      layout.setId(id);
      return layout;
   }

   /**
    * Home-side player view. createPlayerTwoView differs only by layout, the away number
    * background, false passed to showAvatar, and listener mode 1.
    */
   public LinearLayoutCompat createPlayerView(LineupPlayer player) {
      Context viewContext = (Context)this.context;
      LayoutInflater inflater = LayoutInflater.from(viewContext);
      LinearLayoutCompat layout = (LinearLayoutCompat)inflater.inflate(R.layout.player_layout, null, false);
      ((AppCompatTextView)layout.findViewById(R.id.txtName)).setText(player.name);
      // The click listener is set on this inner player_item view, not on the inflated root that is
      // returned.
      View playerItem = (LinearLayoutCompat)layout.findViewById(R.id.player_item);
      AppCompatTextView numberView = (AppCompatTextView)layout.findViewById(R.id.txtNumber);
      ImageView avatarView = (ImageView)layout.findViewById(R.id.imgPlayerAvatar);
      int number = player.number;
      // A number of zero or below is shown as "-" rather than as a digit.
      numberView.setText(number > 0 ? String.valueOf(number) : "-");
      numberView.setBackground(ReceiverRegistry.getDrawable(viewContext, R.drawable.bg_lineup_home_number));
      LineupDrawTask.showAvatar((Fragment)this.owner, player.playerId, player.avatarUrl, player.name, numberView, avatarView, true);
      playerItem.setOnClickListener(new PlayerClickListener(this, player, 0));
      return layout;
   }

   public LinearLayoutCompat createPlayerTwoView(LineupPlayer player) {
      Context viewContext = (Context)this.context;
      LayoutInflater inflater = LayoutInflater.from(viewContext);
      LinearLayoutCompat layout = (LinearLayoutCompat)inflater.inflate(R.layout.player_layout_two, null, false);
      ((AppCompatTextView)layout.findViewById(R.id.txtName)).setText(player.name);
      AppCompatTextView numberView = (AppCompatTextView)layout.findViewById(R.id.txtNumber);
      ImageView avatarView = (ImageView)layout.findViewById(R.id.imgPlayerAvatar);
      int number = player.number;
      numberView.setText(number > 0 ? String.valueOf(number) : "-");
      numberView.setBackground(ReceiverRegistry.getDrawable(viewContext, R.drawable.bg_lineup_away_number));
      LineupDrawTask.showAvatar((Fragment)this.owner, player.playerId, player.avatarUrl, player.name, numberView, avatarView, false);
      ((LinearLayoutCompat)layout.findViewById(R.id.player_item)).setOnClickListener(new PlayerClickListener(this, player, 1));
      return layout;
   }

   /**
    * Leaves all four fields null; they are public and must be assigned before any method that
    * reads them.
    */
   public LineupViewFactory() {
   }

   /**
    * Maps the child's window index and period id into the composite source's space and refreshes
    * the cached dispatchers to match. A period that maps to null returns false, so the event is
    * dropped; a null periodKey passes through as null.
    */
   public boolean updateCachedRequest(int windowIndex, MediaPeriodId periodKey) {
      Object childKey = this.callback;
      CompositeSource source = (CompositeSource)this.owner;
      MediaPeriodId mappedKey;
      if (periodKey != null) {
         mappedKey = source.mapPeriodKey(childKey, periodKey);
         if (mappedKey == null) {
            return false;
         }
      } else {
         mappedKey = null;
      }

      int mappedIndex = source.mapWindowIndex(childKey, windowIndex);
      MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher)this.context;
      // A new dispatcher is derived from the source's primary one only when the index or period
      // changed, so repeated events for the same period reuse the cached dispatcher.
      if (eventDispatcher.windowIndex != mappedIndex || !Checks.equal(eventDispatcher.mediaPeriodId, mappedKey)) {
         MediaSourceEventListener.EventDispatcher primary = source.primaryDispatcher;
         this.context = primary.withParameters(mappedIndex, mappedKey);
      }

      DrmSessionEventListener.EventDispatcher secondDispatcher = (DrmSessionEventListener.EventDispatcher)this.cache;
      // The DRM dispatcher in cache is refreshed the same way, from the secondary dispatcher.
      if (secondDispatcher.windowIndex != mappedIndex || !Checks.equal(secondDispatcher.mediaPeriodId, mappedKey)) {
         DrmSessionEventListener.EventDispatcher secondary = source.secondaryDispatcher;
         this.cache = secondary.withParameters(mappedIndex, mappedKey);
      }

      return true;
   }

   /**
    * Maps both media times through the source. When neither changes, the original object is
    * returned; otherwise a copy carries the mapped start and end.
    */
   public MediaLoadData toAdjustedTimeRange(MediaLoadData loadData, MediaPeriodId periodKey) {
      CompositeSource source = (CompositeSource)this.owner;
      Object childKey = this.callback;
      long startTime = loadData.mediaStartTimeMs;
      long mappedStart = source.mapTime(childKey, startTime, periodKey);
      long endTime = loadData.mediaEndTimeMs;
      long mappedEnd = source.mapTime(childKey, endTime, periodKey);
      return mappedStart == startTime && mappedEnd == endTime ? loadData : new MediaLoadData(loadData.dataType, loadData.trackType, loadData.trackFormat, loadData.trackSelectionReason, loadData.trackSelectionData, mappedStart, mappedEnd);
   }

   /**
    * The menu item is wrapped anew on each click, while menus are cached in onCreateActionMode.
    */
   public boolean onActionItemClicked2(androidx.appcompat.view.ActionMode mode, MenuItem item) {
      return ((ActionMode.Callback)this.callback).onActionItemClicked(this.getActionModeHelper(mode), new MenuItemWrapperICS((Context)this.context, (SupportMenuItem)item));
   }

   public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
      ActionMode.Callback actionCallback = (ActionMode.Callback)this.callback;
      ActionModeAdapter helper = this.getActionModeHelper(mode);
      SimpleArrayMap menuCache = (SimpleArrayMap)this.owner;
      // Menus are wrapped once and cached in owner, keyed by the original menu, so later calls for
      // the same menu hand the callback the same wrapper.
      Menu cachedMenu = (Menu)menuCache.get(menu);
      Menu wrappedMenu = cachedMenu;
      if (cachedMenu == null) {
         wrappedMenu = new MenuWrapperICS((Context)this.context, (SupportMenu)menu);
         menuCache.put(menu, wrappedMenu);
      }

      return actionCallback.onCreateActionMode(helper, wrappedMenu);
   }
}
