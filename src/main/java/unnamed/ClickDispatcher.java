/*
 * One click listener shared by many screens and widgets: the kind given to the constructor picks
 * the case that runs and how target is cast. Cases 0, 1, 3 and 7 act on app fragments and dialogs
 * directly. The other cases pass the target and the clicked view to a static handler on the
 * target's class. Any kind other than 0 to 15 falls to the default case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.example.footballlovers2.ui.highlights.SearchHighlightsFragment;
import com.example.footballlovers2.ui.search.SearchFragment;
import com.example.footballlovers2.ui.shorts.ShortsFragment;
import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;
import com.yandex.div.internal.widget.SelectView;
import com.yandex.div.internal.widget.SwitchView;

public final class ClickDispatcher implements View.OnClickListener {
	/**
	 * Must match the runtime class of target, or the cast in onClick throws ClassCastException.
	 */
	public final int kind;
	public final Object target;

	public ClickDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0:
				SearchFragment fragment = (SearchFragment) target;
				// Empties the search text before setting showInitial, so observers of that value
				// see an empty field.
				fragment.getBinding().searchEditText.getText().clear();
				fragment.showInitial.setValue(Boolean.FALSE);
				return;
			case 1: {
				Fragment fragment1 = (SearchHighlightsFragment) target;
				// Navigates up first, then hides the keyboard.
				NavHostFragment.findNavController(fragment1).navigateUp();
				Context context = fragment1.getActivity();
				InputMethodManager inputMethodManager = null;
				Object systemService;
				// getActivity returns null once the fragment is detached, so the lookup is guarded
				// and the manager stays null.
				if (context != null) {
					systemService = context.getSystemService("input_method");
				} else {
					systemService = null;
				}
				if (systemService instanceof InputMethodManager) {
					inputMethodManager = (InputMethodManager) systemService;
				}
				Activity activity = fragment1.getActivity();
				View currentFocus;
				// When there is no activity or nothing has focus, a new View stands in so
				// getWindowToken has a receiver.
				if (activity == null || (currentFocus = activity.getCurrentFocus()) == null) {
					currentFocus = new View(fragment1.getActivity());
				}
				// Hiding is skipped when the service was missing or not an InputMethodManager.
				if (inputMethodManager != null) {
					inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
				}
				return;
			}
			case 2:
				SelectView.d((SelectView) target, view);
				return;
			case 3:
				((ShortsFragment) target).getViewModel().loadShorts(1);
				return;
			case 4:
				SoundImageView.b((SoundImageView) target, view);
				return;
			case 5:
				SwitchView.a((SwitchView) target, view);
				return;
			case 6:
				ToolTipPopup.b((ToolTipPopup) target, view);
				return;
			case 7:
				((WorldCupTeamJourneyDialog) target).handleClick();
				return;
			case 8:
				WebDialog.c((WebDialog) target, view);
				return;
			case 9:
				DeviceAuthDialog.x((DeviceAuthDialog) target, view);
				return;
			case 10:
				com.applovin.impl.e1.g((com.applovin.impl.e1) target, view);
				return;
			case 11:
				com.inmobi.media.nm.a((com.inmobi.media.om) target, view);
				return;
			case 12:
				com.applovin.impl.o1.a((com.applovin.impl.o1) target, view);
				return;
			case 13:
				yads.q61.a((yads.q61) target, view);
				return;
			case 14:
				yads.rb.a((yads.rb) target, view);
				return;
			case 15:
				com.applovin.impl.w1.k((com.applovin.impl.w1) target, view);
				return;
			// Covers every kind not matched above, so target must then be a com.inmobi.media.y3.
			default:
				com.inmobi.media.y3.a((com.inmobi.media.y3) target, view);
				return;
		}
	}
}
