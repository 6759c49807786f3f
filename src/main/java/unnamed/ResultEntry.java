package unnamed;

import cn.zhui.client2821106.view.ActionView;

/**
 * The checked values of a form's check field, each followed by a comma.
 */
public class ResultEntry {
	public String key;
	public String value;

	/**
	 * The view is not kept; only key and value are stored.
	 */
	public ResultEntry(ActionView view, String key, String value) {
		this.key = key;
		this.value = value;
	}
}
