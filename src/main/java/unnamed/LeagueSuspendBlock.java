/*
 * One suspend-block class serves nine unrelated UI, billing and widget tasks, and caseId chooses
 * which one runs. A block holds a receiver and two arguments. create copies it for a new
 * continuation, invoke calls create and then invokeSuspend with Unit, and invokeSuspend casts the
 * stored objects back to the types its case needs and does the work. Each branch first calls
 * ResultUtils.throwOnFailure on its incoming result and then runs straight through without
 * suspending. Every branch returns Unit except case 6, which returns what its second launch
 * returns.
 */
package unnamed;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.fragment.app.FragmentActivity;

import com.example.footballlovers2.activities.LeagueDetailActivity;
import com.example.footballlovers2.models.HomeChildFx;
import com.example.footballlovers2.models.HomeHeaderFx;
import com.example.footballlovers2.models.TeamFixture;
import com.example.footballlovers2.models.search.Search;
import com.example.footballlovers2.ui.search.SearchFragment;
import com.example.footballlovers2.widgets.LiveWidget;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;

public final class LeagueSuspendBlock extends ArityLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create and invokeSuspend; any value outside 0 to 7 takes the default
     * branch, which create rebuilds with caseId 8.
     */
    public final int caseId;
    public final Object arg1;
    public final Object arg2;
    /**
     * Not final because case 6 fills it after construction with the coroutine scope handed to
     * create, while the other cases set it in the constructor.
     */
    public Object receiver;

    public LeagueSuspendBlock(Object receiver, Object first, Object second, Continuation continuation, int caseId) {
        // The 2 passed up is the number of arguments invoke takes, matching Function2.
        super(2, continuation);
        this.caseId = caseId;
        this.receiver = receiver;
        this.arg1 = first;
        this.arg2 = second;
    }

    /**
     * Used only for case 6: the fragment and query go into arg1 and arg2, and receiver stays null
     * until create stores the scope.
     */
    public LeagueSuspendBlock(SearchFragment fragment, CharSequence query, Continuation continuation) {
        super(2, continuation);
        this.caseId = 6;
        this.arg1 = fragment;
        this.arg2 = query;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each case casts the stored objects to its expected types before copying, so a block
        // whose caseId does not match its arguments fails here with ClassCastException instead of
        // later.
        switch (this.caseId) {
            case 0:
                return new LeagueSuspendBlock((LeagueRepository) this.receiver, (AlarmItem) this.arg1, (LeagueItemHolder) this.arg2, continuation, 0);
            case 1:
                return new LeagueSuspendBlock((BillingManager) this.receiver, (CompletableDeferred) this.arg1, (CompletableDeferred) this.arg2, continuation, 1);
            case 2:
                return new LeagueSuspendBlock((FixturesExpandableAdapter) this.receiver, (HomeChildFx) this.arg1, (MatchAlarmCallback) this.arg2, continuation, 2);
            case 3:
                return new LeagueSuspendBlock((HomeIssueViewModel) this.receiver, (ArrayList) this.arg1, (ArrayList) this.arg2, continuation, 3);
            case 4:
                return new LeagueSuspendBlock((FixtureExpandableAdapter) this.receiver, (HomeChildFx) this.arg1, (ChildViewHolder) this.arg2, continuation, 4);
            case 5:
                return new LeagueSuspendBlock((Intent) this.receiver, (LiveWidget) this.arg1, (Context) this.arg2, continuation, 5);
            case 6:
                // value is the scope that invoke passes in, and storing it as receiver is what
                // lets case 6 launch its child coroutines in that scope.
                LeagueSuspendBlock leagueSuspendBlock = new LeagueSuspendBlock((SearchFragment) this.arg1, (CharSequence) this.arg2, continuation);
                leagueSuspendBlock.receiver = value;
                return leagueSuspendBlock;
            case 7:
                return new LeagueSuspendBlock((SecondTabFragment) this.receiver, (FragmentActivity) this.arg1, (Search) this.arg2, continuation, 7);
            default:
                return new LeagueSuspendBlock((FixturesExpandableAdapter) this.receiver, (TeamFixture) this.arg1, (TeamFixtureAlarmCallback) this.arg2, continuation, 8);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every branch does the same thing: it builds a fresh block for the scope and runs it with
        // Unit. scope must be a CoroutineScope or the cast fails.
        switch (this.caseId) {
            case 0:
                return ((LeagueSuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((LeagueSuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((LeagueSuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((LeagueSuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((LeagueSuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((LeagueSuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((LeagueSuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((LeagueSuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LeagueSuspendBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseId) {
            case 0:
                LeagueItemHolder holder = (LeagueItemHolder) this.arg2;
                AlarmItem alarmItem = (AlarmItem) this.arg1;
                LeagueRepository leagueRepository = (LeagueRepository) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure sits outside the try below, so a failed incoming result still
                // propagates even though the steps after it swallow their own exceptions.
                ResultUtils.throwOnFailure(result);
                try {
                    // children is looked up by the key Following; when that entry is absent the
                    // item is not added, but the icon and fragment steps below still run.
                    List list = (List) leagueRepository.children.get("Following");
                    if (list != null) {
                        list.add(alarmItem);
                    }
                    ImageView imageView = holder.favoriteIcon;
                    if (imageView != null) {
                        imageView.setSelected(true);
                    }
                    // The icon is read again here, and when it is null the following fragment is
                    // not told about the click.
                    ImageView imageView2 = holder.favoriteIcon;
                    if (imageView2 != null) {
                        LeagueFollowingFragment leagueFollowingFragment = leagueRepository.followingFragment;
                        if (leagueFollowingFragment != null) {
                            leagueFollowingFragment.onTeamClicked(alarmItem, FollowAction.FOLLOW, imageView2);
                        }
                    }
                    // The adapter refresh runs last, after the list and icon changes, so the
                    // redraw shows both; any exception in these steps is caught and dropped, and
                    // the block still returns Unit.
                    leagueRepository.notifyDataSetChanged();
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            case 1:
                CompletableDeferred inAppSignal = (CompletableDeferred) this.arg2;
                CompletableDeferred subscriptionSignal = (CompletableDeferred) this.arg1;
                CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                ((BillingManager) this.receiver).billingClientWrapper.fetchProducts(subscriptionSignal, inAppSignal);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                Lazy<List<String>> alarmConfig3 = TimeZoneUtils.INSTANCE.getZoneParts();
                FixturesExpandableAdapter fixturesExpandableAdapter = (FixturesExpandableAdapter) this.receiver;
                // The handler takes the other version's (state, minutes, tags) result; this version's
                // dialog gives (id, enabled, alarmOn), so its Done would fail the handler's casts.
                Dialog createAlarmDialog = TimeZoneUtils.INSTANCE.createAlarmDialog(fixturesExpandableAdapter.context, 0, (Function3) new AlarmResultHandler(fixturesExpandableAdapter, (HomeChildFx) this.arg1, (MatchAlarmCallback) this.arg2, 0));
                // createAlarmDialog may return null, in which case nothing is shown and the block
                // still returns Unit.
                if (createAlarmDialog != null) {
                    createAlarmDialog.show();
                }
                return Unit.INSTANCE;
            case 3:
                ResultUtils.throwOnFailure(result);
                // The "Following" section of the home list: HomeIssueViewModel.showFavoriteMatches.
                ((HomeIssueViewModel) this.receiver).showFavoriteMatches((List) this.arg1, (List) this.arg2);
                return Unit.INSTANCE;
            case 4:
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                Lazy<List<String>> alarmConfig4 = TimeZoneUtils.INSTANCE.getZoneParts();
                FixtureExpandableAdapter fixtureExpandableAdapter = (FixtureExpandableAdapter) this.receiver;
                // Follows the same flow as case 2, but for FixtureExpandableAdapter and a
                // ChildViewHolder, with handler variant 1 instead of 0.
                Dialog createAlarmDialog2 = TimeZoneUtils.INSTANCE.createAlarmDialog(fixtureExpandableAdapter.context, 0, (Function3) new AlarmResultHandler(fixtureExpandableAdapter, (HomeChildFx) this.arg1, (ChildViewHolder) this.arg2, 1));
                if (createAlarmDialog2 != null) {
                    createAlarmDialog2.show();
                }
                return Unit.INSTANCE;
            case 5:
                CoroutineSingletons suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // A missing appWidgetId extra yields 0, and the update below then targets widget
                // id 0.
                int intExtra = ((Intent) this.receiver).getIntExtra("appWidgetId", 0);
                LiveWidget liveWidget = (LiveWidget) this.arg1;
                // The widget id is logged under the widget's own tag before any update happens.
                Log.i(liveWidget.logTag, "onReceive: " + intExtra);
                Context context = (Context) this.arg2;
                // A fresh RemoteViews built from the live_widget layout carries only the time text
                // when pushed, and it replaces the widget's whole view for that id.
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), com.soccer.football.livescores.news.R.layout.live_widget);
                ArrayList items = WidgetViewsFactory.Companion.getLiveMatches();
                remoteViews.setTextViewText(com.soccer.football.livescores.news.R.id.live_widget_time, WidgetTimeKt.currentTimeText());
                // This push comes before refreshLiveWidget, so the new time text is already
                // applied even if the refresh that follows fails.
                AppWidgetManager.getInstance(context).updateAppWidget(intExtra, remoteViews);
                Lazy<List<String>> alarmConfig5 = TimeZoneUtils.INSTANCE.getZoneParts();
                TimeZoneUtils.INSTANCE.refreshLiveWidget(context);
                return Unit.INSTANCE;
            case 6:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                CoroutineSingletons suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                SearchFragment searchFragment = (SearchFragment) this.arg1;
                CharSequence charSequence = (CharSequence) this.arg2;
                // Two SearchQueryBlock children, variants 0 and 1, are started for the same
                // fragment and query; neither launch result is awaited here, and only the second
                // one is returned.
                CoroutineLauncher.launch(coroutineScope2, null, new SearchQueryBlock(searchFragment, charSequence, null, 0), 3);
                return CoroutineLauncher.launch(coroutineScope2, null, new SearchQueryBlock(searchFragment, charSequence, null, 1), 3);
            case 7:
                Search search = (Search) this.arg2;
                CoroutineSingletons suspended7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                SecondTabFragment secondTabFragment = (SecondTabFragment) this.receiver;
                // A visibility of 0 is View.VISIBLE, so an open panel is closed before the detail
                // screen starts.
                if (secondTabFragment.getBinding().panel.getVisibility() == 0) {
                    secondTabFragment.closePanel();
                }
                // The extras come straight from the search result, so search must be non-null or
                // its getters throw.
                Intent intent = new Intent((FragmentActivity) this.arg1, (Class<?>) LeagueDetailActivity.class);
                intent.putExtra("leagueId", search.getId());
                intent.putExtra("leagueName", search.getName());
                intent.putExtra("leagueLogo", search.getLogo());
                intent.putExtra("leagueCountryName", search.getCountryId());
                intent.putExtra("seasonId", search.getSeasonId());
                secondTabFragment.startActivity(intent);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons suspended8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                Lazy<List<String>> alarmConfig6 = TimeZoneUtils.INSTANCE.getZoneParts();
                FixturesExpandableAdapter fixturesExpandableAdapter2 = (FixturesExpandableAdapter) this.receiver;
                // The default branch works like case 2, but for a TeamFixture and its callback,
                // with handler variant 2.
                Dialog createAlarmDialog3 = TimeZoneUtils.INSTANCE.createAlarmDialog(fixturesExpandableAdapter2.context, 0, (Function3) new AlarmResultHandler(fixturesExpandableAdapter2, (TeamFixture) this.arg1, (TeamFixtureAlarmCallback) this.arg2, 2));
                if (createAlarmDialog3 != null) {
                    createAlarmDialog3.show();
                }
                return Unit.INSTANCE;
        }
    }
}
