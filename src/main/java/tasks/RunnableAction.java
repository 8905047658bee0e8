/*
 * Wraps an Action as a Runnable; run hands the target to the static Action.execute.
 */
package tasks;

public final class RunnableAction implements Runnable {
    public final Action target;
    public RunnableAction(Action target) {this.target = target;}
    @Override public final void run() {Action.execute(this.target);}
}
