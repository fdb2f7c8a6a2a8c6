package m2;

import l3.ar;

/** Stand-in for the ads SDK's client holder: d.c reads flags. */
public final class m_2 {
    public static final m_2 d = new m_2();

    public final ar c = new ar();
}
