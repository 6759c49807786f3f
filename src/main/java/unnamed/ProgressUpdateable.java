package unnamed;

/**
 * Shows how far the upload of an entry has come, in percent; called on the UI thread.
 */
public interface ProgressUpdateable {
	/**
	 * The entry tells which upload the percent belongs to.
	 */
	void updateProgress(EvaluationPic entry, int percent);
}
