/*
 * Owns a TaskResult and completes it with setResult.
 */
package tasks;

public final class TaskSource {
    public final TaskResult task = new TaskResult();

    public final void setResult(Object value) {
        task.complete(value);
    }
}
