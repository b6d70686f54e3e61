/*
 * Each instance owns its own task.
 */
package a9;

/** Stand-in for the store's in-app update library: a task completion source. */
public class g_2 {
    public final androidx.emoji2.text.t_2 a = new androidx.emoji2.text.t_2(0);
}
