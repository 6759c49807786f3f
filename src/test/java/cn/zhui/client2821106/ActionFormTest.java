/*
 * Robolectric tests of the Post form on the Notice board against a local server. They cover
 * filling and sending it, a required field left empty, and how checked options become the Notify
 * value. Each test starts from reset server data. They check what the server stored and what the
 * board lists afterwards.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;
import unnamed.ImageItem;

@RunWith(RobolectricTestRunner.class)
public class ActionFormTest {
	@Before
	public void startServer() throws Exception {
		Server.reset();
		Server.start(AppDriver.baseUrl());
	}

	@After
	public void stopServer() {
		Server.stop();
	}

	private static AppDriver form() {
		// Registers automatically, backs out to the home screen, and opens the Post form of the
		// Notice board.
		return new AppDriver().launch().tap("Register automatically").back().tap("Notice board").tap("Post");
	}

	private static String message() {
		return ((android.widget.TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void aFilledFormWithAPhotoFromTheFileChooserIsStoredAndFeedsItsList() throws Exception {
		File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
		photo.getParentFile().mkdirs();
		// A real file is copied onto external storage so that the form's file chooser can list and
		// pick it.
		Files.copy(Paths.get("src/main/res/drawable/default_image.png"), photo.toPath());
		AppDriver app = form().type("Subject *", "Bike for sale").type("Text", "Red, three gears").tap("By e-mail")
				.tap("Choose file").tap("DCIM/").tap("photo.png");
		app.find("photo.png");
		app.tap("Send");
		assertEquals("Thank you, your notice is on the board.", message());
		JSONObject entry = Server.get().data.getJSONObject("Forms").getJSONObject("notice").getJSONArray("Entries").getJSONObject(0);
		assertEquals("Bike for sale", entry.getString("Subject"));
		// Kind is never typed, so general must be the value the form sends unchanged.
		assertEquals("general", entry.getString("Kind"));
		// Each checked value is followed by a comma, so a single checked option gives "mail,".
		assertEquals("mail,", entry.getString("Notify"));
		assertEquals("photo.png", entry.getString("Picture"));
		assertEquals(photo.length(), entry.getLong("PictureSize"));
		app.back().back().back().tap("Notice board");
		// The board's first row is built from the entry: the subject in bold, a line break, then
		// the text.
		assertEquals("<b>Bike for sale</b><br/>Red, three gears",
				((ImageItem) ((ListView) app.find("clist_list")).getAdapter().getItem(0)).title);
	}

	@Test
	public void aRequiredFieldLeftEmptyGivesTheFormsMessageAndNothingIsSent() throws Exception {
		AppDriver app = form().tap("Send");
		assertEquals("Please give your notice a subject.", message());
		// optJSONArray gives null here, which shows that no entry was stored.
		assertEquals(null, Server.get().data.getJSONObject("Forms").getJSONObject("notice").optJSONArray("Entries"));
	}

	@Test
	public void anUncheckedOptionLeavesTheCheckedValues() throws Exception {
		// Checking mail, then sms, then unchecking mail leaves "sms,".
		AppDriver app = form().type("Subject *", "Choir").tap("By e-mail").tap("By text message").tap("By e-mail").tap("Send");
		assertEquals("sms,", Server.get().data.getJSONObject("Forms").getJSONObject("notice").getJSONArray("Entries")
				.getJSONObject(0).getString("Notify"));
	}

	@Test
	public void anOptionWhoseValueIsPartOfACheckedOneIsAddedAndRemovedAlone() throws Exception {
		// Adds a voicemail option to the field at index 3 before the form is opened, so its value
		// holds "mail" as a part.
		Server.get().data.getJSONObject("Forms").getJSONObject("notice").getJSONArray("Fields").getJSONObject(3).getJSONArray("Options")
				.put(new JSONObject().put("Text", "By voice mail").put("Value", "voicemail"));
		// Trace: voicemail gives "voicemail,", then mail gives "voicemail,mail,", then sms
		// "voicemail,mail,sms,". Unchecking mail gives "voicemail,sms,", and checking it again
		// gives "voicemail,sms,mail,".
		form().type("Subject *", "Choir").tap("By voice mail").tap("By e-mail").tap("By text message").tap("By e-mail").tap("By e-mail").tap("Send");
		assertEquals("voicemail,sms,mail,", Server.get().data.getJSONObject("Forms").getJSONObject("notice").getJSONArray("Entries")
				.getJSONObject(0).getString("Notify"));
	}
}
