/*
 * Callbacks that a LeagueFixturesFragment passes boolean signals to, with the variant choosing the
 * action. Variant 0 works out a start and end date as yyyy-MM-dd strings and launches a fixtures
 * load for the fragment's league on the view model's scope. Any other variant builds and fills the
 * fixtures expandable list when the fragment sits in one of two detail activities. Both variants
 * do nothing on false and return Unit.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import com.example.footballlovers2.activities.FifaWorldCupDetailActivity;
import com.example.footballlovers2.activities.LeagueDetailActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class FixtureDetailCallback implements Function1 {
    public final int variant;
    public final LeagueFixturesFragment fragment;

    public FixtureDetailCallback(LeagueFixturesFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Calendar calendar;
        switch (this.variant) {
            case 0:
                String format;
                if (((Boolean) obj).booleanValue()) {
                    int defaultId = FifaWorldCupDetailActivity.DEFAULT_ID;
                    String startTime;
                    String endTime;
                    // League 28 gets a window clamped to a fixed cutoff date, and every other
                    // league gets the window from now to one month ahead.
                    if (fragment.getLeagueData().leagueId == 28) {
                        SimpleDateFormat simpleDateFormat = DateFormats.FORMAT;
                        calendar = Calendar.getInstance(Locale.getDefault());
                        calendar.getClass();
                        Calendar calendar2 = Calendar.getInstance(Locale.getDefault());
                        DateFormat dateFormat = DateFormats.FORMAT;
                        Date parse;
                        try {
                            // A failed parse is rethrown unchanged through sneakyThrow, and a null
                            // result would leave calendar2 at the current time.
                            parse = dateFormat.parse("2026-07-22");
                        } catch (ParseException e) {
                            throw sneakyThrow(e);
                        }
                        if (parse != null) {
                            calendar2.setTime(parse);
                            // Fields 11 to 14 are hour of day, minute, second and millisecond, so
                            // the cutoff is set to midnight at its start.
                            calendar2.set(11, 0);
                            calendar2.set(12, 0);
                            calendar2.set(13, 0);
                            calendar2.set(14, 0);
                        }
                        calendar2.getClass();
                        Calendar calendar3 = (Calendar) calendar.clone();
                        calendar3.getClass();
                        // The end is one month from now, but never later than the cutoff.
                        calendar3.add(2, 1);
                        if (calendar3.after(calendar2)) {
                            Object clone = calendar2.clone();
                            clone.getClass();
                            calendar3 = (Calendar) clone;
                        }
                        Object clone2 = calendar.clone();
                        clone2.getClass();
                        Calendar calendar4 = (Calendar) clone2;
                        // The start is today at midnight. Once today is past the cutoff, the start
                        // becomes the cutoff moved back one month.
                        calendar4.set(11, 0);
                        calendar4.set(12, 0);
                        calendar4.set(13, 0);
                        calendar4.set(14, 0);
                        if (calendar4.after(calendar2)) {
                            Object clone3 = calendar2.clone();
                            clone3.getClass();
                            calendar4 = (Calendar) clone3;
                            calendar4.add(2, -1);
                        }
                        // If the start is not before the end, the start is set to 30 days before
                        // the end, so the range is never empty or reversed. For example, on the
                        // cutoff day itself both dates are the cutoff at midnight, and the start
                        // moves 30 days back.
                        if (!calendar4.before(calendar3)) {
                            clone2 = calendar3.clone();
                            clone2.getClass();
                            calendar4 = (Calendar) clone2;
                            calendar4.add(5, -30);
                        }
                        startTime = dateFormat.format(calendar4.getTime());
                        startTime.getClass();
                        endTime = dateFormat.format(calendar3.getTime());
                        endTime.getClass();
                    } else {
                        // Both bounds use the pattern yyyy-MM-dd with Latin digits. For
                        // example, a start of 2024-03-10 gives an end of 2024-04-10.
                        java.util.Calendar instance = java.util.Calendar.getInstance(Locale.getDefault());
                        calendar = java.util.Calendar.getInstance(Locale.getDefault());
                        // Field 2 is the month, so the end is one calendar month after the start.
                        calendar.add(2, 1);
                        format = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(instance.getTime());
                        format.getClass();
                        String format2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
                        format2.getClass();
                        startTime = format;
                        endTime = format2;
                    }
                    LeagueFixturesViewModel v = (LeagueFixturesViewModel) fragment.viewModel.getValue();
                    String valueOf = String.valueOf(fragment.getLeagueData().leagueId);
                    valueOf.getClass();
                    Log.i("LEAGUE_ID_TAG", "getFixturesInRangeByLeague: ".concat(valueOf));
                    // The id string never contains the delimiter, so substringAfter returns the id
                    // unchanged as the league filter.
                    format = StringsKt.substringAfter(valueOf, "fixtureLeagues:", valueOf);
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // The load runs on IoDispatcher inside the view model's scope, so it is
                    // cancelled when the view model is cleared. It takes the start, end and league
                    // strings.
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(v), IoDispatcher.INSTANCE, new LoadFixturesBlock(v, startTime, endTime, format, null, 0), 2);
                }
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                if (bool.booleanValue()) {
                    FragmentActivity activity = fragment.getActivity();
                    // The list is built only inside the two detail activities. A detached fragment
                    // with a null activity, or any other host, skips setup, though the log line
                    // below still runs.
                    if (activity != null && (activity instanceof LeagueDetailActivity || activity instanceof FifaWorldCupDetailActivity)) {
                        fragment.getBinding().loadingView.setVisibility(View.GONE);
                        ExpandableListView expandableListView = fragment.getBinding().expandableListView;
                        // Group indicators are removed, group dividers are made transparent and
                        // child dividers are drawn in the toolbar color.
                        expandableListView.setGroupIndicator(null);
                        expandableListView.setDivider(ReceiverRegistry.getDrawable(activity, android.R.color.transparent));
                        expandableListView.setChildDivider(ReceiverRegistry.getDrawable(activity, com.soccer.football.livescores.news.R.color.toolbar));
                        ArrayList groups = fragment.getLeagueData().groups;
                        HashMap hashMap = fragment.getLeagueData().childrenByGroup;
                        int defaultId = FifaWorldCupDetailActivity.DEFAULT_ID;
                        // The adapter's flag is true only for league 28, the same league that gets
                        // the clamped date window.
                        boolean z = fragment.getLeagueData().leagueId != 28 ? false : true;
                        fragment.adapter = new FixtureExpandableAdapter(activity, groups, hashMap, z);
                        fragment.adapter.listener = fragment;
                        expandableListView.setAdapter(fragment.adapter);
                        FixtureExpandableAdapter listAdapter = fragment.adapter;
                        listAdapter.getClass();
                        int size = listAdapter.groups.size();
                        // Every group is expanded up front, so all fixtures show without tapping.
                        // With no groups the loop does nothing.
                        for (int i = 0; i < size; i++) {
                            expandableListView.expandGroup(i);
                        }
                        if (((ArrayList) fragment.getLeagueData().groups).isEmpty()) {
                            // The empty view is only ever shown here when there are no groups,
                            // never hidden.
                            fragment.getBinding().emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    Log.i("TAG__", "onViewCreated: Set up expandable list called");
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
