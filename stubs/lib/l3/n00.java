package l3;

/** Stand-in for the ads SDK's mediation adapter creator. */
public final class n00 {
}
