/*
 * On any touch of its view, closes the shop home's search suggestions and suggestion panel, and
 * collapses the search box if it holds only whitespace. Collapsing sets the box to wrap its
 * content, stops it taking focus, marks search inactive and hides the soft keyboard with the
 * hide-not-always flag. The listener returns false, so the touch still reaches the view's own
 * handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.view.WeShopShopHomeView;

public final class SearchBoxFocusTouchListener
  implements View.OnTouchListener
{
  private WeShopShopHomeView view;

  public SearchBoxFocusTouchListener(WeShopShopHomeView view)
  {
    this.view = view;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    WeShopShopHomeView.getActivity(this.view).hideSuggestions();
    WeShopShopHomeView.getSuggestionPanel(this.view).hide();
    // The text is trimmed first, so "  " counts as blank, while " a" keeps the box open.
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
