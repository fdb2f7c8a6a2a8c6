package l3;

/** Stand-in for the ads SDK's flag: a fixed value. */
public final class js {
    public static final js a = new js(Boolean.FALSE);
    public static final js b = new js(Boolean.FALSE);

    public final Object value;

    public js(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
