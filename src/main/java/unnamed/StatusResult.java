package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo part of every server answer: success, its message, and the actions offered with it.
 */
public class StatusResult implements Serializable {
	public boolean success;
	public String message;
	public boolean noRetry;
	public ArrayList actions = new ArrayList();

	public StatusResult(JsonNode statusInfo) {
		success = statusInfo.optBoolean("Success");
		message = statusInfo.optString("Message");
		noRetry = statusInfo.optBoolean("NoRetry");
		for (JsonNode action : statusInfo.getList("Actions")) {
			actions.add(new ListItem(action));
		}
	}
}
