package l3;

import java.util.concurrent.Executor;

/** Stand-in for the ads SDK's background executors: each task on a new thread. */
public final class m80 {
    public static final Executor a = task -> new Thread(task).start();
    public static final Executor b = a;
}
