/*
 * Registers a broadcast receiver on the given context, using the registerReceiver overload that
 * takes a flags argument when PlatformVersion reports support for exported receivers, and the
 * plain two-argument overload otherwise.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import util.PlatformVersion;

public final class zao extends ContextCompat {

    /**
     * Registers the receiver, passing the exported flag on platforms that accept one.
     */
    @Nullable
    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent a(
            Context context,
            @Nullable BroadcastReceiver receiver,
            IntentFilter filter) {
        if (PlatformVersion.supportsExportedReceivers()) {
            // A null receiver registers nothing, and the call then only returns the current sticky
            // broadcast matching the filter, if there is one.
            return context.registerReceiver(receiver, filter,
                    PlatformVersion.supportsExportedReceivers() ? Context.RECEIVER_EXPORTED : 0);
        }
        return context.registerReceiver(receiver, filter);
    }
}
