package ads;

/** Stand-in for the ads SDK's ad request. */
public class AdLoadRequest {
    public AdLoadRequest(Builder builder) {
    }

    public static class Builder {
    }
}
