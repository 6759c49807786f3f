/*
 * Reacts to touches reported through the TouchListener callback by hiding the activity's search
 * suggestions. When the search box is blank after trimming, it also collapses the box. Collapsing
 * sets the box to wrap its content, makes it unfocusable, marks search inactive and hides the
 * keyboard. Unlike the two view touch listeners, it leaves the suggestion panel alone and returns
 * nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.view.WeShopShopHomeView;

public final class ShopHomeTouchHandler
  implements TouchListener
{
  private WeShopShopHomeView view;

  public ShopHomeTouchHandler(WeShopShopHomeView view)
  {
    this.view = view;
  }

  @Override
  public final void onTouch(MotionEvent event)
  {
    WeShopShopHomeView.getActivity(this.view).hideSuggestions();
    if ("".equals(WeShopShopHomeView.getSearchBox(this.view).getText().toString().trim()))
    {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchBox(this.view).getLayoutParams();
      layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
      WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(layoutParams);
      WeShopShopHomeView.getSearchBox(this.view).setFocusable(false);
      WeShopShopHomeView.setSearchActive(this.view, false);
      ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(this.view).getWindowToken(), 2);
    }
  }
}
