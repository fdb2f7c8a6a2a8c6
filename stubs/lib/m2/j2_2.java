package m2;

import android.content.Context;

import k2.b_2;

/** Stand-in for the ads SDK's start task: finishes the start on the executor that runs it. */
public class j2_2 implements Runnable {
    public final n2_2 manager;
    public final Context context;
    public final b_2 listener;

    public j2_2(n2_2 manager, Context context, b_2 listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
