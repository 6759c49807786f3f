/*
 * Parses a person page's JSON. The Header object is always read, and the Items object is optional;
 * a missing optional part leaves its field null.
 */
package unnamed;

import java.io.Serializable;

/**
 * What a person page shows: the header (profile and two buttons) and the person's item list.
 */
public class PersonDetailData implements Serializable {
	public Header header;
	public PersonItemList items;

	public PersonDetailData(JsonNode node) {
		header = new Header(node.getObject("Header"));
		// items is null when the JSON has no Items, so readers must check it before use.
		items = node.has("Items") ? new PersonItemList(node.getObject("Items")) : null;
	}

	public static class Header implements Serializable {
		public PersonProfile profile;
		public PersonButton primaryButton;
		public PersonButton secondaryButton;

		Header(JsonNode node) {
			// The profile and each button is null when its key is absent, so each needs a null
			// check.
			profile = node.has("Profile") ? new PersonProfile(node.getObject("Profile")) : null;
			primaryButton = node.has("PrimaryButton") ? new PersonButton(node.getObject("PrimaryButton")) : null;
			secondaryButton = node.has("SecondaryButton") ? new PersonButton(node.getObject("SecondaryButton")) : null;
		}
	}
}
