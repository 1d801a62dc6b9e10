package g.a.a.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the RecyclerView adapter base under its obfuscated name: L sets the list, w
 * gives an item, I sets the layout shown while the list is empty, Q the item click, f the ids of
 * the child views whose clicks go to N.
 */
public abstract class a<T> extends RecyclerView.Adapter<a.Holder> {
    private static final int EMPTY_VIEW = -1;

    public interface OnItemClickListener {
        void onItemClick(a<?> adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(a<?> adapter, View view, int position);
    }

    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private int emptyLayoutResId;
    private int[] childClickIds = new int[0];
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener childClickListener;

    protected a(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /** Fills one row's views from its item. */
    protected abstract void convert(Holder holder, T item);

    public void L(List<T> list) {
        data = list;
        notifyDataSetChanged();
    }

    public T w(int position) {
        return data.get(position);
    }

    public void I(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public void Q(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void f(int... viewIds) {
        childClickIds = viewIds;
    }

    public void N(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.isEmpty() && emptyLayoutResId != 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.isEmpty() ? EMPTY_VIEW : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == EMPTY_VIEW) {
            return new Holder(inflater.inflate(emptyLayoutResId, parent, false));
        }
        Holder holder = new Holder(inflater.inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
        for (int id : childClickIds) {
            View child = holder.itemView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    if (childClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        childClickListener.onItemChildClick(this, v, holder.getAdapterPosition());
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (!data.isEmpty()) {
            convert(holder, data.get(position));
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }

        public <V extends View> V getView(int id) {
            return itemView.findViewById(id);
        }
    }
}
