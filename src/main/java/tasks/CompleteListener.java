/*
 * Told once a TaskResult completes, with that result.
 */
package tasks;

public interface CompleteListener {
    void onComplete(TaskResult task);
}
