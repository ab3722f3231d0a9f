/*
 * Shares two fields, active and target, across unrelated jobs. Each method casts target to its own
 * type: a StringBuilder, TimeZoneHelper, ValueWriter, BottomSheetBehavior, Handler,
 * CoroutineScopeHolder or ItemGroupBinding. So an instance must only be used through the methods
 * that match the object it was given, or those casts throw ClassCastException. active also changes
 * meaning by method: a first-item flag, a default answer, a gesture-inset switch, a
 * recycling-in-progress guard, a precondition, or a skip-logging flag.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzkw;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MultiPurposeHelper implements InsetsApplier, IndexAppender {
    public boolean active;
    public Object target;

    @Override
    public void appendIndex(IndexSink sink, int i) {
        StringBuilder sb = (StringBuilder) this.target;
        if (this.active) {
            this.active = false;
        } else {
            sb.append(", ");
        }
        sb.append(i);
    }

    public boolean isFirst() {
        return this.active;
    }

    public void markFirst() {
        this.active = true;
    }

    public boolean isExtrasNull() {
        return ((CoroutineScopeHolder) this.target) == null;
    }

    /**
     * Returns false after ThrowHelper.fail for null text, a negative i, or an i past the end.
     * Without a TimeZoneHelper target it returns isFirst(). Otherwise it scans the first i
     * characters for the first strong direction.
     */
    public boolean validateMessage(CharSequence charSequence, int i) {
        if (charSequence == null || i < 0 || charSequence.length() - i < 0) {
            ThrowHelper.fail();
            return false;
        }
        if (((TimeZoneHelper) this.target) == null) {
            return isFirst();
        }
        // scan up to the first strongly directional character
        int i3 = 2;
        // The loop stops once the state leaves 2, the "none found yet" value, so only the first
        // strong character counts.
        for (int i4 = 0; i4 < i; i4++) {
            if (i3 != 2) {
                break;
            }
            byte directionality = Character.getDirectionality(charSequence.charAt(i4));
            MultiPurposeHelper multiPurposeHelper = TextDirectionRules.DEFAULT;
            // Left-to-right (0) and the LRE/LRO embeddings (14, 15) give state 1. Right-to-left
            // (1), Arabic (2) and RLE/RLO (16, 17) give state 0.
            if (directionality == 0) {
                i3 = 1;
            } else if (directionality == 1 || directionality == 2) {
                i3 = 0;
            } else {
                switch (directionality) {
                    case 14:
                    case 15:
                        i3 = 1;
                        break;
                    case 16:
                    case 17:
                        i3 = 0;
                        break;
                    default:
                        i3 = 2;
                        break;
                }
            }
        }
        // State 0 returns true and state 1 returns false. State 2 falls back to isFirst(). For
        // "abc" the result is false, and for "123" it is isFirst(), since digits are not strongly
        // directional.
        return i3 != 0 ? i3 == 1 ? false : isFirst() : true;
    }
    public void clearActiveFlag() {
        this.active = false;
    }

    public void resetActiveFlag() {
        this.active = false;
    }

    /**
     * Bytes, shorts and ints are widened to long and go through writeLong. Only char uses a
     * separate writer call.
     */
    public void writeByte(byte b) {
        ((ValueWriter) this.target).writeLong(b);
    }

    public void writeChar(char c) {
        ((ValueWriter) this.target).writeChar(c);
    }

    public void writeInt(int i) {
        ((ValueWriter) this.target).writeLong(i);
    }

    public void writeLong2(long j) {
        ((ValueWriter) this.target).writeLong(j);
    }

    public void writeUtf8(String str) {
        // getClass makes a null string throw NullPointerException before anything is written.
        str.getClass();
        ((ValueWriter) this.target).writeUtf8(str);
    }

    public void writeShort(short s) {
        ((ValueWriter) this.target).writeLong(s);
    }

    public void writeString(String str) {
        str.getClass();
        ((ValueWriter) this.target).writeString(str);
    }

    public MultiPurposeHelper(TimeZoneHelper helper, boolean active) {
        this.target = helper;
        this.active = active;
    }
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, IntBounds intBounds) {
        // Both inset sets are read from the same insets object before any padding or margin is
        // changed.
        Insets systemBars = windowInsetsCompat.mImpl.getInsets(7);
        Insets gestureInsets = windowInsetsCompat.mImpl.getInsets(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
        int i4 = systemBars.top;
        int i5 = systemBars.right;
        int i6 = systemBars.left;
        // The top inset is stored in the behavior's w field on every call, whatever the flags.
        bottomSheetBehavior.w = i4;
        boolean isRtl = ScopeFactory.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean padBottom = bottomSheetBehavior.o;
        // Side padding starts from intBounds. Under right-to-left layout, minX and maxX swap
        // sides, so with p set the left padding becomes intBounds.maxX plus the left inset.
        if (padBottom) {
            bottomSheetBehavior.v = windowInsetsCompat.getSystemWindowInsetBottom();
            paddingBottom = intBounds.maxY + bottomSheetBehavior.v;
        }
        if (bottomSheetBehavior.p) {
            paddingLeft = (isRtl ? intBounds.maxX : intBounds.minX) + i6;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (isRtl ? intBounds.minX : intBounds.maxX) + i5;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean z2 = false;
        if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != i6) {
            marginLayoutParams.leftMargin = i6;
            z2 = true;
        }
        if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != i5) {
            marginLayoutParams.rightMargin = i5;
            z2 = true;
        }
        if (bottomSheetBehavior.u && marginLayoutParams.topMargin != i4) {
            marginLayoutParams.topMargin = i4;
            z2 = true;
        }
        // Layout params are reassigned only when a margin actually changed, which avoids a
        // relayout when nothing moved.
        if (z2) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean handleGestures = this.active;
        if (handleGestures) {
            bottomSheetBehavior.m = gestureInsets.bottom;
        }
        // The behavior's O() is called only when the bottom padding or the gesture inset was
        // updated. The insets are returned unconsumed.
        if (padBottom || handleGestures) {
            bottomSheetBehavior.O();
        }
        return windowInsetsCompat;
    }

    /**
     * While recycle() runs, active is true. A nested call made from inside recycle on the same
     * thread therefore re-enters this synchronized method and posts message 1 to the handler
     * instead of recursing. z2 forces that posted path.
     */
    public synchronized void recycleSafely(Recyclable recyclable, boolean z2) {
        if (this.active || z2) {
            ((Handler) this.target).obtainMessage(1, recyclable).sendToTarget();
        } else {
            this.active = true;
            recyclable.recycle();
            this.active = false;
        }
    }

    public void setExtras(CoroutineScopeHolder coroutineScopeHolder) {
        // checkArgument fails unless active is true, which only the one-argument constructors can
        // set, and target is not replaced in that case.
        Preconditions2.checkArgument(this.active, "setExtras should only be called for an Activity that extends ComponentActivity");
        this.target = coroutineScopeHolder;
    }

    public void onStart() {
    }
    public void onStop() {
    }
    public void logBillingEvent(zzkw event) {
        // Here active true means initialization failed, so nothing is logged.
        if (this.active) {
            zzc.zzn("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        // Any Throwable from logging is caught and written to the log, so a logging failure never
        // reaches the caller.
        try {
            ((ItemGroupBinding) this.target).log(new BillingLogEvent(event, BillingEventType.DEFAULT), new LogConfig(10));
        } catch (Throwable e) {
            zzc.zzn("BillingLogger", "logging failed.");
        }
    }

    public MultiPurposeHelper() {
    }
    /**
     * target is stored as given and active starts as true. The no-argument constructor leaves
     * target null and active false.
     */
    public MultiPurposeHelper(Object obj) {
        this.target = obj;
        this.active = true;
    }
}
