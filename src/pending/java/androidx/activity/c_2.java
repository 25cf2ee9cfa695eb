/*
 * Runnable that, by its kind code, either invalidates the activity's options menu or, for any
 * other kind, hands the activity to o_2.c.
 */
package androidx.activity;

public final class c_2 implements Runnable {
    public final int d;
    public final ComponentActivity e;

    public c_2(ComponentActivity activity, int kind) {
        this.d = kind;
        this.e = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (d) {
            case 0:
                e.invalidateOptionsMenu();
                return;
            default:
                o_2.c(e);
                return;
        }
    }
}
