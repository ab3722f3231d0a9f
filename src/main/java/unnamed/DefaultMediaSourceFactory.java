/*
 * Builds playable media sources from media items by choosing a factory per inferred content type,
 * filling in live-playback settings, and wrapping the result for clipping. Factories are created
 * lazily through the shared loader and cached in its factories map, keyed by content type. Each is
 * given the loader's current provider and tracking flag before it is cached. setProvider and
 * setTrackingEnabled write the new value to the loader and to its settings object under that
 * object's lock, then push it to every cached factory, so existing and later factories agree.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DefaultMediaSourceFactory implements MediaSourceFactory {

    /**
     * Shared loader that owns the settings object, the per-type loaders and the factory cache;
     * every configuration method here goes through it.
     */
    public final SourceFactoryLoader sourceProvider;
    public final DataSourceFactory dataSourceFactory;
    /**
     * These live defaults are fixed at construction and copied into any live-configuration field
     * of a media item that still holds the constructor's value.
     */
    public final long targetLiveOffsetUs;
    public final long minLiveOffsetUs;
    public final long maxLiveOffsetUs;
    public final float minSpeed;
    public final float maxSpeed;
    /**
     * Tracking flag, mirrored onto the loader and settings by setTrackingEnabled and read again in
     * the subtitle branch of createMediaSource.
     */
    public boolean enabled;

    public DefaultMediaSourceFactory(DataSourceFactory dataSourceFactory) {
        this(dataSourceFactory, new ExtractorSettings());
    }

    public DefaultMediaSourceFactory(DataSourceFactory dataSourceFactory, ExtractorSettings adsLoaderProvider) {
        this.dataSourceFactory = dataSourceFactory;
        // The loader is built before the data source factory check, so the comparison is against
        // whatever factory the new loader starts with.
        SourceFactoryLoader loader = new SourceFactoryLoader(adsLoaderProvider, new ViewClickBinder(21));
        sourceProvider = loader;
        // A new data source factory invalidates all cached loaders and factories.
        if (dataSourceFactory != (DataSourceFactory) loader.dataSourceFactory) {
            loader.dataSourceFactory = dataSourceFactory;
            ((HashMap) loader.loaders).clear();
            ((HashMap) loader.factories).clear();
        }
        // createMediaSource compares live fields against these exact values, so changing one here
        // means changing the matching comparison there.
        targetLiveOffsetUs = -9223372036854775807L;
        minLiveOffsetUs = -9223372036854775807L;
        maxLiveOffsetUs = -9223372036854775807L;
        minSpeed = -3.4028235E38F;
        maxSpeed = -3.4028235E38F;
        enabled = true;
    }

    /**
     * Calls the class's public constructor that takes a DataSourceFactory. Any failure, such as a
     * missing constructor, no access or an exception thrown inside the constructor, goes to
     * ExceptionHandler and yields null, so callers must check the result.
     */
    public static MediaSourceFactory createInstance(Class<? extends MediaSourceFactory> mediaSourceFactoryClass, DataSourceFactory dataSourceFactory) {
        try {
            return mediaSourceFactoryClass.getConstructor(DataSourceFactory.class).newInstance(dataSourceFactory);
        } catch (Exception e) {
            ExceptionHandler.handle(e);
            return null;
        }
    }

    @Override
    public void setProvider(ViewClickBinder drmSessionManagerProvider) {
        // Stored on the loader first so factories created after this call receive it when they are
        // cached.
        SourceFactoryLoader loader = sourceProvider;
        loader.provider = drmSessionManagerProvider;
        ExtractorSettings settings = (ExtractorSettings) loader.settings;
        // Settings are written under their own monitor, the same lock createMediaSource and
        // setTrackingEnabled take when changing this object.
        synchronized (settings) {
            settings.provider = drmSessionManagerProvider;
        }

        Iterator iterator = ((HashMap) loader.factories).values().iterator();

        while (iterator.hasNext()) {
            ((MediaSourceFactory) iterator.next()).setProvider(drmSessionManagerProvider);
        }

    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        // Fails fast with NullPointerException when the item has no local configuration; the code
        // below reads it without further checks.
        mediaItem.localConfiguration.getClass();
        String scheme = mediaItem.localConfiguration.uri.getScheme();
        if (scheme != null && scheme.equals("ssai")) {

            throw null;
        } else {
            MediaSourceFactory mediaSourceFactory;
            if (Objects.equals(mediaItem.localConfiguration.mimeType, "application/x-image-uri")) {
                LocalConfiguration localConfiguration = mediaItem.localConfiguration;
                long imageDurationMs = localConfiguration.imageDurationMs;
                int sdkInt = MediaUtil.sdkInt;
                throw null;
            } else {
                // The inferred content type is the cache key, so items of the same type share one
                // factory instance.
                int type = MediaUtil.inferContentType(mediaItem.localConfiguration.uri, mediaItem.localConfiguration.mimeType);
                // An image duration different from the constructor's value sets the shared
                // settings' flags to 1 under the settings lock; nothing here resets it, so it
                // persists for later items.
                if (mediaItem.localConfiguration.imageDurationMs != -9223372036854775807L) {
                    ExtractorSettings adsLoaderProvider = (ExtractorSettings) sourceProvider.settings;
                    synchronized (adsLoaderProvider) {
                        adsLoaderProvider.flags = 1;
                    }
                }

                try {
                    SourceFactoryLoader loader = sourceProvider;
                    HashMap factories = (HashMap) loader.factories;
                    // The int key is boxed for the HashMap lookup. On a miss, the type's loader
                    // creates a factory, which gets the loader's current provider and tracking
                    // flag before being cached, matching what setProvider and setTrackingEnabled
                    // push to existing entries.
                    mediaSourceFactory = (MediaSourceFactory) factories.get(type);
                    if (mediaSourceFactory == null) {
                        mediaSourceFactory = (MediaSourceFactory) loader.loaderFor(type).get();
                        mediaSourceFactory.setProvider((ViewClickBinder) loader.provider);
                        mediaSourceFactory.setTrackingEnabled(loader.enabled);
                        factories.put(type, mediaSourceFactory);
                    }
                } catch (ClassNotFoundException e) {
                    ExceptionHandler.handle(e);
                    throw new IllegalStateException(e);
                }
            }

            // Each live field still equal to the constructor's value is replaced with this
            // factory's default; fields the item set itself are kept.
            LiveConfigurationBuilder liveBuilder = mediaItem.liveConfiguration.buildUpon();
            LiveConfiguration currentLiveConfiguration = mediaItem.liveConfiguration;
            if (currentLiveConfiguration.targetOffsetMs == -9223372036854775807L) {
                liveBuilder.targetOffsetMs = targetLiveOffsetUs;
            }

            if (currentLiveConfiguration.minPlaybackSpeed == -3.4028235E38F) {
                liveBuilder.minPlaybackSpeed = minSpeed;
            }

            if (currentLiveConfiguration.maxPlaybackSpeed == -3.4028235E38F) {
                liveBuilder.maxPlaybackSpeed = maxSpeed;
            }

            if (currentLiveConfiguration.minOffsetMs == -9223372036854775807L) {
                liveBuilder.minOffsetMs = minLiveOffsetUs;
            }

            if (currentLiveConfiguration.maxOffsetMs == -9223372036854775807L) {
                liveBuilder.maxOffsetMs = maxLiveOffsetUs;
            }

            LiveConfiguration liveConfiguration = new LiveConfiguration(liveBuilder);
            // Only when the merged live settings differ is the item rebuilt. The copy keeps the id
            // (null becomes ""), the metadata (null becomes EMPTY), the request metadata, the
            // clipping start position, and the local configuration's URI, MIME type, stream keys,
            // cache key, subtitles and image duration, with null passed as the third
            // LocalConfiguration argument.
            if (!liveConfiguration.equals(mediaItem.liveConfiguration)) {
                new DrmConfigBuilder();
                List streamKeys = Collections.EMPTY_LIST;
                ArrayBackedList emptyList = ArrayBackedList.EMPTY;
                RequestMetadata emptyRequestMetadata = RequestMetadata.EMPTY;
                ClippingConfiguration clippingConfiguration = mediaItem.clippingConfiguration;
                ClippingBuilder builder = new ClippingBuilder(0);
                builder.startPosition = clippingConfiguration.startPosition;
                String mediaId = mediaItem.mediaId;
                MediaMetadata mediaMetadata = mediaItem.mediaMetadata;
                mediaItem.liveConfiguration.buildUpon();
                RequestMetadata requestMetadata = mediaItem.requestMetadata;
                LocalConfiguration localConfiguration = mediaItem.localConfiguration;
                Uri uri;
                String mimeType;
                String customCacheKey;
                long imageDurationMs;
                FrozenList subtitleConfigurations;
                if (localConfiguration != null) {
                    customCacheKey = localConfiguration.customCacheKey;
                    mimeType = localConfiguration.mimeType;
                    uri = localConfiguration.uri;
                    streamKeys = localConfiguration.streamKeys;
                    subtitleConfigurations = localConfiguration.subtitleConfigurations;
                    new DrmConfigBuilder();
                    imageDurationMs = localConfiguration.imageDurationMs;
                } else {
                    uri = null;
                    mimeType = null;
                    customCacheKey = null;
                    imageDurationMs = -9223372036854775807L;
                    subtitleConfigurations = emptyList;
                }

                LiveConfigurationBuilder updatedLiveBuilder = liveConfiguration.buildUpon();
                // Without a URI no local configuration is rebuilt, and the new item carries null
                // there.
                LocalConfiguration updatedLocalConfiguration = uri != null
                        ? new LocalConfiguration(uri, mimeType, null, streamKeys, customCacheKey, subtitleConfigurations, imageDurationMs)
                        : null;
                mediaItem = new MediaItem(mediaId == null ? "" : mediaId, new ClippingProperties(builder), updatedLocalConfiguration,
                        new LiveConfiguration(updatedLiveBuilder), mediaMetadata == null ? MediaMetadata.EMPTY : mediaMetadata, requestMetadata);
            }

            // The factory receives the possibly rebuilt item, so it sees the merged live settings.
            MediaSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
            List subtitles = mediaItem.localConfiguration.subtitleConfigurations;
            if (!subtitles.isEmpty()) {
                MediaSource[] mediaSources = new MediaSource[subtitles.size() + 1];
                mediaSources[0] = mediaSource;

                if (subtitles.size() > 0) {
                    if (enabled) {
                        FormatBuilder format = new FormatBuilder();

                        ((SubtitleConfiguration) subtitles.get(0)).getClass();
                        ArrayList customMimeTypes = MimeTypeRegistry.customMimeTypes;
                        format.sampleMimeType = null;

                        ((SubtitleConfiguration) subtitles.get(0)).getClass();
                        format.language = null;

                        ((SubtitleConfiguration) subtitles.get(0)).getClass();
                        format.selectionFlags = 0;

                        ((SubtitleConfiguration) subtitles.get(0)).getClass();
                        format.roleFlags = 0;

                        ((SubtitleConfiguration) subtitles.get(0)).getClass();
                        format.label = null;

                        ((SubtitleConfiguration) subtitles.get(0)).getClass();
                        format.id = null;

                        new Format(format);

                        ((SubtitleConfiguration) subtitles.get(0)).getClass();
                        throw null;
                    }

                    this.dataSourceFactory.getClass();
                    SubtitleConfiguration subtitle = (SubtitleConfiguration) subtitles.get(0);
                    new ArrayList<>(1);
                    new HashSet<>(1);
                    new CopyOnWriteArrayList<>();
                    new CopyOnWriteArrayList<>();
                    FrozenListIterator emptyIterator = FrozenList.emptyIterator;
                    ArrayBackedList emptyList = ArrayBackedList.EMPTY;
                    List streamKeys = Collections.EMPTY_LIST;
                    ArrayBackedList otherEmptyList = ArrayBackedList.EMPTY;
                    RequestMetadata emptyRequestMetadata = RequestMetadata.EMPTY;
                    Uri uri = Uri.EMPTY;
                    subtitle.getClass();
                    throw null;
                }

                mediaSource = new MergingMediaSource(mediaSources);
            }

            // A start of Long.MIN_VALUE leaves the source unwrapped; any other value wraps it in a
            // ClippingMediaSource beginning there.
            long start = mediaItem.clippingConfiguration.startPosition;
            if (start != Long.MIN_VALUE) {
                mediaSource = new ClippingMediaSource(mediaSource, start, true);
            }

            mediaItem.localConfiguration.getClass();
            mediaItem.localConfiguration.getClass();
            return mediaSource;
        }
    }

    @Override
    public void setTrackingEnabled(boolean enabled) {
        this.enabled = enabled;
        SourceFactoryLoader loader = sourceProvider;
        loader.enabled = enabled;
        synchronized ((ExtractorSettings) loader.settings) {
            ExtractorSettings settings = (ExtractorSettings) loader.settings;
            settings.enabled = enabled;
        }

        Iterator iterator = ((HashMap) loader.factories).values().iterator();

        while (iterator.hasNext()) {
            ((MediaSourceFactory) iterator.next()).setTrackingEnabled(enabled);
        }

    }

}
