package support;

/** Stand-in for a library helper that CodecUtil holds. */
public final class Helper {
}
