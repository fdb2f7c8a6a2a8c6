package m2;

import android.content.Context;

import k2.b_2;

/** Stand-in for the ads SDK's second start task: j2_2's work, for the other executor. */
public final class k2_2 extends j2_2 {
    public k2_2(n2_2 manager, Context context, b_2 listener) {
        super(manager, context, listener);
    }
}
