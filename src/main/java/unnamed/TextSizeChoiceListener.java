/*
 * Handles a pick in the text-size dialog: stores the picked style in the htmlshow preferences,
 * closes the dialog, and then loads the content again on this same thread.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Keeps the chosen text size and shows the content again in it.
 */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * The index of the dialog item is used directly here: 0 is small, 1 medium, 2 large. The
	 * dialog's items must list the sizes in this order.
	 */
	private static final int[] SIZES = { android.R.style.TextAppearance_Small,
			android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
	private final TextSizeMenuListener owner;

	TextSizeChoiceListener(TextSizeMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// commit() writes the value at once, before the reload below starts.
		owner.contentView.context.getSharedPreferences("htmlshow", 0).edit().putInt("txtSize", SIZES[which]).commit();
		dialog.dismiss();
		new LoadDataRunnable(owner.contentView).run();
	}
}
