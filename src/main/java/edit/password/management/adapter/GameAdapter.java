package edit.password.management.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import edit.password.management.R;
import edit.password.management.entity.PassMododel;

/**
 * One grid cell a game entry: its picture and name, with a QR code button.
 */
public class GameAdapter extends g.a.a.a.a.a<PassMododel> {

    public GameAdapter() {
        super(R.layout.item_game);
    }

    @Override
    protected void convert(Holder holder, PassMododel item) {
        holder.<TextView>getView(R.id.item_title).setText(item.title);
        ImageView image = holder.getView(R.id.item_image);
        Glide.with(image).load(item.img).into(image);
    }
}
