/*
 * Supplies the evaluation form's picture grid. Each EvaluationPic becomes either an add-picture
 * cell (type 3) or a thumbnail with an upload overlay and an optional delete button. Upload tasks
 * report through updateProgress, which changes the entry in place and redraws the grid, so the
 * list given to the constructor is shared with the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.view.WeShopEvaluationView;

import java.util.ArrayList;
import cn.zhui.client2821106.R;

public final class PicGridAdapter
  extends BaseAdapter implements ProgressUpdateable
{
  final WeShopEvaluationView evaluationView;
  /**
   * Replaced by the constructor's list; getItems returns that same live list.
   */
  private ArrayList<EvaluationPic> items = new ArrayList();
  private LayoutInflater inflater;
  
  public PicGridAdapter(WeShopEvaluationView weShopEvaluationView, ArrayList<EvaluationPic> arrayList)
  {
	this.evaluationView = weShopEvaluationView;
    this.items = arrayList;
    this.inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(weShopEvaluationView));
  }
  
  public final int getCount()
  {
    return this.items.size();
  }
  
  public final Object getItem(int position)
  {
    return getEntry(position);
  }
  
  public final EvaluationPic getEntry(int position)
  {
    return this.items.get(position);
  }
  
  public final ArrayList<EvaluationPic> getItems()
  {
    return this.items;
  }
  
  /** The upload's progress, kept below 100 until its answer is in. */
  @Override
  public final void updateProgress(EvaluationPic entry, int percent)
  {
    // getView hides the overlay only at exactly 100, so a clamped entry keeps showing it; a report
    // of 100 shows as 99%.
    entry.progress = Math.min(percent, 99);
    notifyDataSetChanged();
  }
  
  public final long getItemId(int position)
  {
    return position;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    EvaluationPic pic = this.items.get(position);
    // A null entry returns convertView unchanged.
    if (pic != null) {
      if (pic.type == 3)
      {
        // The add cell is inflated fresh every time and gets no holder tag, so it is never reused
        // as a thumbnail row.
        convertView = this.inflater.inflate(R.layout.evaluation_pic_add, null);
        ImageView imageView = (ImageView)convertView.findViewById(R.id.pic_add);
        imageView.setImageResource(R.drawable.add_picture);
        imageView.setOnClickListener(new PickPicClickListener(this));
      }
      else
      {
        PicViewHolder holder;
        // Only a view tagged with a PicViewHolder is reused; add cells fail this test and force a
        // new inflate.
        if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof PicViewHolder))) {
          holder = (PicViewHolder)convertView.getTag();
        } else {
          holder = new PicViewHolder(this);
          convertView = this.inflater.inflate(R.layout.evaluation_pic_item, null);
          holder.thumb = ((ImageView)convertView.findViewById(R.id.item_avatar));
          holder.progressText = ((TextView)convertView.findViewById(R.id.pic_progress_text));
          holder.progressView = convertView.findViewById(R.id.pic_progress);
          holder.deleteButton = ((ImageView)convertView.findViewById(R.id.pic_delete));
          convertView.setTag(holder);
        }
        if (pic.type == 1) {
          // Only type 1 entries load an image from url here.
          WeShopEvaluationView.getActivity(evaluationView).imageLoader.loadImage(WeShopEvaluationView.getActivity(evaluationView), "" + pic.url, holder.thumb, null, 0, 0, null, 5);
        }
        if (pic.progress != 100)
        {
          holder.progressText.setVisibility(View.VISIBLE);
          holder.progressView.setVisibility(View.VISIBLE);
          holder.progressText.setText(pic.progress + "%");
          try
          {
            ViewGroup.LayoutParams layoutParams = holder.progressView.getLayoutParams();
            // The overlay covers the part not yet uploaded: a 200-pixel thumb at 40% gets a
            // 120-pixel overlay.
            layoutParams.height = (holder.thumb.getLayoutParams().height * (100 - pic.progress) / 100);
          }
          catch (Exception exception)
          {
            exception.printStackTrace();
          }
        }
        else
        {
          holder.progressText.setVisibility(View.GONE);
          holder.progressView.setVisibility(View.GONE);
        }
        if (pic.deletable != 0)
        {
          holder.deleteButton.setVisibility(View.VISIBLE);
          // The listener captures the position at bind time, so it targets the row's current
          // index.
          holder.deleteButton.setOnClickListener(new DeletePicClickListener(this, position));
        }
        else
        {
          holder.deleteButton.setVisibility(View.GONE);
        }
      }
    }
    return convertView;
  }
}
