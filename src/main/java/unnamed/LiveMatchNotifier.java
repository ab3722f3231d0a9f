/*
 * Posts an ongoing high-priority notification for a live match, titled with both team names, that
 * opens MatchActivity when tapped. invoke makes a fresh copy through create and runs invokeSuspend
 * on it at once with Unit. invokeSuspend never suspends: it builds the notification, registers the
 * channel on API 26 and above, posts the notification and returns Unit.
 */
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
import com.example.footballlovers2.models.common.MatchDetail;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class LiveMatchNotifier implements Function2 {
    public final Context $context;
    public final MatchDetail $match;
    public final Bitmap $bitmap;

    public LiveMatchNotifier(Context context, MatchDetail match, Bitmap bitmap, Continuation2 continuation) {
        this.$context = context;
        this.$match = match;
        this.$bitmap = bitmap;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Context context = this.$context;
        Intent intent = new Intent(context, MatchActivity.class);
        Log.i("Extra_TAG", "onReceive: on clicked notification");
        // Request code 2586 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, and
        // FLAG_IMMUTABLE is required for PendingIntents from API 31.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 2586, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Football_Fixture_Live");
        builder.setSmallIcon(com.soccer.football.livescores.news.R.drawable.splash_image_1);
        builder.setContentTitle("Live Score");
        MatchDetail fixtureItem = this.$match;
        builder.setContentText("Watch " + fixtureItem.getLocalTeamName() + " vs " + fixtureItem.getVisitorTeamName() + " Live");
        builder.setOngoing(true);
        // -1 is 0xFFFFFFFF, opaque white as the accent colour; priority 1 is PRIORITY_HIGH, the
        // pre-26 counterpart of the channel's importance 4.
        builder.setColor(-1);
        builder.setPriority(1);
        builder.setContentIntent(contentIntent);
        Bitmap bitmap = this.$bitmap;
        Bitmap largeIcon;
        // With no bitmap the large icon is left unset; otherwise the bitmap is shrunk to the
        // platform's large-icon size. The big picture below still gets the original, full-size
        // bitmap.
        if (bitmap == null) {
            largeIcon = null;
        } else {
            Bitmap reducedBitmap = NotificationCompat.reduceLargeIconSize(context, bitmap);
            reducedBitmap.getClass();
            largeIcon = reducedBitmap;
        }
        builder.setLargeIcon(largeIcon);
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.bigPicture(bitmap);
        builder.setStyle(style);
        Object systemService = context.getSystemService("notification");
        NotificationManager notificationManager = (NotificationManager) systemService;
        // Channel creation needs API 26; creating an existing channel again on later calls is
        // harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel("Football_Fixture_Live", "Live Score Live Alarm", 4));
            builder.setChannelId("Football_Fixture_Live");
        }
        // The id is drawn at random from 0 to 10000 inclusive, so each call usually posts a
        // separate notification instead of replacing the last; a repeated id replaces the earlier
        // one.
        notificationManager.notify(RangesKt.random(new IntRange(0, 10000), Random.Default), builder.build());
        return Unit.INSTANCE;
    }

    /**
     * Builds a fresh instance over the same captured context, match and bitmap; obj is unused and
     * the constructor does not keep the continuation.
     */
    public final LiveMatchNotifier create(Object obj, Continuation2 continuation) {
        return new LiveMatchNotifier(this.$context, this.$match, this.$bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return create(obj, (Continuation2) obj2).invokeSuspend(Unit.INSTANCE);
    }
}
