/*
 * Binds each PassMododel of the grid to the item_game layout, putting its title in item_title and
 * loading its img into item_image.
 */
package edit.password.management.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edit.password.management.R;
import edit.password.management.entity.PassMododel;

/**
 * One grid cell a game entry: its picture and name, with a QR code button.
 */
public class GameAdapter extends BaseQuickAdapter<PassMododel, BaseViewHolder> {

    public GameAdapter() {
        super(R.layout.item_game);
    }

    @Override
    protected void convert(BaseViewHolder holder, PassMododel item) {
        holder.<TextView>getView(R.id.item_title).setText(item.title);
        ImageView image = holder.getView(R.id.item_image);
        // Glide loads the stored img value into the cell's image view, with the request tied to
        // that view.
        Glide.with(image).load(item.img).into(image);
    }
}
