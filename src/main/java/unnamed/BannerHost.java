package unnamed;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

/**
 * An activity's AdMob banner: load puts a banner view into frame and lets BannerAdListener show or
 * hide container as the load ends. The activity destroys adView when it goes away.
 */
public final class BannerHost {
    public final AppCompatActivity activity;
    public BaseAdView adView;

    public BannerHost(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void load(ConstraintLayout container, FrameLayout frame, String adUnitId) {
        AdView view = new AdView(activity);
        view.setAdUnitId(adUnitId);
        view.setAdSize(AdSize.BANNER);
        view.setAdListener(new BannerAdListener(this, container, frame, adUnitId));
        adView = view;
        frame.removeAllViews();
        frame.addView(view);
        view.loadAd(new AdRequest.Builder().build());
    }
}
