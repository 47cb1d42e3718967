// Stand-in for Google Play Core (the app store's in-app update service, not rebuilt): what the
// store says about an update.
package i.c.a.c.a.a;

public class a {
    private final int availability;

    a(int availability) {
        this.availability = availability;
    }

    /** Update availability: 1 none, 2 available, 3 a developer-triggered update in progress. */
    public int r() {
        return availability;
    }

    /** Whether an update of this type (1 immediate) is allowed: only when one is available. */
    public boolean n(int updateType) {
        return availability == 2 && updateType == 1;
    }
}
