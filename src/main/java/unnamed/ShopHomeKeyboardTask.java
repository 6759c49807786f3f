/*
 * A timer task that toggles the soft keyboard for the shop home's activity, showing it if hidden
 * and hiding it if shown. Flag 2 is the hide-not-always flag.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2821106.view.WeShopShopHomeView;

import java.util.TimerTask;

public final class ShopHomeKeyboardTask extends TimerTask
{
  private WeShopShopHomeView view;

  public ShopHomeKeyboardTask(WeShopShopHomeView view)
  {
    this.view = view;
  }

  public final void run()
  {
    ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).toggleSoftInput(0, 2);
  }
}
