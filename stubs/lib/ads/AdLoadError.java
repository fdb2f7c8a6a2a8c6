package ads;

/** Stand-in for the ads SDK's load error. */
public class AdLoadError {
}
