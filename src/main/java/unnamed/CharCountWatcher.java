/*
 * Keeps the form's remaining-characters label current as the user types, counting against a fixed
 * limit of 140.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2821106.view.WeShopEvaluationView;
import cn.zhui.client2821106.R;

public final class CharCountWatcher
  implements TextWatcher
{
  private WeShopEvaluationView evaluationView;
  
  public CharCountWatcher(WeShopEvaluationView weShopEvaluationView)
  {
    this.evaluationView = weShopEvaluationView;
  }
  
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
  
  public final void onTextChanged(CharSequence s, int start, int before, int count) {}
  
  public final void afterTextChanged(Editable s)
  {
    // The count is not clamped: 25 characters give 115, and 150 characters show -10.
    int i = 140 - s.length();
    // The "#" placeholder in the resource string is replaced by the count.
    WeShopEvaluationView.getCharCountView(evaluationView).setText(WeShopEvaluationView.getActivity(evaluationView).getString(R.string.evaluation_chars_left).replace("#", String.valueOf(i)));
  }
}
