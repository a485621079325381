// Stand-in for the billing library's internal result helper: only the members this project calls.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

public final class p0_2 {
    public static Response d(Intent data, String tag) {
        if (data == null || !data.hasExtra("RESPONSE_CODE")) {
            g(tag, "No response code in the activity result; reporting an error.");
            return new Response(6);
        }
        return new Response(data.getIntExtra("RESPONSE_CODE", 6));
    }

    public static void g(String tag, String message) {
        Log.w(tag, message);
    }

    public static final class Response {
        public final int a;

        Response(int a) {
            this.a = a;
        }
    }
}
