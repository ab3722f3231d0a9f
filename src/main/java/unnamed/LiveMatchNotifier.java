package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.example.footballlovers2.activities.MatchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/**
 * Coroutine body that posts one live-score notification for a match; the captured context, match
 * and bitmap are copied into each new instance by create.
 */
public final class LiveMatchNotifier extends ArityLambda implements Function2 {
    public final Context $context;
    public final FixtureItem $match;
    public final Bitmap $bitmap;

    public LiveMatchNotifier(Context context, FixtureItem match, Bitmap bitmap, Continuation2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$match = match;
        this.$bitmap = bitmap;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any notification work starts.
        ResultUtils.throwOnFailure(obj);
        Context context = this.$context;
        Intent intent = new Intent(context, MatchActivity.class);
        Log.i("Extra_TAG", "onReceive: on clicked notification");
        PendingIntent contentIntent = PendingIntent.getActivity(context, 2586, intent, 201326592);
        NotificationBuilder builder = new NotificationBuilder(context, "Football_Fixture_Live");
        builder.notification.icon = com.soccer.football.livescores.news.R.drawable.splash_image_1;
        builder.contentTitle = NotificationBuilder.formatText("Live Score");
        FixtureItem fixtureItem = this.$match;
        builder.contentText = NotificationBuilder.formatText("Watch " + fixtureItem.homeTeam + " vs " + fixtureItem.awayTeam + " Live");
        builder.setOngoing(true);
        builder.setColor(-1);
        builder.priority = 1;
        builder.contentIntent = contentIntent;
        IconCompat pictureIcon = null;
        Bitmap bitmap = this.$bitmap;
        IconCompat largeIcon;
        // Without a bitmap, neither a large icon nor a picture is set.
        if (bitmap == null) {
            largeIcon = null;
        } else {
            // The large icon gets a reduced copy, while the expanded picture below keeps the
            // full-size bitmap.
            Bitmap reducedBitmap = NotificationCompat.reduceLargeIconSize(builder.context, bitmap);
            PorterDuff.Mode tintMode = IconCompat.DEFAULT_TINT_MODE;
            reducedBitmap.getClass();
            // Icon backed by the reduced bitmap.
            largeIcon = new IconCompat(1);
            largeIcon.mObj1 = reducedBitmap;
        }
        builder.largeIcon = largeIcon;
        PictureStyle style = new PictureStyle(3);
        if (bitmap != null) {
            pictureIcon = new IconCompat(1);
            pictureIcon.mObj1 = bitmap;
        }
        style.picture = pictureIcon;
        builder.setStyle(style);
        Object systemService = context.getSystemService("notification");
        NotificationManager notificationManager = (NotificationManager) systemService;
        // Channel creation needs API 26, and the notification is posted only inside this branch;
        // creating an existing channel again on later calls is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel("Football_Fixture_Live", "Live Score Live Alarm", 4));
            builder.channelId = "Football_Fixture_Live";
            // A new id from 0 to 10000 is drawn on each call, so successive alerts normally get
            // different ids and appear side by side instead of replacing one another.
            notificationManager.notify(FloatMath.nextInt(new IntRange(0, 10000, 1), RandomSource.DEFAULT), builder.build());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new LiveMatchNotifier(this.$context, this.$match, this.$bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create and runs the body with Unit.
        return ((LiveMatchNotifier) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
