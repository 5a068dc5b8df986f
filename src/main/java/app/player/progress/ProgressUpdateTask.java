/*
 * Handler-posted task that reruns ProgressTracker.updateProgress, which reports positions and
 * posts a fresh task, forming the 300 ms polling loop.
 */
package app.player.progress;

public final class ProgressUpdateTask implements Runnable {

	public final ProgressTracker progressTracker;

	public ProgressUpdateTask(ProgressTracker progressTracker) {
		super();
		this.progressTracker = progressTracker;
	}

	@Override
    public final void run() {
      ProgressTracker.updateProgress(progressTracker);
	}


}
