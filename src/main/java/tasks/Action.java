package tasks;

/**
 * A unit of work that RunnableAction runs.
 */
public interface Action {

    void run();

    static void execute(Action action) {
        action.run();
    }
}
