// Stand-in for Google Play Core (the app store's in-app update service, not rebuilt). The store
// reports no update (1); only a test's own call sets availability to another value.
package i.c.a.c.a.a;

import android.content.Context;

public class c {
    public static int availability = 1;

    /** The update manager. */
    public static b a(Context context) {
        return new b();
    }
}
