package cn.zhui.client2821106.view;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import unnamed.EvaluationPic;

/**
 * The pictures of a folder of the device (the cover info); a tapped one joins the picked pictures,
 * which go back to the evaluation followed by the tile that adds more. A picked file has no media
 * id, so its tile shows no thumbnail.
 */
public class WeShopPicPickView extends ListView {
	public WeShopPicPickView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, String folder, ArrayList<EvaluationPic> picked) {
		ArrayList<File> pictures = new ArrayList<File>();
		// listFiles gives null when the folder is no directory or can't be read; the list is then
		// empty.
		File[] files = new File(folder).listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (WeShopEvaluationView.isPicture(files[i])) {
				pictures.add(files[i]);
			}
		}
		// Names keep the order of the pictures, which positions index; listFiles gives no fixed
		// order.
		ArrayList<String> names = new ArrayList<String>();
		for (File file : pictures) {
			names.add(file.getName());
		}
		setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
		setOnItemClickListener((parent, view, position, id) -> {
			ArrayList<EvaluationPic> result = new ArrayList<EvaluationPic>();
			for (EvaluationPic pic : picked) {
				// The add tile (type 3) is dropped, so exactly one is put back, at the end.
				if (pic.type != 3) {
					result.add(pic);
				}
			}
			EvaluationPic pic = new EvaluationPic();
			pic.type = 1;
			pic.picType = 1;
			pic.deletable = 1;
			pic.picPath = pictures.get(position).getPath();
			// A file picked before is not checked for and joins again.
			result.add(pic);
			EvaluationPic add = new EvaluationPic();
			add.type = 3;
			result.add(add);
			// The picked list goes back under "SelectedPics" with result code 50000, and the
			// screen closes.
			activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", result));
			activity.finish();
		});
	}
}
