/*
 * Inflates the list page layout into this LinearLayout and exposes the MyListView found by the
 * list id through the public list field.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.ModulePageLayout;
import cn.zhui.client2821106.component.MyListView;

public final class ListContainerLayout extends LinearLayout
{
  public MyListView list;

  public ListContainerLayout(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    
    inflate(context, R.layout.list_page_layout, this);

    this.list = ((MyListView)findViewById(R.id.list));
  }
}
