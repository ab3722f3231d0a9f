/*
 * RecyclerView adapter that shows one of three lists, chosen for good by the constructor through
 * mode: FIFA table rows, priority-team highlight cards, or match stat rows with two coloured bars.
 * getItemCount, onCreateViewHolder and onBindViewHolder all switch on the same mode, so bind
 * always casts to the holder type that create built. Create inflates a layout and looks up each
 * required child. On the first missing child it logs that ID's resource name and returns null. The
 * data lives in the public primary and secondary fields, which callers fill or replace; the
 * adapter never changes them after construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.footballlovers2.models.PriorityTeamHighlightsChildItem;
import com.example.footballlovers2.models.fifa.FifaTableTeam;
import com.example.footballlovers2.models.fixturesResponseNew.StatsFinalData;
import com.example.footballlovers2.models.highlights.HighlightFeedItem;
import com.example.footballlovers2.models.highlights.HighlightsFeedMapper;
import com.soccer.football.livescores.news.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MultiViewTypeAdapter extends RecyclerView.Adapter {
    // 0 = FIFA table teams, 1 = priority team highlights, 2 = match stats
    public final int mode;
    /**
     * The content of primary and secondary depends on mode. Mode 0 keeps the team List in primary
     * and the TeamClickHandler in secondary. Mode 1 keeps the highlight ArrayList in primary. Mode
     * 2 keeps the Context in primary and the stats ArrayList in secondary. Every read
     * casts to that type, so any other value throws ClassCastException on the next count, bind or
     * create.
     */
    public Object primary;
    public Object secondary;

    /**
     * Stats mode. The Context in primary is used to inflate rows and to load colours and
     * animations. The stats list starts as an empty ArrayList.
     */
    public MultiViewTypeAdapter(Context context) {
        this.mode = 2;
        this.primary = context;
        this.secondary = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        // Mode 0 counts the List in primary and mode 1 the ArrayList in primary. The default
        // branch, reached by mode 2, counts the ArrayList in secondary.
        switch (this.mode) {
            case 0:
                return ((List) this.primary).size();
            case 1:
                return ((ArrayList) this.primary).size();
            default:
                return ((ArrayList) this.secondary).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ConstraintLayout parentLayout;
        switch (this.mode) {
            case 0:
                // Table row. The holder comes from case 0 of onCreateViewHolder, and the team at
                // position i is bound with the shared TeamClickHandler.
                FifaTableTeamViewHolder fifaTableTeamViewHolder = (FifaTableTeamViewHolder) viewHolder;
                fifaTableTeamViewHolder.getClass();
                FifaTableTeam fifaTableTeam = (FifaTableTeam) ((List) this.primary).get(i);
                TeamClickHandler teamClickHandler = (TeamClickHandler) this.secondary;
                fifaTableTeam.getClass();
                FifaTableTeamBinding fifaTableTeamViewHolder2 = fifaTableTeamViewHolder.binding;
                TextView textView = (TextView) fifaTableTeamViewHolder2.seventh;
                ImageView imageView = (ImageView) fifaTableTeamViewHolder2.sixth;
                textView.setText(String.valueOf(fifaTableTeam.getPosition()));
                ((TextView) fifaTableTeamViewHolder2.fourth).setText(fifaTableTeam.getName());
                // fifth holds the nested stats-row binding built in onCreateViewHolder. Its fields
                // are sixth=stat_pl, eighth=stat_w, fourth=stat_d, fifth=stat_l,
                // third=stat_gd_diff, second=stat_gd and seventh=stat_pts.
                FifaTableTeamBinding cardFifaPremiumBinding = (FifaTableTeamBinding) fifaTableTeamViewHolder2.fifth;
                ((TextView) cardFifaPremiumBinding.sixth).setText(String.valueOf(fifaTableTeam.getPlayed()));
                ((TextView) cardFifaPremiumBinding.eighth).setText(String.valueOf(fifaTableTeam.getWins()));
                ((TextView) cardFifaPremiumBinding.fourth).setText(String.valueOf(fifaTableTeam.getDraws()));
                ((TextView) cardFifaPremiumBinding.fifth).setText(String.valueOf(fifaTableTeam.getLosses()));
                ((TextView) cardFifaPremiumBinding.third).setText(fifaTableTeam.getGoalsFor() + "-" + fifaTableTeam.getGoalsAgainst());
                TextView textView2 = (TextView) cardFifaPremiumBinding.second;
                int i2 = fifaTableTeam.getGoalDifference();
                // Only a positive difference goes through HashCombiner.concat with "+". Zero and
                // negative values print through String.valueOf, so -3 shows as "-3".
                textView2.setText(i2 > 0 ? HashCombiner.concat(i2, "+") : String.valueOf(i2));
                ((TextView) cardFifaPremiumBinding.seventh).setText(String.valueOf(fifaTableTeam.getPoints()));
                String str = fifaTableTeam.getLogoUrl();
                // A null logo URL clears the image, so a recycled row doesn't keep the previous
                // team's flag.
                if (str != null) {
                    Glide.with(imageView.getContext()).load(str).into(imageView);
                } else {
                    imageView.setImageDrawable(null);
                }
                View view = (View) fifaTableTeamViewHolder2.third;
                Integer num = fifaTableTeam.getQualIndicatorColor();
                float dimension = view.getResources().getDimension(R.dimen.fifa_table_qual_corner_radius);
                // GradientDrawable takes radii as x,y pairs for top-left, top-right, bottom-right
                // and bottom-left, so only the right-hand corners are rounded.
                float[] fArr = {0.0f, 0.0f, dimension, dimension, dimension, dimension, 0.0f, 0.0f};
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadii(fArr);
                // Without a qualification colour the fill is 0, which is fully transparent, so the
                // indicator vanishes but keeps its space.
                gradientDrawable.setColor(num != null ? num.intValue() : 0);
                view.setBackground(gradientDrawable);
                ((ConstraintLayout) fifaTableTeamViewHolder2.eighth).setOnClickListener(new ClickDispatcher2(3, teamClickHandler, fifaTableTeam));
                return;
            case 1:
                // Highlight card. The holder comes from case 1 of onCreateViewHolder, and the item
                // is read from the ArrayList in primary.
                BindingViewHolder highlightViewHolder = (BindingViewHolder) viewHolder;
                highlightViewHolder.getClass();
                PriorityTeamHighlightsChildItem priorityTeamHighlightsChildItem = (PriorityTeamHighlightsChildItem) ((ArrayList) this.primary).get(i);
                HighlightsItemBinding highlightsItemBinding = highlightViewHolder.binding;
                // Marking the title and description selected lets them scroll if their layout uses
                // marquee ellipsizing.
                highlightsItemBinding.titleView.setSelected(true);
                highlightsItemBinding.descriptionView.setSelected(true);
                highlightsItemBinding.titleView.setText(priorityTeamHighlightsChildItem.getTitle());
                SimpleDateFormat simpleDateFormat = HighlightsFeedMapper.dateFormat;
                // The item's date and competition reach StateUtil.formatDateWithLeague through
                // getPublished_at and getLeague of this HighlightFeedItem.
                HighlightFeedItem highlightFeedItem = new HighlightFeedItem(priorityTeamHighlightsChildItem.getTitle(), priorityTeamHighlightsChildItem.getVideoLink(), priorityTeamHighlightsChildItem.getThumbnail(), priorityTeamHighlightsChildItem.getDate(), priorityTeamHighlightsChildItem.getCompetition());
                highlightsItemBinding.descriptionView.setText(StateUtil.formatDateWithLeague(highlightFeedItem.getPublished_at(), highlightFeedItem.getLeague()));
                ((RequestBuilder) ((RequestBuilder) Glide.with(highlightViewHolder.itemView.getContext()).load(priorityTeamHighlightsChildItem.getThumbnail()).centerCrop().placeholder(R.drawable.iv_highlight_placeholder)).error(R.drawable.iv_highlight_placeholder)).into(highlightsItemBinding.highlightImage);
                View contentView = highlightsItemBinding.contentLayout;
                contentView.getClass();
                CallbackRunner action = new CallbackRunner(21, priorityTeamHighlightsChildItem, this);
                // Clicks reach the CallbackRunner, which carries the item and this adapter, through
                // DebouncedClickListener with 700L.
                contentView.setOnClickListener(new DebouncedClickListener(700L, action));
                return;
            default:
                // Stat row. fifth is the stat name, and third and fourth are the two values. sixth
                // is the first bar, which animates with left_to_center. seventh is the second bar,
                // a ConstraintLayout that animates with right_to_center.
                NewsViewHolder statsViewHolder = (NewsViewHolder) viewHolder;
                statsViewHolder.getClass();
                Context contextWrapper2 = (Context) this.primary;
                Animation loadAnimation = AnimationUtils.loadAnimation(contextWrapper2, R.anim.left_to_center);
                Animation loadAnimation2 = AnimationUtils.loadAnimation(contextWrapper2, R.anim.right_to_center);
                StatsRowBinding statsRowBinding = statsViewHolder.binding;
                StatsFinalData statsFinalData = (StatsFinalData) ((ArrayList) this.secondary).get(i);
                TextView textView3 = (TextView) statsRowBinding.fifth;
                View view2 = (ConstraintLayout) statsRowBinding.seventh;
                View view3 = (View) statsRowBinding.sixth;
                textView3.setText(statsFinalData.getStatName());
                ((TextView) statsRowBinding.third).setText(String.valueOf(statsFinalData.getValue1()));
                ((TextView) statsRowBinding.fourth).setText(String.valueOf(statsFinalData.getValue2()));
                Log.i("no_bind_called", "onBindViewHolder: ");
                // Sum of both sides. A sum of 0 or less, e.g. 0 and 0, returns before the ratio,
                // so nothing divides by zero. The first bar's width is then set to 0, both bars
                // are made transparent and their animations are cleared.
                int value1 = statsFinalData.getValue1() + statsFinalData.getValue2();
                if (value1 > 0) {
                    // The first bar's share of the width. Values 3 and 1 give 3 / 4 = 0.75. The
                    // double casts prevent integer division, which would give 0.
                    double value12 = ((double) statsFinalData.getValue1()) / ((double) value1);
                    int value2 = statsFinalData.getValue2();
                    // ResourceUtils copies the parent's constraints, the first bar's widthPercent
                    // is changed, and applyTo writes them back. If the bar's parent is not a
                    // ConstraintLayout, the width is left as laid out.
                    ResourceUtils resourceUtils = new ResourceUtils();
                    ViewParent parent = view3.getParent();
                    if (parent instanceof ConstraintLayout) {
                        parentLayout = (ConstraintLayout) parent;
                    } else {
                        parentLayout = null;
                    }
                    if (parentLayout != null) {
                        resourceUtils.copyFrom(parentLayout);
                        resourceUtils.getConstraint(view3.getId()).layout.widthPercent = (float) value12;
                        resourceUtils.applyTo(parentLayout);
                    }
                    int value13 = statsFinalData.getValue1();
                    int value22 = statsFinalData.getValue2();
                    // The larger side is green and the smaller orange, so 3 against 1 makes the
                    // first bar green and the second orange. Equal values make both green.
                    if (statsFinalData.getValue1() > statsFinalData.getValue2()) {
                        Log.i("no_bind_called", "v1: ");
                        view3.setBackgroundColor(ReceiverRegistry.getColor(contextWrapper2, R.color.app_green));
                        view2.setBackgroundColor(ReceiverRegistry.getColor(contextWrapper2, R.color.orange));
                    } else if (statsFinalData.getValue1() < statsFinalData.getValue2()) {
                        Log.i("no_bind_called", "v2: ");
                        view2.setBackgroundColor(ReceiverRegistry.getColor(contextWrapper2, R.color.app_green));
                        view3.setBackgroundColor(ReceiverRegistry.getColor(contextWrapper2, R.color.orange));
                    } else if (statsFinalData.getValue1() != 0) {
                        view2.setBackgroundColor(ReceiverRegistry.getColor(contextWrapper2, R.color.app_green));
                        view3.setBackgroundColor(ReceiverRegistry.getColor(contextWrapper2, R.color.app_green));
                    }
                    // Both bars animate on every bind whose sum is positive, including rebinds of
                    // recycled rows.
                    view2.startAnimation(loadAnimation2);
                    view3.startAnimation(loadAnimation);
                    return;
                }
                // A recycled row may still carry the previous stat's width, colours and running
                // animations, so all of them are reset here.
                ViewParent zeroParent = view3.getParent();
                if (zeroParent instanceof ConstraintLayout) {
                    ResourceUtils zeroUtils = new ResourceUtils();
                    zeroUtils.copyFrom((ConstraintLayout) zeroParent);
                    zeroUtils.getConstraint(view3.getId()).layout.widthPercent = 0.0f;
                    zeroUtils.applyTo((ConstraintLayout) zeroParent);
                }
                view2.setBackgroundColor(0);
                view3.setBackgroundColor(0);
                view2.clearAnimation();
                view3.clearAnimation();
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                parent.getClass();
                // Each required child is checked in turn. i holds the ID last looked up in the
                // row, and i4 the ID last looked up in the stats row, so the log names the first
                // view that is missing.
                View view = LogBuilders.inflate(parent, R.layout.item_fifa_world_cup_table_team, parent, false);
                int i = R.id.qual_indicator;
                View qualIndicator = ViewFinder.findChildViewById(R.id.qual_indicator, view);
                if (qualIndicator != null) {
                    i = R.id.stats_row;
                    View statsRow = ViewFinder.findChildViewById(R.id.stats_row, view);
                    if (statsRow != null) {
                        int i4 = R.id.stat_d;
                        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.stat_d, statsRow);
                        if (textView != null) {
                            i4 = R.id.stat_gd;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.stat_gd, statsRow);
                            if (textView2 != null) {
                                i4 = R.id.stat_gd_diff;
                                TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.stat_gd_diff, statsRow);
                                if (textView3 != null) {
                                    i4 = R.id.stat_l;
                                    TextView textView4 = (TextView) ViewFinder.findChildViewById(R.id.stat_l, statsRow);
                                    if (textView4 != null) {
                                        i4 = R.id.stat_pl;
                                        TextView textView5 = (TextView) ViewFinder.findChildViewById(R.id.stat_pl, statsRow);
                                        if (textView5 != null) {
                                            i4 = R.id.stat_pts;
                                            TextView textView6 = (TextView) ViewFinder.findChildViewById(R.id.stat_pts, statsRow);
                                            if (textView6 != null) {
                                                i4 = R.id.stat_w;
                                                TextView textView7 = (TextView) ViewFinder.findChildViewById(R.id.stat_w, statsRow);
                                                if (textView7 != null) {
                                                    LinearLayout linearLayout = (LinearLayout) statsRow;
                                                    // The nested stats binding is filled field by field.
                                                    // onBindViewHolder reads the same fields, for
                                                    // example sixth for games played and eighth for
                                                    // wins.
                                                    FifaTableTeamBinding cardFifaPremiumBinding = new FifaTableTeamBinding();
                                                    cardFifaPremiumBinding.fourth = textView;
                                                    cardFifaPremiumBinding.second = textView2;
                                                    cardFifaPremiumBinding.third = textView3;
                                                    cardFifaPremiumBinding.fifth = textView4;
                                                    cardFifaPremiumBinding.sixth = textView5;
                                                    cardFifaPremiumBinding.seventh = textView6;
                                                    cardFifaPremiumBinding.eighth = textView7;
                                                    i = R.id.team_flag;
                                                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.team_flag, view);
                                                    if (imageView != null) {
                                                        i = R.id.team_name;
                                                        TextView textView8 = (TextView) ViewFinder.findChildViewById(R.id.team_name, view);
                                                        if (textView8 != null) {
                                                            i = R.id.team_position;
                                                            TextView textView9 = (TextView) ViewFinder.findChildViewById(R.id.team_position, view);
                                                            if (textView9 != null) {
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                return new FifaTableTeamViewHolder(new FifaTableTeamBinding(constraintLayout, qualIndicator, cardFifaPremiumBinding, imageView, textView8, textView9, constraintLayout));
                                                            }
                                                        }
                                                    }
                                                    // Reached when team_flag, team_name or team_position
                                                    // is missing. i then names that view in the log, and
                                                    // no holder is returned.
                                                    ErrorLogger.log("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                                                    return null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        ErrorLogger.log("Missing required view with ID: ".concat(statsRow.getResources().getResourceName(i4)));
                        return null;
                    }
                }
                ErrorLogger.log("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                return null;
            case 1:
                parent.getClass();
                View view2 = LogBuilders.inflate(parent, R.layout.highlights_rv_item, parent, false);
                // cd, iv_youtube and tv_type are only checked for presence. The binding keeps the
                // root twice, along with the image, tv_description and tv_title.
                int i6 = R.id.cd;
                if (((CardView) ViewFinder.findChildViewById(R.id.cd, view2)) != null) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view2;
                    i6 = R.id.iv_highlight;
                    ImageFilterView imageFilterView = (ImageFilterView) ViewFinder.findChildViewById(R.id.iv_highlight, view2);
                    if (imageFilterView != null) {
                        i6 = R.id.iv_youtube;
                        if (((ImageView) ViewFinder.findChildViewById(R.id.iv_youtube, view2)) != null) {
                            i6 = R.id.tv_description;
                            TextView textView10 = (TextView) ViewFinder.findChildViewById(R.id.tv_description, view2);
                            if (textView10 != null) {
                                i6 = R.id.tv_title;
                                TextView textView11 = (TextView) ViewFinder.findChildViewById(R.id.tv_title, view2);
                                if (textView11 != null) {
                                    i6 = R.id.tv_type;
                                    if (((TextView) ViewFinder.findChildViewById(R.id.tv_type, view2)) != null) {
                                        return new BindingViewHolder(new HighlightsItemBinding(constraintLayout2, constraintLayout2, imageFilterView, textView10, textView11));
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorLogger.log("Missing required view with ID: ".concat(view2.getResources().getResourceName(i6)));
                return null;
            default:
                parent.getClass();
                // Unlike the other modes, this one inflates with the Context stored in primary
                // instead of going through LogBuilders.inflate.
                View view3 = LayoutInflater.from((Context) this.primary).inflate(R.layout.item_stats, parent, false);
                int i7 = R.id.tvStat1;
                TextView textView12 = (TextView) ViewFinder.findChildViewById(R.id.tvStat1, view3);
                if (textView12 != null) {
                    i7 = R.id.tvStat2;
                    TextView textView13 = (TextView) ViewFinder.findChildViewById(R.id.tvStat2, view3);
                    if (textView13 != null) {
                        i7 = R.id.tvStatTitle;
                        TextView textView14 = (TextView) ViewFinder.findChildViewById(R.id.tvStatTitle, view3);
                        if (textView14 != null) {
                            i7 = R.id.view1Stats;
                            View view1Stats = ViewFinder.findChildViewById(R.id.view1Stats, view3);
                            if (view1Stats != null) {
                                i7 = R.id.view2Stats;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.view2Stats, view3);
                                if (constraintLayout3 != null) {
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) view3;
                                    // view2Stats must be a ConstraintLayout, because bind uses it
                                    // as the second bar.
                                    return new NewsViewHolder(new StatsRowBinding(constraintLayout4, textView12, textView13, textView14, view1Stats, constraintLayout3, 11));
                                }
                            }
                        }
                    }
                }
                ErrorLogger.log("Missing required view with ID: ".concat(view3.getResources().getResourceName(i7)));
                return null;
        }
    }

    /**
     * Table mode starts with an empty list, so no rows show until a List of FifaTableTeam is
     * stored in primary. teamClickHandler is passed to each row's click listener.
     */
    public MultiViewTypeAdapter(TeamClickHandler teamClickHandler) {
        this.mode = 0;
        List list = CollectionsKt.emptyList();
        list.getClass();
        this.primary = list;
        this.secondary = teamClickHandler;
    }

    /**
     * Highlights mode leaves primary null. An ArrayList must be stored there before the
     * RecyclerView asks for the item count, or getItemCount throws NullPointerException.
     */
    public MultiViewTypeAdapter() {
        this.mode = 1;
    }
}
