/*
 * Robolectric tests of the Shake screen opened from Showcase. They cover what each prize shows and
 * opens, how the server's remaining counts change across shakes, the error dialog when the server
 * is stopped, and a coupon with no image. setUp registers and opens Shake. left reads a prize's
 * Left count from the server data, so a test can see which shakes the server counted.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;
import unnamed.SoundPlayer;
import cn.zhui.client2821106.view.CShakeView;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest {
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		Server.reset();
		Server.start(AppDriver.baseUrl());
		app = new AppDriver().launch().tap("Register automatically").back().tap("Showcase").tap("Shake");
	}

	@After
	public void tearDown() {
		Server.stop();
	}

	private String title() {
		return ((TextView) app.find("title_text")).getText().toString();
	}

	private int left(int prize) throws Exception {
		return Server.get().data.getJSONObject("Shake").getJSONArray("Prizes").getJSONObject(prize).getInt("Left");
	}

	@Test
	public void eachPrizeShowsWithItsPictureAndSoundAndOpensItsAction() throws Exception {
		app.shake();
		assertEquals("About: Light boots for the valley path", ((TextView) app.find("shake_item_description")).getText().toString());
		assertNotNull(((ImageView) app.find("shake_item_image")).getDrawable());
		// The result view sits two levels below the CShakeView, whose sound player shows whether
		// the shake sound was played.
		CShakeView view = (CShakeView) app.find("shake_result").getParent().getParent();
		SoundPlayer sound = CShakeView.getSoundPlayer(view);
		assertTrue(shadowOf(sound.soundPool).wasResourcePlayed(R.raw.shake));
		app.tap("Walking boots");
		assertEquals("Spring in the valley", title());
		// Each back-then-shake returns to the shake screen, and here the prizes come in turn: a
		// product, a coupon, an image and a link, each opening its own screen.
		app.back().shake();
		assertEquals("Spring coupon:", ((TextView) app.find("shake_coupon_name")).getText().toString());
		app.tap("10 off any order");
		assertEquals("Notice board", title());
		app.back().shake().tap("Valley photo week");
		assertTrue(app.top() instanceof ImageViewerActivity);
		app.back().shake().tap("shake_link");
		assertEquals("The valley", title());
	}

	@Test
	public void aSecondShakeWaitsForTheResetThatTheScreenComingBackGives() throws Exception {
		// Two shakes in a row: only prize 0 is counted down and prize 1 stays at 3, because the
		// second shake waits for the reset. After returning from the prize's action, the next
		// shake takes prize 1 down to 2.
		app.shake().shake();
		assertEquals(2, left(0));
		assertEquals(3, left(1));
		app.find("Walking boots");
		app.tap("Walking boots").back().shake();
		assertEquals(2, left(1));
		app.find("10 off any order");
	}

	@Test
	public void aShakeWithoutTheServerShowsTheErrorAndCloseLeavesTheScreen() throws Exception {
		app.serverStop().shake();
		// The dialog's negative button is clicked directly. Closing it must leave the shake screen
		// and return to Showcase.
		assertEquals(app.top().getString(R.string.shake_error), ((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString());
		((AlertDialog) AppDriver.dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		app.settle();
		assertEquals("Showcase", title());
	}

	@Test
	public void aCouponWithoutImageHidesTheImage() throws Exception {
		JSONObject coupon = Server.get().data.getJSONObject("Shake").getJSONArray("Prizes").getJSONObject(1)
				.getJSONObject("Content").getJSONObject("Coupon");
		coupon.put("ImageUrl", "");
		// Next set to 1 makes the coming shake give prize 1, the coupon whose ImageUrl was just
		// emptied, so its image view must be GONE.
		Server.get().data.getJSONObject("Shake").put("Next", 1);
		app.shake();
		assertEquals(View.GONE, app.find("shake_coupon").findViewById(R.id.shake_coupon_image).getVisibility());
	}
}
