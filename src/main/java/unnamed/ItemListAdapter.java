/*
 * Supplies rows for the image list taken from a commodity detail page. Each row shows an image
 * loaded as a 96 dp square and a caption, and a tap goes to an ImageItemClickListener for that
 * item. Rows are recycled through a holder stored in the row's tag. The list is fetched once in
 * the constructor, and getCount, getItem and getView all read that same list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ItemListAdapter  extends BaseAdapter {
    BaseActivity activity;
    private LayoutInflater inflater;
    private ArrayList items;

    public ItemListAdapter(CommodityDetailPageView view, BaseActivity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = CommodityDetailPageView.getImageList(view);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so rows have no distinct ids.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageInfo item = (ImageInfo) this.items.get(position);
        // A null entry skips binding and returns convertView as passed in.
        if (item != null) {
            ItemViewHolder holder;
            // A recycled row is reused only when it carries a holder in its tag; otherwise a fresh
            // row is inflated and tagged.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ItemViewHolder) convertView.getTag();
            } else {
                holder = new ItemViewHolder(this, (byte) 0);
                convertView = this.inflater.inflate(R.layout.image_item, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.image_img);
                holder.textView = (TextView) convertView.findViewById(R.id.image_text);
                convertView.setTag(holder);
            }
            if (!item.imageUrl.equals("")) {
                // 96 dp becomes pixels for the screen density, for example 288 px at density 3,
                // and that value is used as both width and height for the URL and the loader.
                int appiconSize = DisplayUtils.dipToPx(this.activity, 96.0f);
                this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.imageUrl,
                        appiconSize, appiconSize), holder.imageView, this.activity.defaultImage, appiconSize,
                        appiconSize, null, 0);
            }
            // An empty text clears the recycled row's previous caption.
            if (!item.text.equals("")) {
                holder.textView.setText(item.text);
            } else {
                holder.textView.setText("");
            }
            // A new listener is set on each bind, so a recycled row opens the item it now shows.
            convertView.setOnClickListener(new ImageItemClickListener(this, item));
        }
        return convertView;
    }

    /** The views of a row. */
    static final class ItemViewHolder {
        ImageView imageView;
        TextView textView;

        ItemViewHolder(ItemListAdapter adapter, byte unused) {
        }
    }
}
