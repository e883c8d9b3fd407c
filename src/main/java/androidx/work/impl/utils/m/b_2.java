/*
 * Pairs a main-thread executor, which posts each runnable to a Handler on the main Looper, with an
 * e_2 built around the caller's executor. b hands work to that e_2, c returns it and a returns the
 * main-thread executor.
 */
package androidx.work.impl.utils.m;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.e_2;

import java.util.concurrent.Executor;

public class b_2 implements a_2 {
    private final Executor c = new Executor() {
        @Override
        public void execute(Runnable command) {
            b_2.this.d(command);
        }
    };
    private final Handler b = new Handler(Looper.getMainLooper());
    private final e_2 a;

    public b_2(Executor executor) {
        a = new e_2(executor);
    }

    public void d(Runnable r) {
        b.post(r);
    }

    @Override
    public Executor a() {
        return c;
    }

    @Override
    public void b(Runnable runnable) {
        a.execute(runnable);
    }

    @Override
    public e_2 c() {
        return a;
    }
}
