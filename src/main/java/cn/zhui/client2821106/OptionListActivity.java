package cn.zhui.client2821106;

import android.app.Activity;

/**
 * The option list that the home's add row opens; its options come with the settings screens.
 */
public class OptionListActivity extends Activity {
}
