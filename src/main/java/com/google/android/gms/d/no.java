/*
 * Reads the stored content URL hashes string from the preferences given by ng.a, and passes it in
 * a Bundle to the callback if one was supplied.
 */
package com.google.android.gms.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

final class no extends ng.a_2
{
    final Context a;
    final ng.b b;

    no(Context context, ng.b callback)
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
        // The Bundle key mirrors the preference key, so the receiver reads the value back under
        // "content_url_hashes".
        bundle.putString("content_url_hashes", sharedpreferences.getString("content_url_hashes", ""));
        if (b != null)
            b.a(bundle);
    }
}
