package butterknife.a;

import android.view.View;

// Ignores further clicks until the posted runnable has re-enabled them.
public abstract class a_2 implements View.OnClickListener {
    /**
     * Static, so one click blocks every a_2 listener until the posted c runs.
     */
    static boolean b = true;
    private static final Runnable c = new Runnable() {
        @Override
        public void run() {
            a_2.b = true;
        }
    };

    public abstract void a(View view);

    @Override
    public final void onClick(View v) {
        if (b) {
            b = false;
            v.post(c);
            a(v);
        }
    }
}
