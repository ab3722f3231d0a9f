/*
 * Fixes BoundedPool's constructor argument at 10 and adds no behavior of its own.
 */
package com.google.android.gms.internal.base;

import unnamed.BoundedPool;

public final class zam extends BoundedPool
{
    public zam()
    {
        super(10);
    }
}
