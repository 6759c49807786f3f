package cn.zhui.push;

import cn.zhui.client2821106.CheckNewService;
import cn.zhui.client2821106.main;

import unnamed.ApiParams;

/**
 * The push mode "socket": receives the messages that the server keeps for this device's bound
 * token, and posts them as CheckNewService does.
 */
public class TuisongService extends CheckNewService {

	/**
	 * Only the URL changes here. Fetching and posting the messages stay as CheckNewService does
	 * them.
	 */
	@Override
	protected String messagesUrl(long lastId) {
		// The token and lastId go into the query as they are, and the common parameters close it.
		return ApiParams.getBaseUrl(this, "") + "/apns/Receive." + ApiParams.ext + "?TOKEN=" + main.pushToken + "&LastID=" + lastId + ApiParams.getCommonParams(this);
	}
}
