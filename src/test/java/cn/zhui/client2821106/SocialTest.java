package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		Server.reset();
		Server.start(AppDriver.baseUrl());
		app = new AppDriver().launch().tap("Register automatically").back().tap("Showcase").tap("Latest");
	}

	@After
	public void tearDown() {
		Server.stop();
	}

	private boolean shows(String text) {
		try {
			return app.find(text) != null;
		} catch (AssertionError e) {
			return false;
		}
	}

	@Test
	public void messagesShowTheLastOfEachContactAndAContactOpensTheHistory() {
		app.tap("Messages");
		assertNotNull(app.find("The spring sale starts on Monday."));
		assertNotNull(app.find("New shirts arrive on Friday."));
		assertFalse(shows("Welcome to Zhui Shop! Ask me about any product."));
		app.tap("lin");
		assertEquals("lin", ((android.widget.TextView) app.find("title_text")).getText().toString());
		assertNotNull(app.find("lin (2026-12-10 09:00):\nWelcome to Zhui Shop! Ask me about any product."));
		assertFalse(shows("Yes, four are left."));
	}
}
