/*
 * Supplies the album gallery with one image cell per path string. Each cell's image is sized to
 * the activity's image width and height, and the load is handed to the activity's image loader
 * along with its default image. Each built cell keeps its ImageView in the view tag, so a reused
 * cell skips the findViewById lookup. The imageView field only holds the cell being filled during
 * the current getView call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2821106.AlbumActivity;
import cn.zhui.client2821106.R;

public final class AlbumImageAdapter extends BaseAdapter {
    private Context context;
    private AlbumActivity activity;
    private LayoutInflater inflater;
    private String[] paths;
    private ImageView imageView;

    public AlbumImageAdapter(AlbumActivity activity, Context context,
                             String[] paths) {
        this.activity = activity;
        this.context = context;

        this.paths = paths;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return paths.length;
    }

    @Override
    public Object getItem(int index) {
        return paths;
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String path = paths[position];
        // 空路径时直接返回原视图
        if (path.equals("")) {
            // With no view to reuse (the gallery never gives one), an empty cell is inflated.
            return convertView != null ? convertView : inflater.inflate(R.layout.album_item, null);
        }

        View view;
        // A view with no tag was made by the empty-path branch, so it is inflated anew rather than
        // reused as an image cell.
        if (convertView == null || convertView.getTag() == null) {
            view = inflater.inflate(R.layout.album_item, null);

            imageView = (ImageView) view.findViewById(R.id.album_image);

            view.setTag(imageView);
        } else {
            view = convertView;
            imageView = (ImageView) convertView.getTag();
        }

        imageView.getLayoutParams().width = activity.imageWidth;
        imageView.getLayoutParams().height = activity.imageHeight;

        // The path is first turned into an image URL for the same width and height that are then
        // passed to the loader. For example, a 300 by 400 cell requests and decodes at 300 by 400.
        path = ApiClient.buildImageUrl(context, path, activity.imageWidth, activity.imageHeight);
        activity.imageLoader.loadImage(context, path, imageView, activity.defaultImage, activity.imageWidth, activity.imageHeight, null, 0);

        return view;
    }
}
