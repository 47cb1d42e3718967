// Stand-in for outside library code whose work its callers don't show: the download screens
// call g() after each download tap and m() when a request completes.
package i.b.a.a.a;

import android.app.Activity;

public class a {
    public a(Activity activity) {
    }

    public void g() {
    }

    public void m() {
    }
}
