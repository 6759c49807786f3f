package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A person's item list and the action that shows more of it.
 */
public class PersonItemList implements Serializable {
	public ArrayList list = new ArrayList();
	public ListItem moreAction;

	public PersonItemList(JsonNode node) {
		for (JsonNode item : node.getList("List")) {
			list.add(new ListItem(item));
		}
		// moreAction is null when there is no more of the list to show.
		moreAction = node.has("MoreAction") ? new ListItem(node.getObject("MoreAction")) : null;
	}
}
