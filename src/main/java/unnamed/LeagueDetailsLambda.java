/*
 * A no-argument Kotlin function bound to one league details fragment, whose action is chosen by
 * the integer given at construction. Selector 0 shows an interstitial ad from the fragment's
 * activity when that activity is a LeagueDetailActivity, and passes an ActivityFinisher built on
 * that activity as the callback. Selector 1 inflates the fragment layout, checks that each
 * required child view exists and only then builds the binding. Any other selector returns a new
 * LeagueDetailsRvAdapter for the same fragment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.example.footballlovers2.activities.LeagueDetailActivity;
import com.example.footballlovers2.ui.leaguedetails.LeagueDetailsFragment;
import com.google.android.material.tabs.TabLayout;
import com.soccer.football.livescores.news.R;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LeagueDetailsLambda implements Function0 {
    /**
     * Selector fixed at construction; values other than 0 and 1 fall through to the adapter case.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ LeagueDetailsFragment f$0;

    public /* synthetic */ LeagueDetailsLambda(LeagueDetailsFragment leagueDetailsFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = leagueDetailsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        LeagueDetailsFragment leagueDetailsFragment = this.f$0;
        // 0: show an interstitial ad, 1: inflate the view binding, otherwise: create the pager adapter
        switch (i) {
            case 0:
                FragmentActivity activity = leagueDetailsFragment.getActivity();
                // Does nothing when the fragment is detached (getActivity returns null) or is
                // hosted by another activity type, but still returns Unit.
                if (activity != null && (activity instanceof LeagueDetailActivity)) {
                    Lazy<List<String>> alarmConfig = TimeZoneUtils.INSTANCE.getZoneParts();
                    // Chooses the ad unit resource: the yandex interstitial when
                    // containsZoneRegion() is true, otherwise the admob one.
                    String string = activity.getString(TimeZoneUtils.containsZoneRegion() ? R.string.yandex_interstitial_ad : R.string.admob_interstitial);
                    string.getClass();
                    AdStateHelper.showInterstitial(activity, string, true, "home", new ActivityFinisher(activity, 1));
                }
                return Unit.INSTANCE;
            case 1:
                LayoutInflater layoutInflater = leagueDetailsFragment.getLayoutInflater();
                // Inflated with no parent and not attached, so the root gets no layout params from
                // a container.
                View view = layoutInflater.inflate(R.layout.fragment_league_details, null, false);
                // missingId is advanced before each lookup, so on the first failure it names that
                // view; for example, if back and following exist but team_country does not, the
                // error names team_country.
                int missingId = R.id.back;
                ImageView back = (ImageView) ViewFinder.findChildViewById(R.id.back, view);
                if (back != null) {
                    missingId = R.id.following;
                    ImageView following = (ImageView) ViewFinder.findChildViewById(R.id.following, view);
                    if (following != null) {
                        missingId = R.id.team_country;
                        TextView teamCountry = (TextView) ViewFinder.findChildViewById(R.id.team_country, view);
                        if (teamCountry != null) {
                            missingId = R.id.team_flag;
                            ImageView teamFlag = (ImageView) ViewFinder.findChildViewById(R.id.team_flag, view);
                            if (teamFlag != null) {
                                missingId = R.id.team_name;
                                TextView teamName = (TextView) ViewFinder.findChildViewById(R.id.team_name, view);
                                if (teamName != null) {
                                    missingId = R.id.team_tab_layout;
                                    TabLayout teamTabLayout = (TabLayout) ViewFinder.findChildViewById(R.id.team_tab_layout, view);
                                    if (teamTabLayout != null) {
                                        missingId = R.id.team_view_pager;
                                        ViewPager2 teamViewPager = (ViewPager2) ViewFinder.findChildViewById(R.id.team_view_pager, view);
                                        if (teamViewPager != null) {
                                            missingId = R.id.tool_bar;
                                            // The toolbar is only checked for presence; none of
                                            // these lookup results is passed on, since bind
                                            // receives just the root view.
                                            if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.tool_bar, view) != null) {
                                                return FragmentLeagueDetailsBinding.bind(view);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                // Reached only if ErrorHelper.fail returns; the caller then receives null instead
                // of a binding.
                return null;
            default:
                // The league screen's pager adapter, over the fragment's child fragment manager
                // and lifecycle.
                return new LeagueDetailsRvAdapter(leagueDetailsFragment);
        }
    }
}
