/*
 * Puts a picture at DCIM/photo.png in external storage before launching, so that it is there for
 * the app. Each non-empty line of the steps file is one step: a prefix naming the action, then its
 * argument after the colon, with key=value for steps that take two values.
 */
package cn.zhui.client2821106;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

/**
 * The app's start (./start): the server stand-in, then the launcher on Robolectric, then the steps
 * in target/start-steps.txt, printing the screen after each. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Server.reset();
		Server.start(AppDriver.baseUrl());
		File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
		photo.getParentFile().mkdirs();
		Files.copy(Paths.get("src/main/res/drawable/default_image.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
		AppDriver app = new AppDriver().launch();
		System.out.println("== start\n" + app.screen());
		List<String> steps = Files.readAllLines(Paths.get("target/start-steps.txt"));
		for (String step : steps) {
			if (step.isEmpty()) {
				continue;
			}
			try {
				step(app, step);
			} catch (Throwable e) {
				System.out.println("== " + step + " failed: " + e.getMessage());
				break;
			}
			System.out.println("== " + step + "\n" + app.screen());
		}
		Server.stop();
	}

	private static void step(AppDriver app, String step) throws Exception {
		{
			if (step.startsWith("tap:")) {
				app.tap(step.substring(4));
			} else if (step.startsWith("touch:")) {
				// touch is a drag by 0.
				app.drag(step.substring(6), 0);
			} else if (step.startsWith("drag:")) {
				// The split stops at the first =, so a typed value may itself hold =; a line with
				// no = fails on pair[1] and ends the run.
				String[] pair = step.substring(5).split("=", 2);
				app.drag(pair[0], Integer.parseInt(pair[1]));
			} else if (step.startsWith("type:")) {
				String[] pair = step.substring(5).split("=", 2);
				app.type(pair[0], pair[1]);
			} else if (step.startsWith("sms:")) {
				String[] pair = step.substring(4).split("=", 2);
				// sms:field=phone types into the field the code that the server stored for that
				// phone under PhoneCodes.
				app.type(pair[0], Server.get().data.getJSONObject("PhoneCodes").getString(pair[1]));
			} else if (step.startsWith("scroll:")) {
				app.scroll(step.substring(7));
			} else if (step.startsWith("swipe:")) {
				app.swipe(step.substring(6));
			} else if (step.startsWith("enter:")) {
				app.enter(step.substring(6));
			} else if (step.equals("back")) {
				app.back();
			} else if (step.startsWith("link:")) {
				app.link(step.substring(5));
			} else if (step.startsWith("menu:")) {
				app.menu(step.substring(5));
			} else if (step.equals("shake")) {
				app.shake();
			} else if (step.startsWith("wait:")) {
				app.idle(Integer.parseInt(step.substring(5)));
			} else if (step.equals("restart")) {
				app.restart();
			} else if (step.equals("server:stop")) {
				app.serverStop();
			} else if (step.equals("server:start")) {
				app.serverStart();
			} else {
				// An unknown step throws, which start reports as a failure and stops on.
				throw new IllegalArgumentException("unknown step " + step);
			}
		}
	}
}
