/*
 * Handles two one-argument home-screen callbacks, chosen by kind. Kind 0 receives a Boolean
 * populate result and either launches HomePopulateJob on the main dispatcher or clears the
 * follow-up view model's processing flag. Any other kind treats the argument as a position and
 * starts the next activity for it.
 */
package unnamed;

import android.util.Log;

import com.example.footballlovers2.ui.home.HomeFragment;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeIssueCallback implements Function1 {
        public final HomeFragment fragment;
        public final int kind;

        public HomeIssueCallback(HomeFragment fragment, int kind) {
            this.kind = kind;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object p1) {
            switch (this.kind) {
                case 0:
                    Boolean bool = (Boolean) p1;
                    HomeFragment f0 = this.fragment;
                    Log.i("new_home_issue_finder", "hasPopulate: " + bool);
                    // Unboxing needs a non-null Boolean; a null argument throws here.
                    if (bool.booleanValue()) {
                        // Exceptions from creating the scope or launching are swallowed, so a
                        // failed launch leaves isProcessing unchanged.
                        try {
                            CoroutineLauncher.launch(
                                    CoroutineScopeFactory.create(Dispatchers.getMain()),
                                    null,
                                    new HomePopulateJob(f0, null, 0),
                                    3);
                        } catch (Exception e) {}
                    } else {
                        f0.getFollowUpViewModel().isProcessing = false;
                    }
                    return Unit.INSTANCE;

                default:
                    Integer pos = (Integer) p1;
                    HomeFragment f1 = this.fragment;
                    f1.startNextActivity(pos, 0);
                    return Unit.INSTANCE;
            }
        }
    }
