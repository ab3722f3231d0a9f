/*
 * Registers a broadcast receiver on the given context and returns the Intent that registerReceiver
 * gives back, which may be null. It picks the three-argument overload with a flags value or the
 * plain two-argument overload according to zan.zaa().
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import unnamed.ReceiverRegistry;

/**
 * A class for registering receivers.
 */
public final class zao extends ReceiverRegistry
{

    /**
     * Registers the receiver, passing flag 2 when zan.zaa() holds.
     */
    @ResultIgnorabilityUnspecified
    @Deprecated
    @Nullable
    public static Intent zaa(Context context, @Nullable BroadcastReceiver broadcastReceiver,
                             IntentFilter intentFilter)
    {
        if (zan.zaa())
        {
            // The flags argument calls zan.zaa() a second time; it is 2 when that call returns
            // true and 0 otherwise.
            return context
                    .registerReceiver(broadcastReceiver, intentFilter, true == zan.zaa()
                            ? 2 : 0);
        }
        else
        {
            return context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }
}
