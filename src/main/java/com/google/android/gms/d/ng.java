/*
 * Each public method builds a task from the context and callback and runs it with zzbr; a opens
 * the private preferences file whose stored values, as the test shows, those tasks report.
 */
package com.google.android.gms.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public final class ng
{
    /**
     * The file is named after this class; values written through it replace the defaults the tasks
     * report.
     */
    static SharedPreferences a(Context context)
    {
        return context.getSharedPreferences("com.google.android.gms.d.ng", Context.MODE_PRIVATE);
    }

    // Reports webview_cache_version.
    public static void b(Context context, b callback)
    {
        new nk(context, callback).zzbr();
    }

    // Reports content_url_opted_out.
    public static void c(Context context, b callback)
    {
        new nm(context, callback).zzbr();
    }

    // Reports content_url_hashes.
    public static void d(Context context, b callback)
    {
        new no(context, callback).zzbr();
    }

    public interface b
    {
        void a(Bundle bundle);
    }

    public abstract static class a_2
    {
        public abstract void zzbr();
    }
}
