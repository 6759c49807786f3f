/*
 * Registers itself as the activity's result handler. It then builds the given form at once, or
 * loads the form on a background thread and builds it on the UI thread through its handler.
 * Building turns each field into views by type (1 spinner, 2 check boxes, 3 photo, 4 file, 5
 * multi-line text, 6 number, any other single-line text) and records spinners and text fields in
 * inputBindings. Submitting reads those bindings, the check results and the photo and file URIs,
 * builds a URL-encoded parameter string and sends it from another thread. Every outcome reaches
 * answer, which clears loading and passes the message to ActionNavigator.showError.
 */
package cn.zhui.client2821106.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.ActionLinkCallback;
import unnamed.ActionData;
import unnamed.ActionNavigator;
import unnamed.ActivityResultCallback;
import unnamed.ApiClient;
import unnamed.BundleFiller;
import unnamed.CameraClickListener;
import unnamed.CheckChangeListener;
import unnamed.ClearImageClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.CompoundButtonTag;
import unnamed.EmptyEditorListener;
import unnamed.EmptyMultiLineEditorListener;
import unnamed.EmptyNumberEditorListener;
import unnamed.FileChooseClickListener;
import unnamed.FormField;
import unnamed.ListItem;
import unnamed.ResultEntry;
import unnamed.ShareWebpageTask;
import unnamed.StatusResult;
import unnamed.ViewBinding;

/**
 * An action that asks for input: the form that the server describes (text, choice, check, photo and
 * file fields), checked for its required fields and sent with its photo and file. A share form, once
 * sent, shares the page to WeChat for the share types 1 (a chat) and 2 (the timeline).
 */
public class ActionView extends LinearLayout implements Runnable, ActivityResultCallback {
	private final Handler handler = new Handler();
	private final BaseActivity activity;
	private final ListItem item;
	private ActionData data;
	/**
	 * One binding per spinner or text field, in field order; submit reads them back in that same
	 * order.
	 */
	private final ArrayList inputBindings = new ArrayList();
	/**
	 * Entries keyed by field name, reachable from outside through getCheckResults. For each check
	 * field, submit takes the last entry whose key matches.
	 */
	private final ArrayList checkResults = new ArrayList();
	/**
	 * Only one photo field and one file field are kept; a later field of the same type replaces
	 * the earlier one.
	 */
	private FormField photoField;
	private FormField fileField;
	private Uri photoUri;
	private Uri fileUri;
	public ImageView photoView;
	public View photoLayout;
	private View fileSelectView;
	private View fileInfoView;
	private TextView fileNameView;

	/** The form of the item, or the form given when a task loaded it already. */
	public ActionView(BaseActivity activity, ListItem item, ActionData form) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.item = item;
		activity.resultHandler = this;
		activity.saveStateHandler = new BundleFiller(this);
		data = form;
		// A given form is built at once on the calling thread and never shows loading; otherwise
		// the loading view is turned on and run fetches the form.
		if (form != null) {
			build();
			return;
		}
		BaseActivity.setLoading(activity, true);
		new Thread(this).start();
	}

	/** Loads the form on this thread, then builds it on the UI thread. */
	@Override
	public void run() {
		try {
			data = ApiClient.loadActionForm(activity, item);
			handler.post(this::build);
		} catch (Exception e) {
			// The message is captured here and shown on the UI thread; after a failed load no
			// field views are built.
			handler.post(() -> answer(e.getMessage(), null));
		}
	}

	private void answer(String message, StatusResult status) {
		BaseActivity.setLoading(activity, false);
		ActionNavigator.showError(activity, message, status);
	}

	private void build() {
		BaseActivity.setLoading(activity, false);
		// A failed status is shown with its message and status, and no field views are built.
		if (!data.status.success) {
			answer(data.status.message, data.status);
			return;
		}
		// The title bar gets a link callback only when the form has a link.
		activity.setTitleBar(data.title, data.link == null ? null : new ActionLinkCallback(this, data));
		for (Object each : data.fields) {
			FormField field = (FormField) each;
			// Required fields get " *" after their title in labels and text hints alike, so a
			// required "Name" shows as "Name *".
			String label = field.required ? field.title + " *" : field.title;
			// Only the spinner, check, photo and file fields get a separate label; text fields
			// show theirs as a hint instead.
			if (field.type >= 1 && field.type <= 4) {
				TextView labelView = new TextView(activity);
				labelView.setText(label);
				addView(labelView);
			}
			if (field.type == 1) {
				ArrayList texts = new ArrayList();
				for (Object option : field.options) {
					texts.add(((CompoundButtonTag) option).text);
				}
				Spinner spinner = new Spinner(activity);
				// The spinner shows option texts, and submit maps the selected position back to
				// the option at the same index in field.options to get its value.
				spinner.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_spinner_item, texts));
				bind(field, spinner);
			} else if (field.type == 2) {
				for (Object option : field.options) {
					CheckBox box = new CheckBox(activity);
					box.setText(((CompoundButtonTag) option).text);
					box.setTag(option);
					box.setOnCheckedChangeListener(new CheckChangeListener(this, field));
					addView(box);
				}
			} else if (field.type == 3) {
				photoField = field;
				addView(button(R.string.take_photo, new CameraClickListener(this)));
				photoView = new ImageView(activity);
				// The photo row starts hidden and is shown when a camera result arrives.
				photoLayout = row(photoView, button(R.string.remove, new ClearPhotoClickListener(this)));
			} else if (field.type == 4) {
				fileField = field;
				fileSelectView = button(R.string.choose_file, new FileChooseClickListener(this));
				addView(fileSelectView);
				fileNameView = new TextView(activity);
				// The file row also starts hidden; a chosen file hides the choose button and shows
				// this row.
				fileInfoView = row(fileNameView, button(R.string.remove, new ClearImageClickListener(this)));
			} else {
				EditText edit = new EditText(activity);
				edit.setHint(label);
				edit.setText(field.value);
				// Type 5 is the only multi-line text, and type 6 restricts input to numbers.
				edit.setSingleLine(field.type != 5);
				if (field.type == 6) {
					edit.setInputType(InputType.TYPE_CLASS_NUMBER);
				}
				edit.setOnEditorActionListener(field.type == 5 ? new EmptyMultiLineEditorListener(this)
						: field.type == 6 ? new EmptyNumberEditorListener(this) : new EmptyEditorListener(this));
				bind(field, edit);
			}
		}
		// The submit button always comes after every field.
		addView(button(R.string.submit, view -> submit()));
	}

	private void bind(FormField field, View view) {
		inputBindings.add(new ViewBinding(field, view));
		addView(view);
	}

	private Button button(int text, View.OnClickListener listener) {
		Button button = new Button(activity);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	private View row(View first, View second) {
		LinearLayout row = new LinearLayout(activity);
		row.addView(first);
		row.addView(second);
		// Rows start hidden; onActivityResult makes them visible.
		row.setVisibility(GONE);
		addView(row);
		return row;
	}

	/** Sends the form, or gives the message of the first required field left empty. */
	private void submit() {
		// Each field appends "&name=value" with the value URL-encoded. For example, a field city
		// holding "a b" adds "&city=a+b" after "FormID=" and the form id.
		StringBuilder params = new StringBuilder("FormID=" + data.formId);
		ArrayList<String> texts = new ArrayList<String>();
		try {
			for (Object each : inputBindings) {
				ViewBinding binding = (ViewBinding) each;
				// A spinner yields the value of the option at its selected position; every other
				// binding is a text field and yields its text.
				String value = binding.view instanceof Spinner ? ((CompoundButtonTag) binding.field.options
						.get(((Spinner) binding.view).getSelectedItemPosition())).value : ((EditText) binding.view).getText().toString();
				// The first required field left empty stops the submit; add has already shown that
				// field's message.
				if (!add(params, binding.field, value)) {
					return;
				}
				texts.add(value);
			}
			// Check fields are walked in field order, and each takes the last matching result
			// value, or an empty string when there is none.
			for (Object each : data.fields) {
				FormField field = (FormField) each;
				String value = "";
				for (Object entry : checkResults) {
					value = ((ResultEntry) entry).key.equals(field.name) ? ((ResultEntry) entry).value : value;
				}
				if (field.type == 2 && !add(params, field, value)) {
					return;
				}
			}
			// The photo is handled before the file, and && binds tighter than ||, so a missing
			// required photo stops the submit before the file is read.
			if (photoField != null && !add(params, photoField, encode(photoUri)) || fileField != null && !add(params, fileField, encode(fileUri))) {
				return;
			}
		} catch (Exception e) {
			// A failure while reading the photo or file, or while looking up a spinner's option,
			// ends here with its message before anything is sent.
			answer(e.getMessage(), null);
			return;
		}
		BaseActivity.setLoading(activity, true);
		new Thread(() -> {
			try {
				StatusResult status = ApiClient.submitAction(activity, params.toString());
				handler.post(() -> {
					// ShareType is read from the activity's intent; it is 0 when absent, and then
					// nothing is shared.
					int shareType = activity.getIntent().getIntExtra("ShareType", 0);
					if (status.success && (shareType == 1 || shareType == 2)) {
						// Runs only after a successful submit; it passes the second bound value
						// before the first, so it needs at least two bindings.
						new ShareWebpageTask(data.imageUrl, data.webpageUrl, texts.get(1), texts.get(0), shareType == 2).execute();
					}
					answer(status.message, status);
				});
			} catch (Exception e) {
				handler.post(() -> answer(e.getMessage(), null));
			}
		}).start();
	}

	private boolean add(StringBuilder params, FormField field, String value) {
		// For optional fields an empty value is allowed and still sent, as "name=".
		if (field.required && value.equals("")) {
			answer(field.emptyMessage, null);
			return false;
		}
		params.append('&').append(field.name).append('=').append(URLEncoder.encode(value));
		return true;
	}

	/** The file's name and its content in Base64, or empty for none. */
	private String encode(Uri uri) throws Exception {
		if (uri == null) {
			return "";
		}
		// The stream is read into one buffer sized by available(), and the last path segment is
		// put in front. A URI ending in /photo.jpg gives "photo.jpg:" followed by its Base64 with
		// no line breaks.
		InputStream in = activity.getContentResolver().openInputStream(uri);
		byte[] bytes = new byte[in.available()];
		in.read(bytes);
		in.close();
		return uri.getLastPathSegment() + ":" + Base64.encodeToString(bytes, Base64.NO_WRAP);
	}

	/** Shows the photo taken (request 1) or the file chosen (request 3). */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Cancelled or failed results change nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 1) {
			// The photo is taken from a fixed camera.jpg under the app's folder on external
			// storage, not from the returned intent.
			photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
					+ "Android/data/" + activity.getPackageName() + "/files/camera.jpg"));
			photoView.setImageURI(photoUri);
			photoLayout.setVisibility(VISIBLE);
		} else if (requestCode == 3) {
			// The chosen file's URI comes from the returned intent, and only its last path segment
			// is shown.
			fileUri = intent.getData();
			fileNameView.setText(fileUri.getLastPathSegment());
			fileSelectView.setVisibility(GONE);
			fileInfoView.setVisibility(VISIBLE);
		}
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ArrayList getInputBindings(ActionView view) {
		return view.inputBindings;
	}

	public static ArrayList getCheckResults(ActionView view) {
		return view.checkResults;
	}

	public static ActionView getPhotoHolder(ActionView view) {
		return view;
	}

	public static void setPhotoUri(ActionView view, Uri uri) {
		view.photoUri = uri;
	}

	public static void setFileUri(ActionView view, Uri uri) {
		view.fileUri = uri;
	}

	public static View getFileSelectView(ActionView view) {
		return view.fileSelectView;
	}

	public static View getFileInfoView(ActionView view) {
		return view.fileInfoView;
	}
}
