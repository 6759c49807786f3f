/*
 * Runs a shop search when the keyboard's search action fires. It marks the view refreshing and
 * search inactive, hides the keyboard and resets paging to page 0. It then starts the search with
 * the city id, an empty tag and the typed keywords. Afterwards the box is cleared, collapsed to
 * wrap its content and made unfocusable; other editor actions pass through untouched.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.view.WeShopShopHomeView;

public final class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  private WeShopShopHomeView view;

  public SearchEditorActionListener(WeShopShopHomeView view)
  {
    this.view = view;
  }

  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    if (actionId == EditorInfo.IME_ACTION_SEARCH)
    {
      WeShopShopHomeView.setRefreshing(this.view, true);
      WeShopShopHomeView.setSearchActive(this.view, false);
      ((InputMethodManager)WeShopShopHomeView.getActivity(this.view).getSystemService("input_method")).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.view).getCurrentFocus().getWindowToken(), 2);
      // With page 0 stored, the request that SearchItemsRunnable builds asks for CurrentPage=0.
      WeShopShopHomeView.setCurrentPage(this.view, 0);
      if (!WeShopShopHomeView.getSearchBox(this.view).getText().equals(""))
        WeShopShopHomeView.setKeywords(this.view, WeShopShopHomeView.getSearchBox(this.view).getText().toString());
      else
        WeShopShopHomeView.setKeywords(this.view, "");
      this.view.startSearch(WeShopShopHomeView.getCityId(this.view), "", WeShopShopHomeView.getSearchKeywords(this.view));
      // The keywords are cleared only after startSearch has received them.
      WeShopShopHomeView.setKeywords(this.view, "");
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchBox(this.view).getLayoutParams();
      layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
      WeShopShopHomeView.getSearchBox(this.view).setText("");
      WeShopShopHomeView.getSearchBox(this.view).setLayoutParams(layoutParams);
      WeShopShopHomeView.getSearchBox(this.view).setFocusable(false);
    }
    // Returning false lets the editor also apply its default handling.
    return false;
  }
}
