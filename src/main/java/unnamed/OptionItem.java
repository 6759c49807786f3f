/*
 * Plain holder for one menu entry's display text and action type; the activity argument is unused.
 */
package unnamed;

import cn.zhui.client2821106.OptionListActivity;

// 菜单项
public final class OptionItem {
    public OptionItem(OptionListActivity opl, String t, int ty) {
        text = t;
        type = ty;
    }
    String text = "";  // 显示文字
    int type= 0;// 动作类型
}
