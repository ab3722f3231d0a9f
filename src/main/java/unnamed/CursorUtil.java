package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import kotlin.text.StringsKt;

/** View helpers of the knockout cards. */
public final class CursorUtil {
    private CursorUtil() {
    }

    /** A solid background of color with corners of radiusPx. */
    public static void setRoundedBackground(View view, int color, float radiusPx) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(radiusPx);
        view.setBackground(background);
    }

    /** Text size of sp scaled by the width in dp against 360. */
    public static void setScaledTextSize(TextView view, int sp, int widthDp) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp * widthDp / 360f);
    }

    public static boolean hasText(String text) {
        return text != null && !StringsKt.isBlank(text);
    }
}
