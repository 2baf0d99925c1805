/*
 * Holds a fixed array of four empty ThreadLocal slots, filled once at class load, and an enabled
 * flag that is always false.
 */
package app.state;

public abstract class ThreadLocalState {
    public static final boolean enabled;
    public static final ThreadLocal[] threadLocals;

    static {
        enabled = false;
        threadLocals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocals[i] = new ThreadLocal<>();
        }
    }

    public static final boolean isEnabled() {
        return enabled;
    }
}
