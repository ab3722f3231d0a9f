/*
 * Holds the bound row view for a stat list and styles a stat value text view. The text comes from
 * FifaStatsDisplay. The view is then drawn either as a badge tinted with the team colour, with
 * white text and padding on all sides, or as plain text in the icons colour with no horizontal
 * padding.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.footballlovers2.models.fifa.FifaStatCategory;
import com.example.footballlovers2.models.fifa.FifaStatEntry;
import com.example.footballlovers2.utils.FifaStatsDisplay;
import com.soccer.football.livescores.news.R;

import kotlin.text.StringsKt;

public final class FifaStatViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MatchSubstitutionsBinding binding;

    public FifaStatViewHolder(MatchSubstitutionsBinding binding) {
        // The binding's root must be a ConstraintLayout; the cast hands it to the ViewHolder as
        // the item view.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }

    // Shows the stat value, as a badge tinted with the team colour when requested and a colour is set.
    public static void applyStatStyle(TextView textView, FifaStatEntry fifaStatEntry, FifaStatCategory fifaStatCategory, boolean showBadge) {
        Context context = textView.getContext();
        textView.setText(FifaStatsDisplay.INSTANCE.formattedValue(fifaStatCategory, fifaStatEntry));
        // Padding is given in dp and converted to pixels, then truncated by the int cast. At
        // density 2.0 this gives 16 px horizontal and 8 px vertical.
        float density = context.getResources().getDisplayMetrics().density;
        int horizontalPadding = (int) (8.0f * density);
        int verticalPadding = (int) (density * 4.0f);
        if (showBadge) {
            String teamColor = fifaStatEntry.getTeamColor();
            // The badge is used only when showBadge is true and the colour is non-null and
            // non-blank. Otherwise control falls through to the plain style below.
            if (teamColor != null && !StringsKt.isBlank(teamColor)) {
                textView.setBackgroundResource(R.drawable.bg_fifa_stat_value_badge);
                String badgeColor = fifaStatEntry.getTeamColor();
                Integer parsedColor = null;
                // Color.parseColor throws on an unrecognised string. The exception is swallowed,
                // parsedColor stays null, and the tint falls back to the icons colour.
                try {
                    parsedColor = Integer.valueOf(Color.parseColor(badgeColor));
                } catch (Exception ignored) {
                }
                textView.setBackgroundTintList(ColorStateList.valueOf(parsedColor != null ? parsedColor.intValue() : ReceiverRegistry.getColor(context, R.color.icons)));
                // -1 is 0xFFFFFFFF, opaque white, for contrast on the tinted badge.
                textView.setTextColor(-1);
                textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                return;
            }
        }
        // Both paths set background, text colour and padding, so a view previously styled the
        // other way is fully restyled.
        textView.setBackground(null);
        textView.setTextColor(ReceiverRegistry.getColor(context, R.color.icons));
        textView.setPadding(0, verticalPadding, 0, verticalPadding);
    }
}
