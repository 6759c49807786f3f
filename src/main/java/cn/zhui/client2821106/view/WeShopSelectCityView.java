package cn.zhui.client2821106.view;

import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import unnamed.CityListAdapter;
import unnamed.CityListResponse;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the city picker (0 provinces, 1 cities, 2 districts): the parents chosen so far on
 * top, then the places to choose from; the last level's choice goes back to the form.
 */
public class WeShopSelectCityView extends ListView {
	private final BaseActivity activity;
	private final int level;
	private final ArrayList preCities;
	private final LoadingDialog progressDialog;

	public WeShopSelectCityView(BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		// A missing "level" means 0, the provinces.
		level = intent.getIntExtra("level", 0);
		ArrayList parents = intent.getParcelableArrayListExtra("preCity");
		// Without parents, as at the first level, the list is empty rather than null.
		preCities = parents != null ? parents : new ArrayList();
		progressDialog = LoadingDialog.create(activity);
		// The "cityListInfo" extra must be present; without it this line throws a
		// NullPointerException.
		setAdapter(new CityListAdapter(this, activity, ((CityListResponse) intent.getSerializableExtra("cityListInfo")).cities));
		// Replaces the activity's result handler, so the next level's choice comes back to this
		// view.
		activity.resultHandler = new CitySelectResultListener(this);
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static ArrayList getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}

	public static LoadingDialog getProgressDialog(WeShopSelectCityView view) {
		return view.progressDialog;
	}
}
