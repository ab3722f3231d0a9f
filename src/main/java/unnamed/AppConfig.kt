package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The remote settings of the app. The remote-config handlers (TaggedLambda case 26 on success,
 * RemoteConfigFetchCallback on failure) fill them from the fetched or shipped default values and
 * then publish configReady; the fields keep these values until then.
 */
object AppConfig {
    @JvmField var apiToken: String = ""
    @JvmField var topLeaguesJson: String = ""
    @JvmField var fifaTable: String = ""
    @JvmField var fifaKnockouts: String = ""
    @JvmField var fifaPlayerStats: String = ""
    @JvmField var fifaOpenOverviewTab: Boolean = false
    @JvmField var videoBaseUrl: String = ""
    /** The remote reels_base_url: the base the shorts' video paths are read against (videoBaseUrl). */
    var reelsBaseUrl: String
        get() = videoBaseUrl
        set(value) { videoBaseUrl = value }
    @JvmField var newsImagesBaseUrl: String = ""
    @JvmField var shareBaseUrl: String = ""
    @JvmField var enableStream: Boolean = false
    @JvmField var showAds: Boolean = true
    @JvmField var showFollowingNative: Boolean = false
    @JvmField var showShortsInApp: Boolean = false
    @JvmField var showFifaFixturePremiumCard: Boolean = false
    @JvmField var showAppOpen: Boolean = false
    @JvmField var fifaBannerEnabled: Boolean = false
    @JvmField var adCountThreshold: Int = 0
    @JvmField var interstitialCapping: Long = 0
    @JvmField var remoteDelay: Long = 0
    @JvmField var currencyThreshold: Double = 0.0
    @JvmField var paywallVariant: Int = 0
    @JvmField var inAppPremiumVariant: Int = 0
    @JvmField var taichiOneThreshold: Double = 0.0
    @JvmField var taichiTwoAdCount: Int = 0
    @JvmField var splashAdFlowStartUptimeMillis: Int = 0

    /** True once the settings above hold the fetched (or default) values. */
    @JvmField val configReady = MutableLiveData<Boolean>()
    @JvmField val ready: LiveData<Boolean> = configReady
    @JvmField val configUpdates: LiveData<Boolean> = configReady

    /** The paywall shown when the caller names none: the remote paywall_variant. */
    val defaultPaywallVariant: Int get() = paywallVariant

    /** The stream player is allowed when the remote enable_stream flag is on. */
    val isMatchAllowed: Boolean get() = enableStream

    /** The World Cup top stats and the stats tab read the remote fifa_playerstats JSON. */
    var topStatsJson: String
        get() = fifaPlayerStats
        set(value) { fifaPlayerStats = value }
    var json: String
        get() = fifaPlayerStats
        set(value) { fifaPlayerStats = value }
}

/** The same settings under the name the remote-config success handler uses. */
typealias RemoteSettings = AppConfig
