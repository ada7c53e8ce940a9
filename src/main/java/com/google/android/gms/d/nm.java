/*
 * Reads the content URL opt-out flag from the preferences given by ng.a, and passes it in a Bundle
 * under the same key to an optional callback.
 */
package com.google.android.gms.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

final class nm extends ng.a_2
{
    final Context a;
    final ng.b b;

    nm(Context context, ng.b callback)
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
        // A flag that was never stored reads as true, so the default is opted out.
        bundle.putBoolean("content_url_opted_out", sharedpreferences.getBoolean("content_url_opted_out", true));
        // With a null callback the value is read but discarded.
        if (b != null)
            b.a(bundle);
    }
}
