/*
 * Shows a person's page. The constructor inflates the person layout and caches each child view in
 * a final field. init then either binds page data it is given or starts a load. A load runs the
 * load task on a new thread behind the loading dialog. Binding posts a bind task to the handler
 * created with the view, so the views are updated on that thread. The static getters expose the
 * cached views and the shared state (the page data, the loading flag, the handler, the dialog and
 * the load task) to those task and callback objects.
 */
package cn.zhui.client2821106.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;

import unnamed.HtmlPage;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.PersonActionChoiceListener;
import unnamed.PersonDetailBindTask;
import unnamed.PersonDetailData;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailReloadCallback;
import unnamed.StatusResult;

/**
 * The page of a person: profile, three counts, two buttons and the person's item list.
 */
public class PersonDetailPageView extends LinearLayout {
	private final Handler uiHandler = new Handler();
	private BaseActivity activity;
	private ListItem pageInfo;
	private HtmlPage detailData;
	private boolean loading;
	private LoadingDialog progressDialog;
	private PersonDetailLoadTask loadTask;
	private final View profileLayout, genderView, firstStatLayout, secondStatLayout, thirdStatLayout, moreButton;
	private final ImageView avatarView;
	private final TextView nameView, subtitleView, introView;
	private final TextView firstCountView, firstLabelView, secondCountView, secondLabelView, thirdCountView, thirdLabelView;
	private final Button primaryButton, secondaryButton;
	private final ListView listView;

	/**
	 * All lookups happen once, here, so the final fields are set before init runs. A missing id
	 * leaves its field null, and a view of another type throws ClassCastException at its cast.
	 */
	public PersonDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.person_detail, this);
		profileLayout = findViewById(R.id.profile_layout);
		avatarView = (ImageView) findViewById(R.id.avatar);
		nameView = (TextView) findViewById(R.id.name);
		genderView = findViewById(R.id.gender);
		subtitleView = (TextView) findViewById(R.id.subtitle);
		introView = (TextView) findViewById(R.id.intro);
		firstStatLayout = findViewById(R.id.first_stat);
		firstCountView = (TextView) findViewById(R.id.first_count);
		firstLabelView = (TextView) findViewById(R.id.first_label);
		secondStatLayout = findViewById(R.id.second_stat);
		secondCountView = (TextView) findViewById(R.id.second_count);
		secondLabelView = (TextView) findViewById(R.id.second_label);
		thirdStatLayout = findViewById(R.id.third_stat);
		thirdCountView = (TextView) findViewById(R.id.third_count);
		thirdLabelView = (TextView) findViewById(R.id.third_label);
		primaryButton = (Button) findViewById(R.id.primary_button);
		secondaryButton = (Button) findViewById(R.id.secondary_button);
		listView = (ListView) findViewById(R.id.item_list);
		moreButton = findViewById(R.id.more_button);
	}

	/** Shows the page loaded for the item, or loads it when there is none; the title bar's button reloads it. */
	public void init(BaseActivity activity, ListItem item, HtmlPage page) {
		this.activity = activity;
		pageInfo = item;
		detailData = page;
		progressDialog = LoadingDialog.create(activity);
		loadTask = new PersonDetailLoadTask(this);
		// These overwrite any action and resume handlers that an earlier page set on the same
		// activity.
		activity.actionHandler = new PersonDetailReloadCallback(this);
		activity.resumeHandler = new PersonDetailRefreshCallback(this);
		if (page == null) {
			loadPage(this, activity);
		} else {
			bindPersonData(this, activity, page.content.personData);
		}
	}

	/**
	 * The dialog is shown on the calling thread before the load thread starts, so it is already up
	 * when that thread runs.
	 */
	public static void loadPage(PersonDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Binds the person's data on the UI thread. */
	public static void bindPersonData(PersonDetailPageView view, BaseActivity activity, PersonDetailData data) {
		// Because this only posts, the load thread can call it. The bind task runs after this
		// returns, on the thread that created the view.
		view.uiHandler.post(new PersonDetailBindTask(view, data, activity));
	}

	/** Shows a failed load's message with its actions, and a retry unless the server forbids it. */
	public void showResultDialog(BaseActivity activity, StatusResult status) {
		// The loading flag is cleared and the dialog dismissed before the choice dialog is built,
		// so the page no longer counts as loading while the choices are open.
		loading = false;
		progressDialog.dismiss();
		// StatusResult builds the labels itself. The listener gets that same array together with
		// the status.
		CharSequence[] labels = status.choices(activity);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(labels, new PersonActionChoiceListener(this, status, activity, labels)).show();
	}

	public static BaseActivity getActivity(PersonDetailPageView view) { return view.activity; }
	public static ListItem getPageInfo(PersonDetailPageView view) { return view.pageInfo; }
	public static HtmlPage getDetailData(PersonDetailPageView view) { return view.detailData; }
	public static void setDetailData(PersonDetailPageView view, HtmlPage page) { view.detailData = page; }
	public static boolean isLoading(PersonDetailPageView view) { return view.loading; }
	public static void setLoading(PersonDetailPageView view, boolean loading) { view.loading = loading; }
	public static Handler getUiHandler(PersonDetailPageView view) { return view.uiHandler; }
	public static LoadingDialog getProgressDialog(PersonDetailPageView view) { return view.progressDialog; }
	public static PersonDetailLoadTask getLoadTask(PersonDetailPageView view) { return view.loadTask; }
	/**
	 * The width is read from the activity, so this needs init to have set it first.
	 */
	public static int getScreenWidth(PersonDetailPageView view) { return view.activity.screenWidth; }
	public static View getProfileLayout(PersonDetailPageView view) { return view.profileLayout; }
	public static ImageView getAvatarView(PersonDetailPageView view) { return view.avatarView; }
	public static TextView getNameView(PersonDetailPageView view) { return view.nameView; }
	public static View getGenderView(PersonDetailPageView view) { return view.genderView; }
	public static TextView getSubtitleView(PersonDetailPageView view) { return view.subtitleView; }
	public static TextView getIntroView(PersonDetailPageView view) { return view.introView; }
	public static View getFirstStatLayout(PersonDetailPageView view) { return view.firstStatLayout; }
	public static TextView getFirstCountView(PersonDetailPageView view) { return view.firstCountView; }
	public static TextView getFirstLabelView(PersonDetailPageView view) { return view.firstLabelView; }
	public static View getSecondStatLayout(PersonDetailPageView view) { return view.secondStatLayout; }
	public static TextView getSecondCountView(PersonDetailPageView view) { return view.secondCountView; }
	public static TextView getSecondLabelView(PersonDetailPageView view) { return view.secondLabelView; }
	public static View getThirdStatLayout(PersonDetailPageView view) { return view.thirdStatLayout; }
	public static TextView getThirdCountView(PersonDetailPageView view) { return view.thirdCountView; }
	public static TextView getThirdLabelView(PersonDetailPageView view) { return view.thirdLabelView; }
	public static Button getPrimaryButton(PersonDetailPageView view) { return view.primaryButton; }
	public static Button getSecondaryButton(PersonDetailPageView view) { return view.secondaryButton; }
	public static ListView getListView(PersonDetailPageView view) { return view.listView; }
	public static View getMoreButton(PersonDetailPageView view) { return view.moreButton; }
}
