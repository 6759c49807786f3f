package unnamed;

import android.view.View;

import cn.zhui.client2821106.component.ModulePageLayout;

import java.net.URLEncoder;

/**
 * Builds the search URL from the typed text and opens it as a list item action.
 */
public final class ModuleSearchClickListener
  implements View.OnClickListener
{
  private ModulePageLayout layout;
  private SearchBoxHolder searchBox;
  private ModuleConfig urlHolder;
  
  public ModuleSearchClickListener(ModulePageLayout paramModulePageLayout, SearchBoxHolder paramSearchBoxHolder, ModuleConfig paramModuleConfig)
  {
    this.layout = paramModulePageLayout;
    this.searchBox = paramSearchBoxHolder;
    this.urlHolder = paramModuleConfig;
  }
  
  public final void onClick(View paramView)
  {
    try
    {
      // The URL-encoded query replaces every {zhuiword} placeholder. Any failure is printed and
      // the click is dropped.
      String str = this.urlHolder.searchUrl.replace("{zhuiword}", URLEncoder.encode(this.searchBox.editText.getText().toString()));
      SearchUrl localSearchUrl = new SearchUrl(str);
      ActionNavigator.open(ModulePageLayout.getHostContext(this.layout), new ListItem(localSearchUrl), null);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
