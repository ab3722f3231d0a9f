/*
 * Builds and drives a knockout-bracket screen with two presentations stacked in one frame: a
 * round-by-round board under a row of round tabs, and a free-pan view of the whole bracket that
 * starts hidden, with a floating button over both. setRounds feeds the round board and its tabs
 * and clamps the selected round to the new list. rebuildBracket redraws the free-pan bracket from
 * bracketData through bracketBuilder, so both must be set before it does anything.
 * dispatchTouchEvent decides whether ancestors may intercept a gesture, animateToIndex runs the
 * shared swipe animator from the current drag offset, and onConfigurationChanged rebinds existing
 * cards and colors without rebuilding the board.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.example.footballlovers2.knockout.data.dto.KnockoutResponse;
import com.example.footballlovers2.knockout.domain.model.BracketMatchUi;
import com.example.footballlovers2.knockout.domain.model.BracketOrientation;
import com.example.footballlovers2.knockout.domain.model.BracketRoundUi;
import com.example.footballlovers2.knockout.domain.model.BracketSide;
import com.example.footballlovers2.knockout.presentation.knockout.bracket.view.FreePanScrollLayout;
import com.example.footballlovers2.knockout.presentation.knockout.bracket.view.KnockoutBracketView;
import com.soccer.football.livescores.news.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class KnockoutBracketLayout extends FrameLayout {

    public final RoundSelectorView roundHeader;
    public final SwipeInterceptLayout gestureLayout;
    public final TournamentBracketView bracketBoard;
    public final LinearLayout contentLayout;

    public final FreePanScrollLayout freePanLayout;
    public final KnockoutBracketView bracketView;
    public final ToggleFab toggleButton;
    /**
     * Input for rebuildBracket; while this or bracketBuilder is null, that method returns without
     * touching the view.
     */
    public KnockoutResponse bracketData;

    public BracketBuilder bracketBuilder;

    /**
     * Starts as ROUND_SWIPE. dispatchTouchEvent only guards ancestor interception in this mode,
     * and the button icon is chosen from it.
     */
    public BracketMode mode;

    /**
     * Starts empty and is only replaced by a non-empty list, because setRounds returns early on an
     * empty one.
     */
    public List<Round> rounds;
    /**
     * Index of the shown round; setRounds clamps it into the range of the new list, so 5 with
     * three rounds becomes 2.
     */
    public int selectedIndex;
    public float downX;
    public float downY;
    public long downTime;
    public float velocity;
    /**
     * Offset the swipe animation starts from in animateToIndex.
     */
    public float dragOffset;
    public boolean animating;
    /**
     * Last width reported by onSizeChanged, stored as a float.
     */
    public float viewWidth;
    public final int touchSlop;
    public final BoardSwipeAnimator swipeAnimator;

    public KnockoutBracketLayout(Context context) {
        super(context, null);

        // The view tree is a vertical column holding the tab header above a weighted gesture area,
        // which wraps a NestedScrollView around the board; the free-pan layout holding bracketView
        // sits on top of that column, and the button is added last.
        roundHeader = new RoundSelectorView(context);
        gestureLayout = new SwipeInterceptLayout(context);
        NestedScrollView boardScroller = new NestedScrollView(context, null);
        bracketBoard = new TournamentBracketView(context);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        contentLayout = layout;

        freePanLayout = new FreePanScrollLayout(context);
        bracketView = new KnockoutBracketView(context);

        ToggleFab fab = new ToggleFab(context);
        fab.setImageTintList(ReceiverRegistry.getColorStateList(context, R.color.white));
        fab.setBackgroundTintList(ReceiverRegistry.getColorStateList(context, R.color.app_black));
        fab.setContentDescription(context.getString(R.string.knockout_view_toggle));
        // Elevation and margin are given in dp and converted through display density, so 6dp is
        // 12px at density 2.
        fab.setElevation(fab.getResources().getDisplayMetrics().density * 6.0F);
        fab.setCompatElevation(fab.getResources().getDisplayMetrics().density * 6.0F);
        fab.setUseCompatPadding(true);
        toggleButton = fab;

        rounds = CollectionsKt.emptyList();
        mode = BracketMode.ROUND_SWIPE;

        // Distance in pixels a touch must travel before it counts as a drag on this device.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        KnockoutLayoutCallback onUpdate = new KnockoutLayoutCallback(this, 0);
        SharedFunction onFinish = new SharedFunction(9);
        BoardSwipeAnimator animator = new BoardSwipeAnimator();
        animator.onUpdate = onUpdate;
        animator.onFinish = onFinish;
        // Cubic easing curve for the swipe: it starts fast and settles slowly into the end value.
        animator.interpolator = new PathInterpolator(0.2f, 0f, 0f, 1f);
        swipeAnimator = animator;

        // Following the locale direction mirrors the layout in right-to-left languages, and with
        // it the END gravity and end margin of the button.
        setLayoutDirection(LAYOUT_DIRECTION_LOCALE);

        applyColors();

        contentLayout.setLayoutParams(
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        );

        contentLayout.addView(
                roundHeader,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        );

        gestureLayout.setClipChildren(true);

        gestureLayout.shouldDeferToParent =
                new KnockoutDeferPredicate(this, 0);

        gestureLayout.onGestureDown =
                new KnockoutGestureListener(this, 1);

        gestureLayout.addView(
                boardScroller,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        );

        boardScroller.setClipToPadding(false);

        boardScroller.addView(
                bracketBoard,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                )
        );

        // Height 0 with weight 1 lets the gesture area take whatever height the header leaves.
        contentLayout.addView(
                gestureLayout,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        1f
                )
        );

        gestureLayout.onInterceptBegan = new KnockoutLayoutCallback(this, 1);

        gestureLayout.onBoardTouch = new KnockoutLayoutCallback(this, 2);

        freePanLayout.setClipChildren(true);
        freePanLayout.setClipToPadding(false);

        freePanLayout.addView(
                bracketView,
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                )
        );
        // The free-pan view starts hidden, which matches the initial ROUND_SWIPE mode.
        freePanLayout.setVisibility(View.GONE);
        // Children added later draw above earlier ones, so the free-pan layout covers the round
        // board when shown and the button stays above both.
        addView(
                contentLayout,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        );

        addView(
                freePanLayout,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        );

        toggleButton.setOnClickListener(new ClickDispatcher3(this, 20));

        FrameLayout.LayoutParams fabParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );

        fabParams.gravity = Gravity.END | Gravity.BOTTOM;

        int margin = (int) (16.0F * getResources().getDisplayMetrics().density);
        fabParams.setMargins(0, 0, 0, margin);
        fabParams.setMarginEnd(margin);
        addView(toggleButton, fabParams);

        // The icon follows the current mode; at construction this is always the vertical icon.
        toggleButton.setImageResource(mode == BracketMode.ROUND_SWIPE ? R.drawable.ic_knockout_vertical : R.drawable.ic_knockout_horizontal);

    }

    /**
     * Static entry point that forwards to the private helper below it.
     */
    public static void requestBoardLayout(KnockoutBracketLayout layout) {
        setRounds$lambda$1(layout);
    }

    /**
     * Requests a new measure and layout pass for the board and a redraw of it.
     */
    private static final void setRounds$lambda$1(KnockoutBracketLayout layout) {
        layout.bracketBoard.requestLayout();
        layout.bracketBoard.invalidate();
    }

    public final void setRounds(@NotNull List<Round> list) {
        // An empty list leaves the previous rounds, tabs and selection unchanged.
        if (list.isEmpty()) return;
        this.rounds = list;
        TournamentBracketView board = this.bracketBoard;
        board.setRounds(list);

        KnockoutLayoutCallback onSelected = new KnockoutLayoutCallback(this, 3);
        RoundSelectorView header = this.roundHeader;
        // The header's round list, callback and tab views are all replaced, so repeated calls
        // rebuild the tabs instead of adding to them.
        header.rounds = list;
        header.onRoundSelected = onSelected;
        LinearLayout tabContainer = header.tabContainer;
        tabContainer.removeAllViews();
        ArrayList tabs = header.tabViews;
        tabs.clear();

        // Paddings are scaled to the screen width measured against a 360dp baseline
        float density = header.getResources().getDisplayMetrics().density;
        // With density 2 and 720px width, screenWidthDp is 360, so outerPadding is 16*360/360*2 =
        // 32px and innerPadding 16px; on a 720dp-wide screen both double.
        int screenWidthDp = RoundingUtils.roundToInt(header.getResources().getDisplayMetrics().widthPixels / density);
        float outerPadding = 16 * screenWidthDp / 360.0F * density;
        int containerPaddingH = RoundingUtils.roundToInt(outerPadding);
        int containerPaddingV = RoundingUtils.roundToInt(outerPadding);
        float innerPadding = 8 * screenWidthDp / 360.0F * density;
        int tabGap = RoundingUtils.roundToInt(innerPadding);
        tabContainer.setPadding(containerPaddingH, containerPaddingV, containerPaddingH, containerPaddingV);

        int index = 0;
        for (Object item : header.rounds) {
            int nextIndex = index + 1;
            // The index can only go negative by overflowing past Integer.MAX_VALUE items, which
            // raises an error here.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Round round = (Round) item;
            TextView tab = new TextView(header.getContext());
            Context context = tab.getContext();
            String title = round.name;
            // Known English round names are replaced by localized strings; any other name is shown
            // unchanged. Both quarter-final spellings map to the same string.
            switch (title) {
                case "Round of 16":
                    title = context.getString(R.string.wc_round_of_16);
                    break;
                case "Round of 32":
                    title = context.getString(R.string.wc_round_of_32);
                    break;
                case "Quarter-Finals":
                    title = context.getString(R.string.wc_quarter_finals);
                    break;
                case "Final":
                    title = context.getString(R.string.wc_final);
                    break;
                case "Semi-Finals":
                    title = context.getString(R.string.wc_semi_finals);
                    break;
                case "Quatar-Finals":
                    title = context.getString(R.string.wc_quarter_finals);
                    break;
                default:
                    break;
            }
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            // The text size is scaled with the same screen width as the paddings.
            CursorUtil.setScaledTextSize(tab, 12, screenWidthDp);
            tab.setPadding(
                    RoundingUtils.roundToInt(outerPadding),
                    RoundingUtils.roundToInt(innerPadding),
                    RoundingUtils.roundToInt(outerPadding),
                    RoundingUtils.roundToInt(innerPadding)
            );
            tab.setOnClickListener(new TabClickListener(index, 1, header));
            tabs.add(tab);
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The gap is only placed before the second and later tabs, so the first tab starts
            // flush with the container padding.
            if (index > 0) {
                params.setMarginStart(tabGap);
            }
            tabContainer.addView(tab, params);
            index = nextIndex;
        }
        header.refreshTabs();
        header.post(new SharedRunnable(header, 27));

        int clampedIndex = this.selectedIndex;
        // The selection is clamped to the valid indices of the new list: with four rounds and
        // selectedIndex 7 it becomes 3, and a negative index becomes 0.
        IntRange indices = CollectionsKt.getIndices(list);
        int last = indices.getLast();
        int first = indices.getFirst();
        if ((Object) indices instanceof FloatingPointBounds) {
            Integer boxed = clampedIndex;
            Comparable comparable = boxed;
            Number number = boxed;
            FloatBounds bounds = (FloatBounds) (FloatingPointBounds) (Object) indices;
            boolean empty = bounds.isEmpty();
            float end = bounds.endInclusive;
            if (empty) {
                RangeErrors.raise(bounds, "Cannot coerce value to an empty range: ");
                return;
            }
            if (bounds.lessThanOrEquals(comparable, 0.0F) && !bounds.lessThanOrEquals(0.0F, comparable)) {
                Float start = 0.0F;
                comparable = start;
                number = start;
            } else if (bounds.lessThanOrEquals(end, comparable) && !bounds.lessThanOrEquals(comparable, end)) {
                Float upper = end;
                comparable = upper;
                number = upper;
            }
            clampedIndex = number.intValue();
        } else {
            if (indices.isEmpty()) {
                RangeErrors.raise(indices, "Cannot coerce value to an empty range: ");
                return;
            }
            if (clampedIndex < first) {
                clampedIndex = first;
            } else if (clampedIndex > last) {
                clampedIndex = last;
            }
        }
        this.selectedIndex = clampedIndex;
        // Board and header receive the same clamped index so the shown round and the highlighted
        // tab agree.
        board.setSelectedIndex(clampedIndex);
        header.selectTab(this.selectedIndex, false);

        // Posted so it runs on a later turn of the main loop, after this call has returned.
        post(new BracketRelayoutTask(this, 1));
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // On ACTION_DOWN in round-swipe mode, ancestors are blocked from intercepting only while
        // an inner round is selected; with four rounds that is index 1 or 2, so at index 0 or 3 a
        // parent may still take the gesture. ACTION_UP and ACTION_CANCEL lift the block again.
        int action = motionEvent.getActionMasked();
        SwipeInterceptLayout gesture = this.gestureLayout;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                gesture.allowAncestorIntercept();
            }
        } else if (this.mode == BracketMode.ROUND_SWIPE && !this.rounds.isEmpty()) {
            int lastIndex = CollectionsKt.getLastIndex(this.rounds);
            int index = this.selectedIndex;
            if (1 <= index && index < lastIndex) {
                gesture.disallowAncestorIntercept();
            }
        }
        // The event is passed on to children in every case; this method only adjusts interception.
        return super.dispatchTouchEvent(motionEvent);
    }

    public final void animateToIndex(int target) {
        BoardSwipeAnimator animator = this.swipeAnimator;
        // A running swipe animation is cancelled and dropped first, so two animations never drive
        // the offset at once.
        ValueAnimator running = (ValueAnimator) animator.animator;
        if (running != null) {
            running.cancel();
        }
        animator.animator = null;

        // Direction is -1 when moving to a later round and 1 otherwise; the animation runs from
        // the current drag offset to 0, and the end callback receives the target index.
        float velocityWithDirection = (target > selectedIndex) ? -1f : 1f;
        float startOffset = this.dragOffset;

        MultiActionLambda onEnd = new MultiActionLambda(target, 3, this);
        this.swipeAnimator.animate(startOffset, velocityWithDirection, 0f, onEnd);
    }

    public final void applyColors() {
        // Both the frame and the free-pan layout take the theme background, so this is called
        // again when the configuration changes.
        setBackgroundColor(ThemeColors.from(getContext()).background);
        freePanLayout.setBackgroundColor(ThemeColors.from(getContext()).background);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Colors are reapplied first so a theme switch takes effect before the cards are rebound.
        super.onConfigurationChanged(newConfig);
        applyColors();
        roundHeader.setBackgroundColor(ThemeColors.from(roundHeader.getContext()).background);
        if (!roundHeader.tabViews.isEmpty()) roundHeader.refreshTabs();
        // Rebinding only happens once the board has a width and rounds and its layout engine
        // exists; otherwise only colors and tabs are refreshed.
        if (bracketBoard.widthPx > 0 && !bracketBoard.getRounds().isEmpty()) {
            bracketBoard.matchStates.clear();
            BracketLayout bracket = bracketBoard.layoutEngine;
            if (bracket != null) {
                // Card sizes come from the existing layout engine, so cards are rebound at their
                // current size instead of being measured again.
                int matchW = RoundingUtils.roundToInt(bracket.cardWidth);
                int matchH = RoundingUtils.roundToInt(bracket.cardHeight);
                int bronzeW = RoundingUtils.roundToInt(bracket.bronzeCardWidth);
                for (Object item : bracketBoard.matchViews.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    // For round 2, match 3 the key is (2L << 32) | 3; shifting right by 32 gives 2
                    // and masking gives 3.
                    long key = ((Number) entry.getKey()).longValue();
                    MatchCardView card = (MatchCardView) entry.getValue();
                    // The key packs the round index into the high 32 bits and the match index into the low 32 bits
                    int matchIndex = (int) (key & 0xffffffffL);
                    // Entries whose round or match index no longer exists in the current rounds
                    // are skipped.
                    Round round = (Round) CollectionsKt.getOrNull(bracketBoard.getRounds(), (int) (key >> 32));
                    if (round != null) {
                        Match match = (Match) CollectionsKt.getOrNull(round.matches, matchIndex);
                        if (match == null) {
                            continue;
                        }
                        card.bind(match, matchW, matchH, bracketBoard.widthDp);
                    }
                }
                for (Object line : bracketBoard.dividerViews.values()) {
                    ((CenterLineView) line).invalidate();
                }
                // The final card is bound with the first match of the first round flagged
                // isSummary.
                Round finalRound = null;
                for (Object item : bracketBoard.getRounds()) {
                    if (((Round) item).isSummary) {
                        finalRound = (Round) item;
                        break;
                    }
                }
                if (finalRound != null) {
                    Match finalMatch = (Match) CollectionsKt.firstOrNull(finalRound.matches);
                    if (finalMatch != null) {
                        HeaderView finalCard = bracketBoard.header;
                        if (finalCard != null) {
                            finalCard.bind(finalMatch, bracketBoard.widthDp);
                        }
                    }
                }
                // The bronze match is read from the round flagged isSummary, the same round that
                // supplies the final.
                Round bronzeRound = null;
                for (Object item : bracketBoard.getRounds()) {
                    if (((Round) item).isSummary) {
                        bronzeRound = (Round) item;
                        break;
                    }
                }
                if (bronzeRound != null) {
                    Match bronze = bronzeRound.summaryMatch;
                    if (bronze != null) {
                        FooterView bronzeCard = bracketBoard.footer;
                        if (bronzeCard != null) {
                            bronzeCard.bind(bronze, bronzeW, bracketBoard.widthDp);
                        }
                    }
                }
                // The board's canvas and the board itself are redrawn and laid out again after
                // every card has been rebound.
                bracketBoard.canvas.invalidate();
                bracketBoard.requestLayout();
                bracketBoard.invalidate();
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Records the new width for use outside this method.
        viewWidth = (float) w;
    }


    public final void rebuildBracket() {
        KnockoutResponse response = this.bracketData;
        if (response == null) return;
        BracketBuilder builder = this.bracketBuilder;
        if (builder == null) return;

        // The builder splits the response into left and right halves; the final and bronze rounds
        // are requested separately.
        Pair<BracketSide, BracketSide> sides =
                builder.buildBracketSides(response);

        BracketSide left = sides.component1();
        BracketSide right = sides.component2();

        KnockoutBracketView view = this.bracketView;
        // Orientation is set to VERTICAL before the branch below, so rows are built rather than
        // columns.
        view.setOrientation(BracketOrientation.VERTICAL);

        BracketRoundUi finalRound =
                builder.finalRound(response);

        BracketRoundUi bronzeRound =
                builder.bronzeRound(response);

        ViewGroup container = view.roundsRow;
        // Previous round views, match views and connectors are cleared so a rebuild does not
        // duplicate them.
        container.removeAllViews();
        view.matchViews.clear();
        view.connectors.clear();

        BracketRoundUi firstRound = (BracketRoundUi) CollectionsKt.firstOrNull(left.getRounds());
        List<BracketMatchUi> matches;
        int firstRoundSize;
        // The scale is the number of matches in the first left round, or 1 when there is none;
        // with 8 matches, matchHeight 100 and matchGap 20 the content width is 8*2*120 = 1920.
        if (firstRound != null && (matches = firstRound.getMatches()) != null) {
            firstRoundSize = matches.size();
        } else {
            firstRoundSize = 1;
        }
        view.bracketScale = firstRoundSize;
        view.contentWidth = firstRoundSize * 2 * (view.matchHeight + view.matchGap);

        // With three left rounds the final sits at index 3; with a bronze match the right side
        // starts at index 5, without one at 4.
        int columnCount = left.getRounds().size();
        view.finalRoundIndex = columnCount;
        // The middle column holds the final, plus one more when there is a bronze match
        if (bronzeRound != null) {
            columnCount += 2;
        } else {
            columnCount++;
        }
        view.bronzeRoundIndex = columnCount;

        // Left side, middle round and right side are added in that order; the right side is built
        // with the flag that mirrors it.
        if (view.orientation == BracketOrientation.HORIZONTAL) {
            container.addView(view.buildColumns(left, true, 0, false));
            view.addRound(finalRound, bronzeRound, view.finalRoundIndex, true);
            container.addView(view.buildColumns(right, false, view.bronzeRoundIndex, true));
        } else {
            container.addView(view.buildRows(left, true, 0, false));
            view.addRound(finalRound, bronzeRound, view.finalRoundIndex, false);
            container.addView(view.buildRows(right, false, view.bronzeRoundIndex, true));
        }

        view.requestLayout();
        view.invalidate();

        // Posted on the free-pan layout so the task runs after the layout pass requested above.
        freePanLayout.post(new BracketRelayoutTask(this, 0));
    }

}
