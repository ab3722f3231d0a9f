package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bumptech.glide.Glide;
import com.soccer.football.livescores.news.R;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Helpers for the results that hand-written coroutine state machines resume with. */
public final class ResultUtils {

    private ResultUtils() {
    }

    /** Throws the exception when result is a failed kotlin.Result. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Throws the exception when result is a failed kotlin.Result. */
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A failed kotlin.Result holding exception, to resume a continuation with. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Starts block with receiver as a coroutine that resumes completion when it ends. */
    public static <R, T> void startCoroutineCancellable(Function2<? super R, ? super Continuation<? super T>, ?> block, R receiver, Continuation<? super T> completion) {
        ContinuationKt.startCoroutine(block, receiver, completion);
    }

    /**
     * The name of the onboarding team (TeamData) with this id, for a hand-written state machine:
     * completion gets it (null when no team has the id), or COROUTINE_SUSPENDED is returned.
     */
    public static Object findNameById(OnboardingDao dao, int id, Continuation<? super String> completion) {
        Function1<SupportSQLiteDatabase, String> block = connection -> {
            Cursor statement = connection.query("SELECT teamName FROM TeamData WHERE teamKey = ?", new Object[]{String.valueOf(id)});
            try {
                return statement.moveToNext() ? statement.getString(0) : null;
            } finally {
                statement.close();
            }
        };
        return DatabaseRunner.execute(completion, dao.database, block, true, false);
    }

    /** The Application that context is or wraps. */
    public static Application unwrapApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        Context current = context;
        while (current instanceof ContextWrapper) {
            current = ((ContextWrapper) current).getBaseContext();
            if (current instanceof Application) {
                return (Application) current;
            }
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }

    /** dp scaled by the width in dp against 360, in whole pixels. */
    public static int scaledPx(float density, int dp, int widthDp) {
        return RoundingUtils.roundToInt(dp * widthDp / 360f * density);
    }

    /** "home - away", the winner's score in the winner colour. */
    public static void bindScore(TextView view, String homeScore, String awayScore, boolean homeEmphasis, boolean awayEmphasis) {
        Context context = view.getContext();
        String text = homeScore + " - " + awayScore;
        SpannableString spannable = new SpannableString(text);
        int winner = context.getColor(R.color.knockout_winner);
        int plain = context.getColor(R.color.knockout_text_primary);
        spannable.setSpan(new ForegroundColorSpan(homeEmphasis ? winner : plain), 0, homeScore.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getColor(R.color.knockout_text_secondary)), homeScore.length(), homeScore.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(awayEmphasis ? winner : plain), homeScore.length() + 3, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
        view.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /** The team's flag, or the TBD placeholder when it has none. */
    public static void loadTeamLogo(ImageView view, Match match, boolean home) {
        String logo = home ? match.homeLogo : match.awayLogo;
        if (logo == null || logo.trim().isEmpty()) {
            view.setImageResource(R.drawable.ic_tbd_team);
        } else {
            Glide.with(view).load(logo).error(R.drawable.ic_tbd_team).into(view);
        }
    }

    /** A one-line team name, bold when emphasised. */
    public static void bindTeamName(TextView view, String name, boolean emphasis, int color, int sp, int widthDp) {
        view.setText(name);
        view.setTextColor(color);
        CursorUtil.setScaledTextSize(view, sp, widthDp);
        view.setTypeface(Typeface.create(Typeface.DEFAULT, emphasis ? Typeface.BOLD : Typeface.NORMAL));
        view.setMaxLines(1);
        view.setSingleLine(true);
        view.setEllipsize(android.text.TextUtils.TruncateAt.END);
        view.setIncludeFontPadding(false);
    }
}
