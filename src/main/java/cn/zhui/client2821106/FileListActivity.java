/*
 * Lists one folder at a time in a plain ListView. files holds the File behind each adapter row at
 * the same index, so onItemClick maps a tapped position straight to its file. Browsing starts at
 * external storage; tapping a folder lists it, and tapping a file ends the activity with
 * RESULT_OK.
 */
package cn.zhui.client2821106;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The file chooser: the folders and files of the device's storage, a folder opened by a tap and a
 * file returned as the result's data. Without the isExtends extra only images are listed.
 */
public class FileListActivity extends Activity implements AdapterView.OnItemClickListener {
	private final ArrayList<File> files = new ArrayList<File>();
	private ArrayAdapter<String> adapter;
	private File root;
	private boolean isExtends;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isExtends = getIntent().getBooleanExtra("isExtends", false);
		root = Environment.getExternalStorageDirectory();
		ListView list = new ListView(this);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		setContentView(list);
		show(root);
	}

	private void show(File folder) {
		setTitle(folder.getAbsolutePath());
		files.clear();
		adapter.clear();
		// Every folder except the starting one gets ".." as row 0, pointing at its parent.
		if (!folder.equals(root)) {
			files.add(folder.getParentFile());
			adapter.add("..");
		}
		File[] found = folder.listFiles();
		// listFiles returns null for a folder it cannot read, and such a folder is shown as empty.
		found = found == null ? new File[0] : found;
		// Sorts entries by path name before filtering.
		Arrays.sort(found);
		for (File file : found) {
			// String.matches needs the whole name to match, ignoring case: "Photo.JPEG" passes and
			// "a.jpg.txt" does not. Folders always pass.
			if (file.isDirectory() || isExtends || file.getName().matches("(?i).*\\.(png|jpe?g|gif|bmp)")) {
				files.add(file);
				adapter.add(file.getName() + (file.isDirectory() ? "/" : ""));
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		File file = files.get(position);
		if (file.isDirectory()) {
			show(file);
		} else {
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
			finish();
		}
	}
}
