package a5;

/** Stand-in for the ad SDK's (Google Mobile Ads) ad request, made by its builder a_2. */
public class e_2 {
    public e_2(a_2 builder) {
    }

    /** The request's builder. */
    public static class a_2 {
    }
}
