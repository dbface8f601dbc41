package android;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spaces the cells of a grid by the given number of pixels on each side. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int space;

    public SpaceItemDecoration(int spacePx) {
        space = spacePx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
