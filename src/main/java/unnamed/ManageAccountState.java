package unnamed;

/**
 * The option list whose switch of account is being confirmed.
 */
final class ManageAccountState {
	/**
	 * Set once: the option list that opened the dialog.
	 */
	final OptionListAdapter host;

	ManageAccountState(OptionListAdapter host) {
		this.host = host;
	}
}
