/*
 * Dismisses the shop home's search suggestions and suggestion panel whenever its view is touched.
 * If the search box holds nothing but whitespace, the box is also collapsed: it is set to wrap its
 * content, made unfocusable and marked inactive, and the soft keyboard is hidden. The listener
 * returns false, so the view's normal touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.view.WeShopShopHomeView;

public final class SearchBoxTouchListener
  implements View.OnTouchListener
{
  private WeShopShopHomeView view;

  public SearchBoxTouchListener(WeShopShopHomeView view)
  {
    this.view = view;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    WeShopShopHomeView.getActivity(this.view).hideSuggestions();
    WeShopShopHomeView.getSuggestionPanel(this.view).hide();
    // The text is trimmed before the check, so a box holding only spaces is collapsed too.
    if ("".equals(WeShopShopHomeView.getSearchBox(this.view).getText().toString().trim()))
    {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchBox(this.view).getLayoutParams();
      layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
      WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(layoutParams);
      WeShopShopHomeView.getSearchBox(this.view).setFocusable(false);
      WeShopShopHomeView.setSearchActive(this.view, false);
      ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getSearchBox(this.view).getWindowToken(), 2);
    }
    return false;
  }
}
