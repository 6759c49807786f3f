/*
 * Keeps the view's check results in step with checkbox changes for one form field. This listener
 * creates one ResultEntry per field name, whose value is a comma-terminated list such as "a,b,".
 * Checking appends the button's tag value unless it is already listed, and unchecking removes it.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2821106.view.ActionView;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	private ActionView view;
	private FormField item;

	public CheckChangeListener(ActionView actionView, FormField item) {
		this.view = actionView;
		this.item = item;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		CompoundButtonTag tag = (CompoundButtonTag) button.getTag();
		String value = tag.value;
		if (isChecked) {
			if ((ActionView.getCheckResults(this.view) != null)
					&& (ActionView.getCheckResults(this.view).size() > 0)) {
				boolean found = false;
				for (int i = 0; i < ActionView.getCheckResults(this.view).size(); i++) {
					if (((ResultEntry) ActionView.getCheckResults(this.view)
							.get(i)).key.equals(this.item.name)) {
						found = true;
						// Prefixing a comma lets each value match as ",value,". For example, with
						// stored "a,b," and value "b", the string ",a,b," contains ",b,", so
						// nothing is added; value "c" gives "a,b,c,".
						if (("," + ((ResultEntry) ActionView.getCheckResults(this.view).get(i)).value)
								.indexOf("," + value + ",") < 0) {
							ResultEntry entry = (ResultEntry) ActionView.getCheckResults(this.view).get(i);
							entry.value = (entry.value + value + ",");
						}
					}
				}
				if (!found) {
					ActionView.getCheckResults(this.view).add(new ResultEntry(this.view, this.item.name,
							value + ","));
				}
			} else {
				// With no results yet, the field's first entry starts as "value,".
				ActionView.getCheckResults(this.view).add(
						new ResultEntry(this.view, this.item.name, value + ","));
			}
		} else {
			for (int i = 0; i < ActionView.getCheckResults(this.view).size(); i++) {
				if (((ResultEntry) ActionView.getCheckResults(this.view).get(i)).key.equals(this.item.name))
					if (((ResultEntry) ActionView.getCheckResults(this.view).get(i)).value
							.indexOf(value) >= 0) {
						ResultEntry entry = (ResultEntry) ActionView.getCheckResults(this.view).get(i);
						// The leading comma makes the replace remove one whole item. For example,
						// removing "a" from "a,b," turns ",a,b," into ",b,", and substring(1)
						// leaves "b,".
						entry.value = ("," + entry.value).replace("," + value + ",", ",").substring(1);
					}
			}
		}
	}
}
