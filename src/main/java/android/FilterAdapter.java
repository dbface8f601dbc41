/*
 * Binds a list of FilterItems to grid cells inflated from item_filter; every cell shows the same
 * decoded thumbnail bitmap beside its own item's name. Taps go to onItemClick with the bound
 * position and item, so the caller must set onItemClick before any cell can be tapped.
 */
package android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.photo.editor.topjoe.R;

import java.io.File;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * The filter grid: each cell shows the cached thumbnail and the item's name; a tap runs
 * onItemClick.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Called with the cell's index and item when a cell is tapped. */
    public BiConsumer<Integer, FilterItem> onItemClick;
    public List<FilterItem> list;
    public Bitmap thumbnail;

    public FilterAdapter(List<FilterItem> list, File thumbnail) {
        this.list = list;
        // Decoded once here and shared by every cell; if the file cannot be decoded, decodeFile
        // returns null and the cells show no image.
        this.thumbnail = BitmapFactory.decodeFile(thumbnail.getPath());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterItem item = list.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.thumbnail)).setImageBitmap(thumbnail);
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(item.name);
        // The index passed on is the position captured when the cell was bound.
        holder.itemView.setOnClickListener(v -> onItemClick.accept(position, item));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
