package unnamed;

/**
 * What a hosted view gives its activity to run on a button, refresh or lifecycle step.
 */
public interface ActionCallback {
	/**
	 * Takes and returns nothing, so each implementation carries the state it needs.
	 */
	void handle();
}
