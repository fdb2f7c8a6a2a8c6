package m2;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import k2.b_2;

import l3.n00;

/**
 * Stand-in for the ads SDK's start-up manager: no network. The caller queues its listeners and
 * starts it; d(Context) marks it started and calls each queued listener.
 */
public final class n2_2 {
    private static n2_2 instance;

    public final Object a = new Object();
    public final Object e = new Object();
    /** Listeners waiting for the start to finish. */
    public final ArrayList<b_2> b = new ArrayList<>();
    /** Starting. */
    public boolean c;
    /** Started. */
    public boolean d;
    public Settings f;

    public static synchronized n2_2 b() {
        if (instance == null) {
            instance = new n2_2();
        }
        return instance;
    }

    /** The start status. */
    public String a() {
        return d ? "started" : c ? "starting" : "not started";
    }

    public void e(Context context) {
        if (f == null) {
            f = new Settings();
        }
    }

    public void d(Context context) {
        List<b_2> queued;
        synchronized (a) {
            d = true;
            c = false;
            queued = new ArrayList<>(b);
            b.clear();
        }
        for (b_2 listener : queued) {
            listener.a();
        }
    }

    /** The SDK's settings manager. */
    public static final class Settings {
        public m2_2 initListener;
        public n00 adapterCreator;

        public void O0(m2_2 listener) throws RemoteException {
            initListener = listener;
        }

        public void X1(n00 creator) throws RemoteException {
            adapterCreator = creator;
        }
    }
}
