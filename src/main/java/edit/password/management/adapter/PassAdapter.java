package edit.password.management.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import edit.password.management.R;
import edit.password.management.entity.PassMododel;

/**
 * One row a password entry: name, account and password, with a copy button for each of the last
 * two.
 */
public class PassAdapter extends BaseQuickAdapter<PassMododel, BaseViewHolder> {

    public PassAdapter() {
        super(R.layout.item_pass);
    }

    @Override
    protected void convert(BaseViewHolder holder, PassMododel item) {
        holder.<TextView>getView(R.id.item_title).setText(item.title);
        holder.<TextView>getView(R.id.item_account).setText(item.zh);
        holder.<TextView>getView(R.id.item_password).setText(item.pass);
    }
}
