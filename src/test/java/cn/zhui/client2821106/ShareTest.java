/*
 * Robolectric tests of sharing an article or a product, either to the site's share form or through
 * the WeChat SDK, and of the errors shown when the page is gone or the server is down. setUp
 * resets and starts the server, clears IWXAPI.sent (the list the tests read SDK requests from) and
 * registers a user. message reads the text of the dialog that is showing.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;
import unnamed.ActionData;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		Server.reset();
		Server.start(AppDriver.baseUrl());
		IWXAPI.sent.clear();
		app = new AppDriver().launch().tap("Register automatically").back();
	}

	@After
	public void tearDown() {
		Server.stop();
	}

	private static String message() {
		return ((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void anArticleSharedOnTheSiteIsSentWithTheFormAndShowsTheServersAnswer() throws Exception {
		app.tap("Article").tap("Share").tap("The site");
		assertEquals("Share on the notice board", ((TextView) app.find("title_text")).getText().toString());
		// The server stores the shared page's title and the typed Message as the first entry of
		// the share form.
		app.type("Message", "Worth a walk").tap("Send");
		assertEquals("Shared on the notice board.", message());
		JSONObject entry = Server.get().data.getJSONObject("Forms").getJSONObject("share").getJSONArray("Entries").getJSONObject(0);
		assertEquals("Spring in the valley", entry.getString("Title"));
		assertEquals("Worth a walk", entry.getString("Message"));
	}

	@Test
	public void aShopProductIsSharedWithItsTitleAndDescription() throws Exception {
		// Nothing is typed here, so the stored message must be the product's description.
		app.tap("Showcase").tap("Latest").tap("Zhui Shop").tap("Blue shirt").tap("item_share").tap("The site").tap("Send");
		assertEquals("Shared on the notice board.", message());
		JSONObject entry = Server.get().data.getJSONObject("Forms").getJSONObject("share").getJSONArray("Entries").getJSONObject(0);
		assertEquals("Blue shirt", entry.getString("Title"));
		assertEquals("A cotton shirt in blue, cut for every day.", entry.getString("Message"));
	}

	@Test
	public void aPageThatIsGoneOrAServerThatIsDownShowsTheError() throws Exception {
		app.tap("Article").tap("Share");
		// The article is removed after Share opens but before a target is picked, so picking the
		// site target finds it gone.
		Server.get().data.getJSONObject("Content").getJSONArray("Articles").remove(0);
		app.tap("The site");
		assertEquals("This page can't be shared: it is no longer on the site", message());
		// With the server stopped, picking WeChat friends stays on ShareActivity and shows the
		// connection error.
		app.tap("OK").serverStop().tap("WeChat friends");
		assertTrue(app.top() instanceof ShareActivity);
		assertEquals("Connection refused", message());
	}

	@Test
	public void aProductSharedToWeChatReachesItWithItsTitleTextAddressAndPicture() throws Exception {
		// The first picture gets a query string. The share screen must receive it joined to the
		// base URL with the query kept.
		Server.get().data.getJSONObject("Details").getJSONObject("901").getJSONObject("UIData").getJSONObject("Info")
				.getJSONArray("Pictures").put(0, "/img/teaset1.png?w=300&h=300");
		app.tap("Tea set").tap("share_button").tap("WeChat moments");
		assertEquals(AppDriver.baseUrl() + "/img/teaset1.png?w=300&h=300",
				((ActionData) app.top().getIntent().getSerializableExtra("ApiFormShowList")).imageUrl);
		app.type("Message", "For the garden").tap("Send");
		assertEquals("Sent to WeChat.", message());
		// The request may be recorded after the dialog appears, so this polls up to 100 times at
		// 50 ms, about 5 seconds, until one is there.
		for (int i = 0; i < 100 && IWXAPI.sent.isEmpty(); i++) {
			Thread.sleep(50);
		}
		// The first request must carry the product's title, the typed text, the detail page URL
		// for 901 and some thumbnail bytes.
		SendMessageToWX.Req req = IWXAPI.sent.get(0);
		assertEquals(1, req.scene);
		assertEquals("Celadon tea set", req.message.title);
		assertEquals("For the garden", req.message.description);
		assertEquals(AppDriver.baseUrl() + "/content/DetailPage.aspx?ZID=901", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		assertTrue(req.message.thumbData.length > 0);
	}
}
