/*
 * Supplies one of three values to a SearchFragment, chosen by the kind fixed at construction. Kind
 * 0 shows an interstitial on the host activity when that activity is a SearchActivity, and returns
 * Unit. Kind 1 inflates the search layout and returns its binding, or logs and returns null when a
 * required view is absent. Any other kind returns a new tab pager adapter built on the fragment's
 * child fragment manager and lifecycle.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.example.footballlovers2.activities.SearchActivity;
import com.example.footballlovers2.ui.search.SearchFragment;
import com.google.android.material.tabs.TabLayout;
import com.soccer.football.livescores.news.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchFragmentSupplier implements Function0 {
   public final int kind;
   public final SearchFragment fragment;

   public SearchFragmentSupplier(SearchFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      Fragment fragment = this.fragment;
      switch (this.kind) {
         case 0: {
            FragmentActivity activity = fragment.getActivity();
            // When the fragment is detached or hosted by another activity, nothing is shown, but
            // Unit is still returned.
            if (activity != null && activity instanceof SearchActivity) {
               kotlin.Lazy config = TimeZoneUtils.INSTANCE.getZoneParts();
               // Which string resource is used depends on TimeZoneUtils.containsZoneRegion(). An
               // ActivityFinisher for this activity is passed as the callback, together with the
               // "home" placement and true.
               String adUnitId = activity.getString(TimeZoneUtils.containsZoneRegion()
                     ? R.string.yandex_interstitial_ad
                     : R.string.admob_interstitial);
               AdStateHelper.showInterstitial(activity, adUnitId, true, "home", new ActivityFinisher(activity, 5));
            }

            return Unit.INSTANCE;
         }
         case 1: {
            LayoutInflater layoutInflater = fragment.getLayoutInflater();
            FragmentSearchBinding binding = null;
            // Inflated with no parent, so the root view gets no layout params from a container.
            View view = layoutInflater.inflate(R.layout.fragment_search, null, false);
            // missingId is moved on before each lookup, so the log names the first view not found;
            // the toolbar is checked but not kept.
            int missingId = R.id.et_close;
            ImageView closeView = (ImageView) ViewFinder.findChildViewById(R.id.et_close, view);
            if (closeView != null) {
               missingId = R.id.et_search;
               EditText searchText = (EditText) ViewFinder.findChildViewById(R.id.et_search, view);
               if (searchText != null) {
                  missingId = R.id.search_back;
                  ImageFilterView backView = (ImageFilterView) ViewFinder.findChildViewById(R.id.search_back, view);
                  if (backView != null) {
                     missingId = R.id.search_tab;
                     TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(R.id.search_tab, view);
                     if (tabLayout != null) {
                        missingId = R.id.search_toolbar;
                        if ((Toolbar) ViewFinder.findChildViewById(R.id.search_toolbar, view) != null) {
                           missingId = R.id.search_view_pager;
                           ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(R.id.search_view_pager, view);
                           if (viewPager != null) {
                              // Every view is there; the layout's binding takes them from the root.
                              return FragmentSearchBinding.bind(view);
                           }
                        }
                     }
                  }
               }
            }

            ErrorLogger.log("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return binding;
         }
         default:
            // Each call builds a new adapter.
            return new TabPagerAdapter(fragment.getChildFragmentManager(), fragment.getLifecycle());
      }
   }
}
