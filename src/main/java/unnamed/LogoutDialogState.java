package unnamed;

/**
 * The option list whose logout is being confirmed.
 */
final class LogoutDialogState {
	/**
	 * Set once: the option list that opened the dialog.
	 */
	final OptionListAdapter host;

	LogoutDialogState(OptionListAdapter host) {
		this.host = host;
	}
}
