/*
 * Runs a search from a text box by putting the URL-encoded input into the search URL template and
 * opening the result as a list item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.component.ModulePageLayout;

import java.net.URLEncoder;

public final class ModuleSearchClickListener
  implements View.OnClickListener
{
  private ModulePageLayout layout;
  private SearchBoxHolder searchBox;
  private ModuleConfig urlHolder;
  
  public ModuleSearchClickListener(ModulePageLayout layout, SearchBoxHolder searchBox, ModuleConfig urlHolder)
  {
    this.layout = layout;
    this.searchBox = searchBox;
    this.urlHolder = urlHolder;
  }
  
  public final void onClick(View view)
  {
    try
    {
      // Every {zhuiword} placeholder is replaced, and spaces become plus signs, so "red shoes"
      // goes in as red+shoes. Any failure is printed and nothing opens.
      String url = this.urlHolder.searchUrl.replace("{zhuiword}", URLEncoder.encode(this.searchBox.editText.getText().toString()));
      SearchUrl searchUrl = new SearchUrl(url);
      ActionNavigator.open(ModulePageLayout.getHostContext(this.layout), new ListItem(searchUrl), null);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
