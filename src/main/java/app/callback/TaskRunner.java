/*
 * Abstraction for executing a Task and handing back the value it produces.
 */
package app.callback;

public interface TaskRunner {
	<T> T run(Task<T> operation);

	interface Task<T> {
		T run();
	}
}
