/*
 * Implements a Function0 callback. Its invoke method runs one action on the InfoFragment it was
 * given, and the action is chosen by the integer actionType fixed at construction. Values 0 and 5,
 * and any value outside 0 to 6, open PremiumActivity when the fragment is hosted in a
 * FixtureDetailsActivity. Value 1 inflates fragment_info and returns its FragmentInfoBinding, or
 * returns null after reporting the first required view it cannot find. Values 2 to 4 launch an
 * InfoLoadCoroutine with mode 0, 1 or 2. Value 6 grants a reward through a RewardListener, either
 * at once for premium users or after a rewarded ad from Google Mobile Ads or Yandex, and relies on
 * static state in BillingHelper, RewardedAdHolder and ViewFinder.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.footballlovers2.activities.FixtureDetailsActivity;
import com.example.footballlovers2.activities.PremiumActivity;
import com.example.footballlovers2.ui.fixturedetails.InfoFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Callback used by {@link InfoFragment}; {@code actionType} selects what runs on invoke.
 */
public final class InfoFragmentAction implements Function0 {
    /**
     * Set once by the creator and never changed, so one instance runs the same branch on every
     * call. Values 0 and 5, and any value the switch does not list, share the branch that opens
     * the premium screen; 1 returns a binding; 2 to 4 launch a load; 6 runs the reward flow.
     */
    public final int actionType;
    /**
     * The fragment each branch acts on. The branches use its activity, its layout inflater and its
     * startActivity, and pass it on to InfoLoadCoroutine and RewardListener. invoke copies it into
     * a local of the same name before the switch, and every branch reads that local.
     */
    public final InfoFragment fragment;

    /**
     * Stores both arguments as given, with no check on either; the pair alone decides what every
     * later invoke does. The object keeps no other state, so two instances built with the same
     * fragment and actionType behave the same.
     */
    public InfoFragmentAction(InfoFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    /**
     * Runs the branch for actionType and returns the result as a plain Object, because the
     * interface is used raw. Case 1 returns the inflated binding or null; every other value
     * returns Unit.INSTANCE. Nothing is cached on this object between calls: each call to case 1
     * inflates a fresh view tree, and each call to case 6 goes through the reward checks again.
     */
    @Override
    public final Object invoke() {
        // Declared with the binding type and left null on every path. Each failing path of case 1
        // returns it, and that is how the case yields null without a cast; the other cases never
        // read it.
        FragmentInfoBinding binding = null;
        InfoFragment fragment = this.fragment;
        // No case falls through, since each one ends in a return. Exactly one branch runs per
        // call.
        switch (actionType) {
            case 0: {
                // getActivity() returns null while the fragment is not attached to an activity.
                // The test below then fails, the launch is skipped, and the call does nothing
                // visible.
                FragmentActivity activity = fragment.getActivity();
                // Only a FixtureDetailsActivity host leads to PremiumActivity. In any other host
                // the call still returns Unit, but nothing opens. The instanceof test on its own
                // already rejects null.
                if (activity != null && activity instanceof FixtureDetailsActivity) {
                    // The Intent uses the host activity as its Context and is started through the
                    // fragment, which hands the launch to that host.
                    fragment.startActivity(new Intent(activity, PremiumActivity.class));
                }
                return Unit.INSTANCE;
            }
            // The lookups run in a fixed order, and each sits inside the null check of the one
            // before it. The first absent view therefore stops the search, and its id is still in
            // resId when control drops to the reporting code after the nest. For example, if
            // arrow_poll is missing, the checks for admob_native_container, admob_parent_container
            // and arrow_head_to_head pass, resId holds R.id.arrow_poll, and the message names that
            // id.
            case 1: {
                // Inflates fragment_info and binds its views; a missing view is reported and null is returned.
                View rootView = fragment.getLayoutInflater().inflate(com.soccer.football.livescores.news.R.layout.fragment_info, null, false);

                // resId is overwritten before every lookup and read only after the nest exits. If
                // a lookup were added without assigning resId just before it, a failure there
                // would report the previous view's id instead of its own.
                int resId = com.soccer.football.livescores.news.R.id.admob_native_container;
                // Each lookup passes the id first and the root second to
                // ViewFinder.findChildViewById, then casts the result to the expected widget
                // class. This branch only checks that the two ad containers exist; it puts no
                // content into them.
                FrameLayout admobNativeContainer = (FrameLayout) ViewFinder.findChildViewById(resId, rootView);
                if (admobNativeContainer != null) {

                    resId = com.soccer.football.livescores.news.R.id.admob_parent_container;
                    // admob_parent_container is cast to ConstraintLayout and
                    // admob_native_container to FrameLayout. A null check follows each cast, so a
                    // missing container is reported by name through the shared code at the end of
                    // the case.
                    ConstraintLayout admobParentContainer = (ConstraintLayout) ViewFinder.findChildViewById(resId, rootView);
                    if (admobParentContainer != null) {

                        // The four arrow images are checked in the order head_to_head, poll,
                        // stats, time_line. That order, not their position in the layout, decides
                        // which missing arrow is reported when several are absent.
                        resId = com.soccer.football.livescores.news.R.id.arrow_head_to_head;
                        ImageView arrowHeadToHead = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                        if (arrowHeadToHead != null) {

                            resId = com.soccer.football.livescores.news.R.id.arrow_poll;
                            ImageView arrowPoll = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                            if (arrowPoll != null) {

                                resId = com.soccer.football.livescores.news.R.id.arrow_stats;
                                ImageView arrowStats = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                                if (arrowStats != null) {

                                    resId = com.soccer.football.livescores.news.R.id.arrow_time_line;
                                    ImageView arrowTimeLine = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                                    if (arrowTimeLine != null) {

                                        // blurry_view is taken as an ImageView, while btn_premium
                                        // and btn_watch_ad are taken as TextView. A btn_ view
                                        // declared in XML as a Button still passes its cast,
                                        // because Button extends TextView.
                                        resId = com.soccer.football.livescores.news.R.id.blurry_view;
                                        ImageView blurryView = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                                        if (blurryView != null) {

                                            resId = com.soccer.football.livescores.news.R.id.btn_premium;
                                            TextView btnPremium = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                            if (btnPremium != null) {

                                                resId = com.soccer.football.livescores.news.R.id.btn_watch_ad;
                                                TextView btnWatchAd = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                if (btnWatchAd != null) {

                                                    resId = com.soccer.football.livescores.news.R.id.card_fifa_premium;
                                                    // card_fifa_premium is taken as a plain View, so any
                                                    // root type passes the cast. That root is then
                                                    // handed to CardFifaPremiumBinding.bind, which
                                                    // therefore receives the include's root rather than
                                                    // fragment_info's root.
                                                    View cardFifaPremium = (View) ViewFinder.findChildViewById(resId, rootView);
                                                    if (cardFifaPremium != null) {
                                                        // The bind call runs right after the null check and
                                                        // before card_premium is examined, so whatever
                                                        // CardFifaPremiumBinding.bind does with this include
                                                        // happens before the later lookups.
                                                        CardFifaPremiumBinding cardFifaPremiumBinding = CardFifaPremiumBinding.bind(cardFifaPremium);

                                                        resId = com.soccer.football.livescores.news.R.id.card_premium;
                                                        View cardPremium = (View) ViewFinder.findChildViewById(resId, rootView);
                                                        // card_premium's children are searched inside
                                                        // cardPremium, not inside rootView. A view with the
                                                        // same id elsewhere in fragment_info does not count;
                                                        // the child must sit within this include.
                                                        if (cardPremium != null) {
                                                            // These child checks use their own variable i
                                                            // instead of resId, and each failure returns
                                                            // straight away with its own message. If they fell
                                                            // through to the shared reporting code, resId would
                                                            // still hold R.id.card_premium, and the message
                                                            // would name the include instead of the missing
                                                            // child.
                                                            int i = com.soccer.football.livescores.news.R.id.action_details;
                                                            Button actionDetails = (Button) ViewFinder.findChildViewById(i, cardPremium);
                                                            if (actionDetails == null) {
                                                                // getResourceName gives a name of the form
                                                                // package:type/entry, for example one ending in
                                                                // id/action_details, so the message points at the
                                                                // child that is missing. It throws
                                                                // Resources.NotFoundException if these resources do
                                                                // not know the id.
                                                                String resourceName = cardPremium.getResources().getResourceName(i);
                                                                // Once fail has been called, the branch still
                                                                // returns the null binding. The same three steps,
                                                                // name lookup, fail and return, repeat for bg,
                                                                // end_image, tv1 and tv2.
                                                                ErrorHelper.fail("Missing required view with ID: ".concat(resourceName));
                                                                return binding;
                                                            }

                                                            i = com.soccer.football.livescores.news.R.id.bg;
                                                            ConstraintLayout bg = (ConstraintLayout) ViewFinder.findChildViewById(i, cardPremium);
                                                            if (bg == null) {
                                                                String resourceName = cardPremium.getResources().getResourceName(i);
                                                                ErrorHelper.fail("Missing required view with ID: ".concat(resourceName));
                                                                return binding;
                                                            }

                                                            // bg must be a ConstraintLayout, end_image an
                                                            // ImageView, and tv1 and tv2 TextViews. Each is
                                                            // checked under its own id inside card_premium, in
                                                            // the order action_details, bg, end_image, tv1, tv2.
                                                            i = com.soccer.football.livescores.news.R.id.end_image;
                                                            ImageView endImage = (ImageView) ViewFinder.findChildViewById(i, cardPremium);
                                                            if (endImage == null) {
                                                                String resourceName = cardPremium.getResources().getResourceName(i);
                                                                ErrorHelper.fail("Missing required view with ID: ".concat(resourceName));
                                                                return binding;
                                                            }

                                                            i = com.soccer.football.livescores.news.R.id.tv1;
                                                            TextView tv1 = (TextView) ViewFinder.findChildViewById(i, cardPremium);
                                                            if (tv1 == null) {
                                                                String resourceName = cardPremium.getResources().getResourceName(i);
                                                                ErrorHelper.fail("Missing required view with ID: ".concat(resourceName));
                                                                return binding;
                                                            }

                                                            // tv2 is the last child checked. Once it passes, all
                                                            // five children of card_premium have been found, and
                                                            // the include can be bound from its root below.
                                                            i = com.soccer.football.livescores.news.R.id.tv2;
                                                            TextView tv2 = (TextView) ViewFinder.findChildViewById(i, cardPremium);
                                                            if (tv2 == null) {
                                                                String resourceName = cardPremium.getResources().getResourceName(i);
                                                                ErrorHelper.fail("Missing required view with ID: ".concat(resourceName));
                                                                return binding;
                                                            }

                                                            // The card_premium include is the premium_banner
                                                            // layout; its binding is made from its root.
                                                            PremiumBannerBinding cardPremiumBinding = PremiumBannerBinding.bind(cardPremium);

                                                            // From here on the search goes back to rootView and
                                                            // resId. Later failures are again reported by the
                                                            // shared code after the nest, not inside it.
                                                            resId = com.soccer.football.livescores.news.R.id.chart;
                                                            LinearLayout chart = (LinearLayout) ViewFinder.findChildViewById(resId, rootView);
                                                            if (chart != null) {

                                                                // The five cl*_info containers are required in the
                                                                // order cl1 to cl5, each as a ConstraintLayout. If
                                                                // both cl2_info and cl4_info are missing, only
                                                                // cl2_info is reported, because the search stops at
                                                                // the first gap.
                                                                resId = com.soccer.football.livescores.news.R.id.cl1_info;
                                                                ConstraintLayout cl1Info = (ConstraintLayout) ViewFinder.findChildViewById(resId, rootView);
                                                                if (cl1Info != null) {

                                                                    resId = com.soccer.football.livescores.news.R.id.cl2_info;
                                                                    ConstraintLayout cl2Info = (ConstraintLayout) ViewFinder.findChildViewById(resId, rootView);
                                                                    if (cl2Info != null) {

                                                                        resId = com.soccer.football.livescores.news.R.id.cl3_info;
                                                                        ConstraintLayout cl3Info = (ConstraintLayout) ViewFinder.findChildViewById(resId, rootView);
                                                                        if (cl3Info != null) {

                                                                            resId = com.soccer.football.livescores.news.R.id.cl4_info;
                                                                            ConstraintLayout cl4Info = (ConstraintLayout) ViewFinder.findChildViewById(resId, rootView);
                                                                            if (cl4Info != null) {

                                                                                resId = com.soccer.football.livescores.news.R.id.cl5_info;
                                                                                ConstraintLayout cl5Info = (ConstraintLayout) ViewFinder.findChildViewById(resId, rootView);
                                                                                // cl5_info is the last of the containers. A missing
                                                                                // cl5_info is reported only when cl1_info through
                                                                                // cl4_info were all found.
                                                                                if (cl5Info != null) {

                                                                                    // draw_btn, home_team_btn and visitor_team_btn are
                                                                                    // each checked as TextView, but they are far apart
                                                                                    // in the order. draw_btn comes here, home_team_btn
                                                                                    // comes after the groups, and visitor_team_btn is
                                                                                    // the very last lookup.
                                                                                    resId = com.soccer.football.livescores.news.R.id.draw_btn;
                                                                                    TextView drawBtn = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                    if (drawBtn != null) {

                                                                                        // The four expand_view_ ids must be instances of the
                                                                                        // net.cachapa ExpandableLayout. They are checked in
                                                                                        // the same order as the arrows: head_to_head, poll,
                                                                                        // stats, timeline.
                                                                                        resId = com.soccer.football.livescores.news.R.id.expand_view_head_to_head;
                                                                                        ExpandableLayout expandViewHeadToHead = (ExpandableLayout) ViewFinder.findChildViewById(resId, rootView);
                                                                                        if (expandViewHeadToHead != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.expand_view_poll;
                                                                                            ExpandableLayout expandViewPoll = (ExpandableLayout) ViewFinder.findChildViewById(resId, rootView);
                                                                                            // From this lookup on, the nested blocks keep one
                                                                                            // indentation, but each check is still nested inside
                                                                                            // the one before it. The matching closing braces
                                                                                            // after the final return show the real depth.
                                                                                            if (expandViewPoll != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.expand_view_stats;
                                                                                            ExpandableLayout expandViewStats = (ExpandableLayout) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (expandViewStats != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.expand_view_timeline;
                                                                                            ExpandableLayout expandViewTimeline = (ExpandableLayout) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (expandViewTimeline != null) {

                                                                                            // group_chart, group_do_vote and group_premium are
                                                                                            // ConstraintLayout Group helpers. Group is itself a
                                                                                            // View subclass, which is why the same View-based
                                                                                            // lookup can find and cast it.
                                                                                            resId = com.soccer.football.livescores.news.R.id.group_chart;
                                                                                            Group groupChart = (Group) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (groupChart != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.group_do_vote;
                                                                                            Group groupDoVote = (Group) ViewFinder.findChildViewById(resId, rootView);
                                                                                            // Only the presence of group_do_vote is tested. The
                                                                                            // Group's visibility and the ids it references are
                                                                                            // not examined here.
                                                                                            if (groupDoVote != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.group_premium;
                                                                                            Group groupPremium = (Group) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (groupPremium != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.home_team_btn;
                                                                                            TextView homeTeamBtn = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (homeTeamBtn != null) {

                                                                                            // The numbered imageView ids are checked in the text
                                                                                            // order of their names, so imageView10 and
                                                                                            // imageView101 come before imageView3. The numbered
                                                                                            // textView ids further down follow the same rule.
                                                                                            // Where a new id is placed in this chain decides its
                                                                                            // priority in error reports.
                                                                                            resId = com.soccer.football.livescores.news.R.id.imageView10;
                                                                                            ImageView imageView10 = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (imageView10 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.imageView101;
                                                                                            ImageView imageView101 = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (imageView101 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.imageView3;
                                                                                            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (imageView3 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.imageView5;
                                                                                            ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (imageView5 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.imageView6;
                                                                                            ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (imageView6 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.imageView7;
                                                                                            ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (imageView7 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.imageView8;
                                                                                            ImageView imageView8 = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (imageView8 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.imageView9;
                                                                                            ImageView imageView9 = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (imageView9 != null) {

                                                                                            // The two team logo images come straight after the
                                                                                            // numbered images. Both are required ImageViews,
                                                                                            // checked local first and then visitor.
                                                                                            resId = com.soccer.football.livescores.news.R.id.ivLocalTeamLogo;
                                                                                            ImageView ivLocalTeamLogo = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (ivLocalTeamLogo != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.ivVistorTeamLogo;
                                                                                            ImageView ivVistorTeamLogo = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (ivVistorTeamLogo != null) {

                                                                                            // loading_ad must be a ShimmerFrameLayout.
                                                                                            // The lookup is cast to the local variable's type, so a
                                                                                            // view of another type in the layout surfaces as a
                                                                                            // cast failure, not as a null.
                                                                                            resId = com.soccer.football.livescores.news.R.id.loading_ad;
                                                                                            ShimmerFrameLayout loadingAd = (ShimmerFrameLayout) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (loadingAd != null) {

                                                                                            // lock_img is the last ImageView in the chain. The
                                                                                            // remaining lookups cover a RecyclerView, a
                                                                                            // NestedScrollView, TextViews and plain Views.
                                                                                            resId = com.soccer.football.livescores.news.R.id.lock_img;
                                                                                            ImageView lockImg = (ImageView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (lockImg != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.recyclerviewTimeline;
                                                                                            // recyclerviewTimeline must be a RecyclerView. This
                                                                                            // branch only checks that it exists; it attaches no
                                                                                            // adapter or layout manager.
                                                                                            RecyclerView recyclerviewTimeline = (RecyclerView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (recyclerviewTimeline != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.scrollView;
                                                                                            // scrollView is cast to the androidx.core
                                                                                            // NestedScrollView. A platform ScrollView under this
                                                                                            // id is a different class and would not pass the
                                                                                            // cast.
                                                                                            NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (scrollView != null) {

                                                                                            // The textView run goes 10, 11, 15, 151, 21, 26, 27,
                                                                                            // 5, 51, 6, 8, which is text order, so textView151
                                                                                            // is checked before textView21.
                                                                                            resId = com.soccer.football.livescores.news.R.id.textView10;
                                                                                            TextView textView10 = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (textView10 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.textView11;
                                                                                            TextView textView11 = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (textView11 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.textView15;
                                                                                            TextView textView15 = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (textView15 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.textView151;
                                                                                            TextView textView151 = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (textView151 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.textView21;
                                                                                            TextView textView21 = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (textView21 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.textView26;
                                                                                            TextView textView26 = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (textView26 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.textView27;
                                                                                            TextView textView27 = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (textView27 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.textView5;
                                                                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (textView5 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.textView51;
                                                                                            TextView textView51 = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (textView51 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.textView6;
                                                                                            TextView textView6 = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (textView6 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.textView8;
                                                                                            TextView textView8 = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (textView8 != null) {

                                                                                            // tv_draw and tv_draw_head_to_head begin a run of
                                                                                            // TextView ids. None of these views gets any text
                                                                                            // set in this branch; they are only required to
                                                                                            // exist.
                                                                                            resId = com.soccer.football.livescores.news.R.id.tv_draw;
                                                                                            TextView tvDraw = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (tvDraw != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.tv_draw_head_to_head;
                                                                                            TextView tvDrawHeadToHead = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (tvDrawHeadToHead != null) {

                                                                                            // tv_draw_precent, tv_home_precent and, further
                                                                                            // down, tv_visitor_precent are three separate
                                                                                            // lookups. Each needs its own id in the layout, and
                                                                                            // the visitor one is checked well after the other
                                                                                            // two.
                                                                                            resId = com.soccer.football.livescores.news.R.id.tv_draw_precent;
                                                                                            TextView tvDrawPrecent = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (tvDrawPrecent != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.tv_home_precent;
                                                                                            TextView tvHomePrecent = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (tvHomePrecent != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.tvLeagueName;
                                                                                            TextView twLeagueName = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (twLeagueName != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.tvLocalTeamName;
                                                                                            TextView tvLocalTeamName = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (tvLocalTeamName != null) {

                                                                                            // The time and date field and the two
                                                                                            // player-of-the-match fields continue the TextView
                                                                                            // run. A missing one is reported under its own id,
                                                                                            // because resId is assigned just before each lookup.
                                                                                            resId = com.soccer.football.livescores.news.R.id.tvMatchTimeAndDate;
                                                                                            TextView tvMatchTimeAndDate = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (tvMatchTimeAndDate != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.tvPlayerOfMatchClubName;
                                                                                            TextView tvPlayerOfMatchClubName = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (tvPlayerOfMatchClubName != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.tvPlayerOfMatchName;
                                                                                            TextView tvPlayerOfMatchName = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (tvPlayerOfMatchName != null) {

                                                                                            // tv_team_1 and tv_team_2 are required separately
                                                                                            // from the local and visitor team name views checked
                                                                                            // around them. All four must be present.
                                                                                            resId = com.soccer.football.livescores.news.R.id.tv_team_1;
                                                                                            TextView tvTeam1 = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (tvTeam1 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.tv_team_2;
                                                                                            TextView tvTeam2 = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (tvTeam2 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.tvVenue;
                                                                                            TextView tvVenue = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (tvVenue != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.tv_visitor_precent;
                                                                                            TextView tvVisitorPrecent = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (tvVisitorPrecent != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.tvVistorTeamName;
                                                                                            TextView tvVistorTeamName = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (tvVistorTeamName != null) {

                                                                                            // The two head-to-head win counters are the last
                                                                                            // TextView ids before the plain View ids begin. Home
                                                                                            // is checked before visitor, as with the logos.
                                                                                            resId = com.soccer.football.livescores.news.R.id.tv_wins_home_head_to_head;
                                                                                            TextView tvWinsHomeHeadToHead = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (tvWinsHomeHeadToHead != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.tv_wins_visitor_head_to_head;
                                                                                            TextView tvWinsVisitorHeadToHead = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (tvWinsVisitorHeadToHead != null) {

                                                                                            // From view to view_visitor the ids are taken as
                                                                                            // plain View, so the cast cannot fail. For these
                                                                                            // views only the null check matters.
                                                                                            resId = com.soccer.football.livescores.news.R.id.view;
                                                                                            View view = (View) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (view != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.view1;
                                                                                            View view1 = (View) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (view1 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.view1_cl4;
                                                                                            View view1Cl4 = (View) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (view1Cl4 != null) {

                                                                                            // view4, view5 and view6 follow view1_cl4. A missing
                                                                                            // view5 is reported only when view, view1, view1_cl4
                                                                                            // and view4 were all found.
                                                                                            resId = com.soccer.football.livescores.news.R.id.view4;
                                                                                            View view4 = (View) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (view4 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.view5;
                                                                                            View view5 = (View) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (view5 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.view6;
                                                                                            View view6 = (View) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (view6 != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.view_cl3;
                                                                                            View viewCl3 = (View) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (viewCl3 != null) {

                                                                                            // view_do_vote is checked as a plain View, while
                                                                                            // group_do_vote above is checked as a Group. Both
                                                                                            // are required.
                                                                                            resId = com.soccer.football.livescores.news.R.id.view_do_vote;
                                                                                            View viewDoVote = (View) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (viewDoVote != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.view_draw;
                                                                                            View viewDraw = (View) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (viewDraw != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.view_head_to_head;
                                                                                            View viewHeadToHead = (View) ViewFinder.findChildViewById(resId, rootView);
                                                                                            // view_home and view_visitor are the last plain View
                                                                                            // checks before visitor_team_btn. Adding a required
                                                                                            // id means adding one more nested check, with its
                                                                                            // own resId assignment, and one more closing brace.
                                                                                            if (viewHeadToHead != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.view_home;
                                                                                            View viewHome = (View) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (viewHome != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.view_visitor;
                                                                                            View viewVisitor = (View) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (viewVisitor != null) {

                                                                                            resId = com.soccer.football.livescores.news.R.id.visitor_team_btn;
                                                                                            // visitor_team_btn is the final required view.
                                                                                            // Reaching the inside of this check means every
                                                                                            // lookup above returned a non-null view.
                                                                                            TextView visitorTeamBtn = (TextView) ViewFinder.findChildViewById(resId, rootView);
                                                                                            if (visitorTeamBtn != null) {

                                                                                                // Every view above exists; the binding is made from the
                                                                                                // root of fragment_info.
                                                                                                return FragmentInfoBinding.bind(rootView);
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup in the main chain returned null, and resId then
                // holds that view's id. For example, if every check through tvVenue passes but
                // tv_visitor_precent is null, resId is R.id.tv_visitor_precent and the message
                // ends with id/tv_visitor_precent.
                String resourceName = rootView.getResources().getResourceName(resId);
                // ErrorHelper.fail receives the same message text as the card_premium failures.
                // The two kinds of failure can be told apart only by the id name at the end of the
                // message.
                ErrorHelper.fail("Missing required view with ID: ".concat(resourceName));
                // Whatever ErrorHelper.fail does, this path's value is the unassigned binding,
                // which is null.
                return binding;
            }
            // Cases 2, 3 and 4 have the same shape and differ only in the integer given to
            // InfoLoadCoroutine, which is actionType minus 2. So 2 gives 0, 3 gives 1 and 4 gives
            // 2. Editing one case without the others breaks that mapping.
            case 2: {
                CoroutineContext dispatcher = AppDispatchers.defaultDispatcher;
                // The scope comes from ScopeFactory.create over IoDispatcher.instance, and a new
                // InfoLoadCoroutine is built for each call with the fragment and mode 0. invoke
                // reads nothing back from CoroutineLauncher.launch and returns Unit straight after
                // the call.
                CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new InfoLoadCoroutine(fragment, 0), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineContext dispatcher = AppDispatchers.defaultDispatcher;
                // Same launch as case 2, but InfoLoadCoroutine receives mode 1.
                CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new InfoLoadCoroutine(fragment, 1), 3);
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineContext dispatcher = AppDispatchers.defaultDispatcher;
                // Same launch as case 2, but InfoLoadCoroutine receives mode 2.
                CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new InfoLoadCoroutine(fragment, 2), 3);
                return Unit.INSTANCE;
            }
            // Runs the same steps as case 0 and the default branch: PremiumActivity opens only
            // from a FixtureDetailsActivity host.
            case 5: {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null && activity instanceof FixtureDetailsActivity) {
                    fragment.startActivity(new Intent(activity, PremiumActivity.class));
                }
                return Unit.INSTANCE;
            }
            // In the reward flow, the RewardListener created here receives the outcome on every
            // path. It is called directly with TRUE for premium users, or passed to the Google
            // load callback, the full-screen callback, the show task or the Yandex load listener.
            case 6: {
                FragmentActivity activity = fragment.getActivity();
                // Without an activity, nothing is loaded, shown or granted, and the listener is
                // never created or called; the caller only gets Unit.
                if (activity != null) {
                    RewardListener listener = new RewardListener(fragment, 0);
                    // BillingHelper.isPremium is read at call time. When it is true, the listener
                    // is called with TRUE on the calling thread before invoke returns, with no ad,
                    // no loading dialog and no change to isAdShowing.
                    if (BillingHelper.isPremium) {
                        listener.invoke(Boolean.TRUE);
                    } else {
                        Lazy<List<String>> alarmConfig = TimeZoneUtils.INSTANCE.getZoneParts();
                        // The choice of ad network happens on each invoke. The Google Mobile Ads
                        // branch runs only when containsZoneRegion() is false; otherwise the
                        // Yandex loader is used.
                        if (!TimeZoneUtils.containsZoneRegion()) {
                            // No Google ad is cached yet. The steps are: log, mark an ad as
                            // showing, prepare the loading dialog, send the analytics event, and
                            // then request an ad. The reward is not granted here; that is left to
                            // RewardedAdLoader2 once the load finishes.
                            if (RewardedAdHolder.rewardedAd == null) {
                                // The log line includes the ad unit string read from resources,
                                // which is the same value passed to RewardedAd.load below.
                                Log.i("RewardedTag", "loadAndShowRewardedAd: Loading Rewarded Ad " + activity.getString(com.soccer.football.livescores.news.R.string.rewarded_ad));
                                // isAdShowing is set to true before the request is made, so it is
                                // already true while the load is in progress. Nothing in this
                                // class sets it back to false.
                                ViewFinder.isAdShowing = true;
                                // LoadingDialogHolder.prepare gets the activity on both the Google
                                // load path and the Yandex path, but not on the path that reuses a
                                // cached ad.
                                LoadingDialogHolder.prepare(activity);
                                CoroutineContext dispatcher = AppDispatchers.defaultDispatcher;
                                // The "rewarded" analytics event is launched on the
                                // DispatcherHolder.dispatcher scope. It is independent of the ad request, so
                                // it is sent whether or not the ad loads.
                                CoroutineLauncher.launch(ScopeFactory.create(DispatcherHolder.dispatcher), null, new AnalyticsEventLogger(activity, "rewarded", null, 1), 3);
                                // RewardedAd.load from Google Mobile Ads returns at once and
                                // reports the outcome later to RewardedAdLoader2, which holds the
                                // listener and the activity. A new default AdRequest is built for
                                // each call.
                                RewardedAd.load(activity, activity.getString(com.soccer.football.livescores.news.R.string.rewarded_ad), new AdRequest.Builder().build(), new RewardedAdLoader2(listener, activity));
                            } else {
                                // A Google ad held in RewardedAdHolder.rewardedAd from an earlier
                                // load is reused, so no new request is made on this path.
                                Log.i("RewardedTag", "showRewardedAd: Rewarded Ad already loaded, showing ad");
                                // isPremium is read again here. If it is true by now, the listener
                                // gets TRUE directly and the stored ad is left unused.
                                if (BillingHelper.isPremium) {
                                    listener.invoke(Boolean.TRUE);
                                } else {
                                    // The static field is copied into a local and null-checked
                                    // before use, so setting the callback never dereferences null.
                                    // If the field is null, the callback step is skipped, but the
                                    // show task is still launched.
                                    RewardedAd rewardedAd = RewardedAdHolder.rewardedAd;
                                    if (rewardedAd != null) {
                                        // setFullScreenContentCallback from Google Mobile Ads
                                        // sends the ad's full-screen events to
                                        // RewardedFullScreenCallback, which is built with the same
                                        // listener. The callback is set before the show task is
                                        // launched.
                                        rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(listener, 0));
                                    }
                                    // As on the load path, isAdShowing is set to true before the
                                    // ad work starts.
                                    ViewFinder.isAdShowing = true;
                                    CoroutineContext dispatcher = AppDispatchers.defaultDispatcher;
                                    // Showing the ad is handed to SuspendTaskLambda, launched on a
                                    // scope over IoDispatcher.instance with the activity and the
                                    // same listener. invoke reads no result from the launch.
                                    CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new SuspendTaskLambda(activity, listener, null, 22), 3);
                                }
                            }
                        } else {
                            // On the Yandex path, a new RewardedAdLoader bound to the activity is
                            // built on each invoke. It replaces any loader that an earlier call
                            // left in RewardedAdHolder.yandexLoader.
                            RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(activity);
                            // The load listener is attached before loadAd is called, so this
                            // request's outcome reaches YandexAdLoadListener, which holds the
                            // activity and the reward listener.
                            rewardedAdLoader.setAdLoadListener(new YandexAdLoadListener(activity, listener));
                            // Storing the loader in the static holder keeps it referenced after
                            // invoke returns, while the load is still pending.
                            RewardedAdHolder.yandexLoader = rewardedAdLoader;
                            LoadingDialogHolder.prepare(activity);
                            // The loader is read back from the holder instead of the local and
                            // then null-checked. Right after the assignment above it is the same
                            // loader.
                            RewardedAdLoader holderLoader = RewardedAdHolder.yandexLoader;
                            if (holderLoader != null) {
                                // The Yandex ad unit id comes from a string resource.
                                // Objects.requireNonNull throws NullPointerException if getString
                                // yields null, before any request configuration is built.
                                holderLoader.loadAd(new AdRequestConfiguration.Builder(Objects.requireNonNull(activity.getString(com.soccer.football.livescores.news.R.string.yandex_rewarded_ad))).build());
                            }
                        }
                    }
                }
                // Every path through case 6 returns Unit at once. On the premium paths the reward
                // has already been granted by this point; on the ad paths it comes later through
                // the listener.
                return Unit.INSTANCE;
            }
            // Any actionType not matched above, such as 7 or -1, lands here and behaves exactly
            // like 0 and 5.
            default: {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null && activity instanceof FixtureDetailsActivity) {
                    fragment.startActivity(new Intent(activity, PremiumActivity.class));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
