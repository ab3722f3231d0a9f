/*
 * Restyles a fixture row's alarm control as a coroutine body. create copies variant, holder and
 * adapter into a fresh instance bound to the given continuation, and invoke runs that copy's
 * invokeSuspend at once. invokeSuspend then writes the label colour, label text and icon, resolved
 * through the adapter's context. There are three looks: black_500 text with the alarm label and
 * alarm_1, primary text with the alarm label and alarm_2, or primary text with the notification
 * string and ic_notifications_active. The body never suspends and always yields Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.soccer.football.livescores.news.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Variants 0 and 5 show the inactive alarm, 1 and 3 the active alarm,
 * 2 and 4 the active notification.
 */
public final class AlarmIconUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Fixed at construction and passed unchanged to every copy; any value other than 0 to 4
     * behaves as 5.
     */
    public final int variant;

    /**
     * Supplies alarmText and alarmIcon; a null view is skipped, so the other one still updates.
     */
    public final ChildViewHolder holder;

    /**
     * Only its context is read, to resolve colours, strings and drawables.
     */
    public final FixtureExpandableAdapter adapter;

    /**
     * Arity 2 matches the scope and continuation that invoke receives.
     */
    public AlarmIconUpdater(ChildViewHolder childViewHolder, FixtureExpandableAdapter fixtureExpandableAdapter, Continuation continuation2, int i) {
        super(2, continuation2);
        this.variant = i;
        this.holder = childViewHolder;
        this.adapter = fixtureExpandableAdapter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation2) {
        int i = this.variant;
        FixtureExpandableAdapter fixtureExpandableAdapter = this.adapter;
        ChildViewHolder childViewHolder = this.holder;
        // Each case rebuilds with the variant it matched, so the copy keeps this instance's look;
        // obj, the scope, is not stored. The default maps stray variants to 5, which gives the
        // inactive look.
        switch (i) {
            case 0:
                return new AlarmIconUpdater(childViewHolder, fixtureExpandableAdapter, continuation2, 0);
            case 1:
                return new AlarmIconUpdater(childViewHolder, fixtureExpandableAdapter, continuation2, 1);
            case 2:
                return new AlarmIconUpdater(childViewHolder, fixtureExpandableAdapter, continuation2, 2);
            case 3:
                return new AlarmIconUpdater(childViewHolder, fixtureExpandableAdapter, continuation2, 3);
            case 4:
                return new AlarmIconUpdater(childViewHolder, fixtureExpandableAdapter, continuation2, 4);
            default:
                return new AlarmIconUpdater(childViewHolder, fixtureExpandableAdapter, continuation2, 5);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        // All cases are identical: each call runs a fresh copy from create, so no instance's
        // continuation is reused, and passes Unit because there is no earlier result to resume
        // with.
        switch (i) {
            case 0:
                return ((AlarmIconUpdater) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((AlarmIconUpdater) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((AlarmIconUpdater) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((AlarmIconUpdater) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((AlarmIconUpdater) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AlarmIconUpdater) create(scope, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * It writes to views, which Android allows only on the main thread.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        ChildViewHolder childViewHolder = this.holder;
        Context context = this.adapter.context;
        switch (i) {
            case 0:
                // COROUTINE_SUSPENDED is fetched but never returned, since nothing in this body
                // suspends.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                TextView textView = childViewHolder.alarmText;
                if (textView != null) {
                    textView.setTextColor(ReceiverRegistry.getColor(context, R.color.black_500));
                }
                TextView textView2 = childViewHolder.alarmText;
                if (textView2 != null) {
                    textView2.setText(context.getString(R.string.alarm_label));
                }
                ImageView imageView = childViewHolder.alarmIcon;
                if (imageView != null) {
                    imageView.setImageDrawable(ReceiverRegistry.getDrawable(context, R.drawable.alarm_1));
                }
                return Unit.INSTANCE;
            // Active alarm: primary colour, alarm label and alarm_2; case 3 produces exactly the
            // same output.
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                TextView textView3 = childViewHolder.alarmText;
                if (textView3 != null) {
                    textView3.setTextColor(ReceiverRegistry.getColor(context, R.color.primary));
                }
                TextView textView4 = childViewHolder.alarmText;
                if (textView4 != null) {
                    textView4.setText(context.getString(R.string.alarm_label));
                }
                ImageView imageView2 = childViewHolder.alarmIcon;
                if (imageView2 != null) {
                    imageView2.setImageDrawable(ReceiverRegistry.getDrawable(context, R.drawable.alarm_2));
                }
                return Unit.INSTANCE;
            // Active notification: primary colour, notification string and
            // ic_notifications_active; case 4 produces exactly the same output.
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                TextView textView5 = childViewHolder.alarmText;
                if (textView5 != null) {
                    textView5.setTextColor(ReceiverRegistry.getColor(context, R.color.primary));
                }
                TextView textView6 = childViewHolder.alarmText;
                if (textView6 != null) {
                    textView6.setText(context.getString(R.string.notification));
                }
                ImageView imageView3 = childViewHolder.alarmIcon;
                if (imageView3 != null) {
                    imageView3.setImageDrawable(ReceiverRegistry.getDrawable(context, R.drawable.ic_notifications_active));
                }
                return Unit.INSTANCE;
            // Same output as case 1.
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                TextView textView7 = childViewHolder.alarmText;
                if (textView7 != null) {
                    textView7.setTextColor(ReceiverRegistry.getColor(context, R.color.primary));
                }
                TextView textView8 = childViewHolder.alarmText;
                if (textView8 != null) {
                    textView8.setText(context.getString(R.string.alarm_label));
                }
                ImageView imageView4 = childViewHolder.alarmIcon;
                if (imageView4 != null) {
                    imageView4.setImageDrawable(ReceiverRegistry.getDrawable(context, R.drawable.alarm_2));
                }
                return Unit.INSTANCE;
            // Same output as case 2.
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                TextView textView9 = childViewHolder.alarmText;
                if (textView9 != null) {
                    textView9.setTextColor(ReceiverRegistry.getColor(context, R.color.primary));
                }
                TextView textView10 = childViewHolder.alarmText;
                if (textView10 != null) {
                    textView10.setText(context.getString(R.string.notification));
                }
                ImageView imageView5 = childViewHolder.alarmIcon;
                if (imageView5 != null) {
                    imageView5.setImageDrawable(ReceiverRegistry.getDrawable(context, R.drawable.ic_notifications_active));
                }
                return Unit.INSTANCE;
            // Breaks instead of returning, so the shared code after the switch runs and gives the
            // same look as case 0.
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                break;
        }
        // Reached only from the default case: black_500 text, alarm label and alarm_1.
        TextView textView11 = childViewHolder.alarmText;
        if (textView11 != null) {
            textView11.setTextColor(ReceiverRegistry.getColor(context, R.color.black_500));
        }
        TextView textView12 = childViewHolder.alarmText;
        if (textView12 != null) {
            textView12.setText(context.getString(R.string.alarm_label));
        }
        ImageView imageView6 = childViewHolder.alarmIcon;
        if (imageView6 != null) {
            imageView6.setImageDrawable(ReceiverRegistry.getDrawable(context, R.drawable.alarm_1));
        }
        return Unit.INSTANCE;
    }
}
