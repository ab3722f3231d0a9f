/*
 * Handles the keyboard action key in the search fields of several fragments, with kind choosing
 * which fragment type the stored reference is cast to. On the search action, the keyboard is
 * hidden through the host activity when that activity has the expected type. Only the highlights
 * branch also runs a search with the field's text. The return value tells the text view whether
 * the action was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.footballlovers2.activities.MainActivity;
import com.example.footballlovers2.activities.SearchActivity;
import com.example.footballlovers2.ui.highlights.SearchHighlightsFragment;
import com.example.footballlovers2.ui.onboarding.OnBoardingFragment;
import com.example.footballlovers2.ui.search.SearchFragment;

public final class SearchActionListener implements TextView.OnEditorActionListener {
   /**
    * The fragment type must match kind, otherwise the cast in onEditorAction throws
    * ClassCastException.
    */
   public final Fragment sendOpenAppKeyword;
   /**
    * 0 is league following, 1 is followed teams, 2 is onboarding, 3 is search, and any other value
    * is search highlights.
    */
   public final int kind;

   public SearchActionListener(Fragment fragment, int kind) {
      this.kind = kind;
      this.sendOpenAppKeyword = fragment;
   }

   // Action id 3 is EditorInfo.IME_ACTION_SEARCH.
   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      int kind = this.kind;
      boolean handled = true;
      FragmentActivity activity;
      Fragment host;
      switch(kind) {
      case 0:
         host = this.sendOpenAppKeyword;
         LeagueFollowingFragment leagues = (LeagueFollowingFragment)host;
         // Kinds 0 and 1 read the text without using it. For a non-search action they break out
         // and still return true, because handled is never cleared on their path.
         if (actionId == 3) {
            view.getText();
            activity = leagues.getActivity();
            if (activity != null && activity instanceof MainActivity) {
               ((MainActivity)activity).hideKeyboard(activity);
            }

            return true;
         }
         break;
      case 1:
         host = this.sendOpenAppKeyword;
         FollowingTeamsFragment teams = (FollowingTeamsFragment)host;
         if (actionId == 3) {
            view.getText();
            activity = teams.getActivity();
            if (activity != null && activity instanceof MainActivity) {
               ((MainActivity)activity).hideKeyboard(activity);
            }

            return true;
         }
         break;
      case 2:
         host = this.sendOpenAppKeyword;
         OnBoardingFragment onBoarding = (OnBoardingFragment)host;
         if (actionId == 3) {
            activity = onBoarding.getActivity();
            if (activity != null) {
               // Onboarding hides the keyboard for any non-null activity, through a static helper
               // instead of an activity method.
               OnBoardingFragment.hideKeyboard(activity);
            }

            return handled;
         }

         // Kinds 2 and 3 return false for non-search actions, which leaves the text view to apply
         // its default handling.
         handled = false;
         break;
      case 3:
         host = this.sendOpenAppKeyword;
         SearchFragment search = (SearchFragment)host;
         if (actionId == 3) {
            activity = search.getActivity();
            // Search requires a SearchActivity host, while the other branches expect MainActivity.
            if (activity != null && activity instanceof SearchActivity) {
               ((SearchActivity)activity).hideKeyboard(activity);
            }

            return handled;
         }

         handled = false;
         break;
      // Highlights returns true for every action, but searches only on the search action, using
      // the field's current text.
      default:
         host = this.sendOpenAppKeyword;
         SearchHighlightsFragment highlights = (SearchHighlightsFragment)host;
         if (actionId == 3) {
            activity = highlights.getActivity();
            if (activity != null && activity instanceof MainActivity) {
               ((MainActivity)activity).hideKeyboard(activity);
            }

            highlights.searchHighlights(view.getText().toString());
         }

         return true;
      }

      return handled;
   }
}
