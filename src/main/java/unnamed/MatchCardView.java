/*
 * Card view for one match. It holds a horizontal row with a teams block (home logo and name, a vs
 * label, away logo and name), a thin vertical divider with a spacer on each side, and an info
 * column holding score or status text plus an optional location line. The row is created once and
 * then emptied and rebuilt on every bind, so one card can be reused for different matches. Sizes
 * scale with density and with the width value w through ResultUtils.scaledPx and
 * CursorUtil.setScaledTextSize.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soccer.football.livescores.news.R;

import kotlin.text.StringsKt;

public final class MatchCardView extends android.widget.FrameLayout {
    /**
     * This initializer runs after the FrameLayout constructor returns, so getContext() is already
     * set.
     */
    public final LinearLayout contentRow = new LinearLayout(getContext());

    public MatchCardView(Context context) {
        super(context, null);
        contentRow.setOrientation(LinearLayout.HORIZONTAL);
        contentRow.setGravity(Gravity.CENTER_VERTICAL);
        setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        contentRow.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        float density = getResources().getDisplayMetrics().density;
        // Elevation is one dp, rounded to whole pixels.
        setElevation(RoundingUtils.roundToInt(1f * density));
        addView(contentRow, new LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        ));
    }

    /**
     * widthPx and heightPx become the card's own layout size; w is the scale reference passed to
     * every sized child.
     */
    public final void bind(Match match, int widthPx, int heightPx, int w) {
        KnockoutPalette palette = ResourceUtils.palette(getContext());
        float density = getResources().getDisplayMetrics().density;
        int hPad = ResultUtils.scaledPx(density, 12, w);
        int vPad = ResultUtils.scaledPx(density, 8, w);
        float cornerRadiusPx = ResultUtils.scaledPx(density, 10, w);
        CursorUtil.setRoundedBackground(this, palette.bg, cornerRadiusPx);

        ViewGroup.LayoutParams lp = getLayoutParams();
        // Existing params are reused so their other fields survive. A new FrameLayout LayoutParams
        // is made only when none exist.
        if (lp != null) {
            lp.width = widthPx;
            lp.height = heightPx;
        } else {
            lp = new LayoutParams(widthPx, heightPx);
        }
        setLayoutParams(lp);
        setPadding(hPad, vPad, hPad, vPad);

        ViewGroup content = contentRow;
        // Clearing first keeps a re-bind from stacking a second set of children.
        content.removeAllViews();

        // Horizontal padding is removed from both sides before the width is split.
        float contentWidth = widthPx - hPad * 2;
        float middleGap = RoundingUtils.roundToInt(8 * w / 360f * density);
        float dividerThickness = 1f * density;
        float dividerWidth = RoundingUtils.roundToInt(dividerThickness);
        float minGapSpan = middleGap * 2f + dividerWidth;
        // About 1% of the content width is budgeted for the divider and its two spacers.
        float gapSpan = contentWidth * 0.00999999f;

        // first: teams column width, second: info column width, third: gap on each side of the divider
        FloatTriple widths;
        // The 1% share is used only on very wide cards. With density 2 and w 360, minGapSpan is 16
        // * 2 + 2 = 34, so the content must be about 3400 px or more.
        if (gapSpan >= minGapSpan) {
            // In this branch, 62.5% + 36.5% + 1% adds up to the whole content width.
            widths = new FloatTriple(contentWidth * 0.625f, contentWidth * 0.365f, (gapSpan - dividerWidth) / 2f);
        } else {
            // Otherwise the minimum gap is reserved first. For content 500: available = 466, teams
            // = 291, info = 170, and each spacer is about 18.33, truncated to 18. That gives 291 +
            // 18 + 2 + 18 + 170 = 499.
            float available = contentWidth - minGapSpan;
            widths = new FloatTriple(available * 0.625f, available * 0.365f, 0.00999999f * available / 2f + middleGap);
        }

        // Home team, "vs" and away team
        LinearLayout teamsRow = new LinearLayout(getContext());
        teamsRow.setOrientation(LinearLayout.HORIZONTAL);
        teamsRow.setGravity(Gravity.CENTER);
        teamsRow.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        // Both team columns have width 0 and weight 1, so they split equally whatever space the vs
        // label leaves.
        teamsRow.addView(createTeamColumn(match, true, w, palette), new LinearLayout.LayoutParams(
            0, LayoutParams.WRAP_CONTENT, 1f
        ));
        TextView vs = new TextView(getContext());
        vs.setText(vs.getContext().getString(R.string.wc_vs_lower));
        vs.setTextColor(palette.time);
        CursorUtil.setScaledTextSize(vs, 8, w);
        vs.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        vs.setGravity(Gravity.CENTER);
        vs.setMaxLines(1);
        vs.setIncludeFontPadding(false);
        vs.setPadding(ResultUtils.scaledPx(vs.getResources().getDisplayMetrics().density, 4, w), 0,
            ResultUtils.scaledPx(vs.getResources().getDisplayMetrics().density, 4, w), 0);
        teamsRow.addView(vs, new LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ));
        teamsRow.addView(createTeamColumn(match, false, w, palette), new LinearLayout.LayoutParams(
            0, LayoutParams.WRAP_CONTENT, 1f
        ));

        // Score or status texts, then the location
        LinearLayout infoCol = new LinearLayout(getContext());
        infoCol.setOrientation(LinearLayout.VERTICAL);
        infoCol.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        infoCol.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        // The score replaces the status texts only when showScore is set and both scores are
        // non-blank.
        if (match.showScore && !StringsKt.isBlank(match.homeScore) && !StringsKt.isBlank(match.awayScore)) {
            TextView score = new TextView(getContext());
            ResultUtils.bindScore(score, match.homeScore, match.awayScore, match.homeEmphasis, match.awayEmphasis);
            CursorUtil.setScaledTextSize(score, 11, w);
            score.setGravity(Gravity.END);
            score.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
            score.setMaxLines(1);
            score.setIncludeFontPadding(false);
            infoCol.addView(score, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            ));
        } else {
            if (!StringsKt.isBlank(match.primaryInfo)) {
                infoCol.addView(createStatText(match.primaryInfo, 9, palette.time, w, Typeface.BOLD),
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            if (!StringsKt.isBlank(match.secondaryInfo)) {
                TextView secondary = createStatText(match.secondaryInfo, 8, palette.muted, w, Typeface.NORMAL);
                LinearLayout.LayoutParams secondaryLp = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                );
                // The secondary text sits one dp below the primary text.
                secondaryLp.topMargin = RoundingUtils.roundToInt(dividerThickness);
                infoCol.addView(secondary, secondaryLp);
            }
        }
        // The location is trimmed before the check, so whitespace-only text gets no row.
        String location = StringsKt.trim((CharSequence) match.location).toString();
        if (CursorUtil.hasText(location)) {
            LinearLayout locationRow = new LinearLayout(getContext());
            locationRow.setOrientation(LinearLayout.HORIZONTAL);
            locationRow.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            TextView locationText = createStatText(location, 8, match.locationColor, w, Typeface.NORMAL);
            // Width 0 with weight 1 lets the text take all the room left of the pin; it ellipsizes
            // instead of pushing the pin out.
            LinearLayout.LayoutParams locationLp = new LinearLayout.LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1f
            );
            locationLp.setMarginEnd(RoundingUtils.roundToInt(2f * density));
            locationLp.gravity = Gravity.END;
            locationRow.addView(locationText, locationLp);
            ImageView pin = new ImageView(getContext());
            pin.setImageDrawable(ReceiverRegistry.getDrawable(pin.getContext(), R.drawable.ic_location));
            pin.setColorFilter(match.locationColor);
            locationRow.addView(pin, new LinearLayout.LayoutParams(
                ResultUtils.scaledPx(density, 8, w), ResultUtils.scaledPx(density, 8, w)
            ));
            LinearLayout.LayoutParams locationRowLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            );
            locationRowLp.topMargin = ResultUtils.scaledPx(density, 4, w);
            infoCol.addView(locationRow, locationRowLp);
        }

        // Column widths are truncated to whole pixels, so the row can fall a pixel or so short of
        // the content width.
        content.addView(teamsRow, new LinearLayout.LayoutParams(
            (int) widths.first, LayoutParams.WRAP_CONTENT
        ));

        // Spacer before divider
        int gap = (int) widths.third;
        // Spacers are one pixel tall; only their width matters.
        content.addView(new View(getContext()), new LinearLayout.LayoutParams(
            gap, 1
        ));

        View sep = new View(getContext());
        CursorUtil.setRoundedBackground(sep, palette.divider, 0f);
        // The divider is dividerWidth wide, matching the width split above, and scaledPx of 18
        // tall.
        LinearLayout.LayoutParams sepLp = new LinearLayout.LayoutParams(
            RoundingUtils.roundToInt(dividerThickness), ResultUtils.scaledPx(density, 18, w)
        );
        int sepMargin = RoundingUtils.roundToInt(2f * density);
        sepLp.topMargin = sepMargin;
        sepLp.bottomMargin = sepMargin;
        content.addView(sep, sepLp);

        // Spacer after divider
        content.addView(new View(getContext()), new LinearLayout.LayoutParams(
            gap, 1
        ));

        content.addView(infoCol, new LinearLayout.LayoutParams(
            (int) widths.second, LayoutParams.WRAP_CONTENT
        ));
    }

    /**
     * Builds a vertical column with a square logo over the team name, using the home or away
     * fields according to the flag.
     */
    public final LinearLayout createTeamColumn(
        Match match, boolean home, int w, KnockoutPalette palette
    ) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout col = new LinearLayout(getContext());
        col.setOrientation(LinearLayout.VERTICAL);
        col.setGravity(Gravity.CENTER_HORIZONTAL);

        // The logo is scaledPx of 20 on each side, and CENTER_CROP fills that square.
        int logoSize = ResultUtils.scaledPx(density, 20, w);
        ImageView logo = new ImageView(getContext());
        logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        logo.setBackground(null);
        ResultUtils.loadTeamLogo(logo, match, home);
        col.addView(logo, new LinearLayout.LayoutParams(logoSize, logoSize));

        TextView name = new TextView(getContext());
        ResultUtils.bindTeamName(
            name,
            home ? match.homeName : match.awayName,
            home ? match.homeEmphasis : match.awayEmphasis,
            palette.text,
            9,
            w
        );
        LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        nameLp.topMargin = RoundingUtils.roundToInt(2f * density);
        nameLp.gravity = Gravity.CENTER_HORIZONTAL;
        col.addView(name, nameLp);

        return col;
    }

    /**
     * Makes a single-line, end-aligned label that ellipsizes at the end; its text direction
     * follows the locale.
     */
    public final TextView createStatText(String text, int textSp, int color, int w, int style) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        CursorUtil.setScaledTextSize(tv, textSp, w);
        tv.setTypeface(Typeface.create(Typeface.DEFAULT, style));
        tv.setGravity(Gravity.END);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        tv.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        tv.setMaxLines(1);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setIncludeFontPadding(false);
        return tv;
    }
}
