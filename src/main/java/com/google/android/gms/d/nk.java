/*
 * Reads the stored webview cache version from the preferences that ng.a returns for the context,
 * and hands it in a Bundle to an optional callback.
 */
package com.google.android.gms.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

final class nk extends ng.a_2
{
    final Context a;
    final ng.b b;

    nk(Context context, ng.b callback)
    {
        super();
        this.a = context;
        this.b = callback;
    }

    @Override
    public void zzbr()
    {
        SharedPreferences sharedpreferences = ng.a(a);
        Bundle bundle = new Bundle();
        // A version that was never stored reads as 0.
        bundle.putInt("webview_cache_version", sharedpreferences.getInt("webview_cache_version", 0));
        if (b != null)
            b.a(bundle);
    }
}
