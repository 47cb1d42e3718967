// Stand-in for outside library code: the token that the TikTok screen puts in its user agent.
package i.d.a.g;

public class a {
    public static String a() {
        return "okhttp/3";
    }
}
