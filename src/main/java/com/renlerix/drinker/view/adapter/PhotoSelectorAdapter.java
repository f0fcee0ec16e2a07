/*
 * Shows the picked photos, followed by one add tile while fewer than selectMax are held. Photo
 * tiles load their local path with Glide, remove themselves from the list when the delete icon is
 * tapped, and report watch and delete taps. The add tile reports add taps. Every tap goes through
 * OnItemClickListener, and the photos list is held by reference, so removals here also change the
 * caller's list.
 */
package com.renlerix.drinker.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renlerix.drinker.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PhotoSelectorAdapter extends RecyclerView.Adapter<PhotoSelectorAdapter.ViewHolder> {

    private static final String TAG = "PictureSelectorAdapter";
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOT = 2;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Default limit is 9. The item count and the return of the add tile both depend on it.
     */
    private int selectMax = 9;

    private List<LocalMedia> photos;
    private OnItemClickListener mOnItemClickListener;

    public PhotoSelectorAdapter(Context context, List<LocalMedia> photos) {
        this.photos = photos;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public List<LocalMedia> getPhotos() {
        return photos;
    }

    /**
     * Swaps in a new list and redraws every item.
     */
    public void setPhotos(List<LocalMedia> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    /**
     * Nothing is redrawn here, so the new limit takes effect the next time the RecyclerView asks
     * for the item count.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public PhotoSelectorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_photos, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoSelectorAdapter.ViewHolder holder, int position) {
        // This position is captured once per bind and passed to all three callbacks, while the
        // delete logic asks the holder for its current position.
        final int layoutPosition = holder.getLayoutPosition();
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_NORMAL:
                // Indexing is in range because TYPE_NORMAL is chosen only for positions below
                // photos.size().
                LocalMedia photo = photos.get(position);
                Glide.with(context).load(photo.getPath()).into(holder.ivPhoto);

                holder.ivDelete.setOnClickListener(v -> {
                    int index = holder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        // The range change rebinds every following item so their captured
                        // positions match the shortened list. A full list gets its add tile back.
                        photos.remove(index);
                        notifyItemRemoved(index);
                        // Example with selectMax 9: deleting one of nine photos leaves eight, and
                        // the count stays 9 (eight photos plus the add tile), so the removal is
                        // paired with an insert at position 8.
                        if (photos.size() == selectMax - 1) {
                            notifyItemInserted(photos.size());
                        }
                        notifyItemRangeChanged(index, photos.size());
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onDeleteClick(holder.ivPhoto, layoutPosition);
                        }
                    }
                });
                holder.ivPhoto.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onPhotoWatchClick(holder.ivPhoto, layoutPosition);
                    }
                });
                break;
            case TYPE_FOOT:
                // The add tile shows no delete icon.
                holder.ivDelete.setVisibility(View.GONE);
                holder.ivPhoto.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAddPhotoClick(holder.ivPhoto, layoutPosition);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: three photos give four items, the last being the add tile, and
        // nine photos give nine items and no add tile.
        if (photos.size() < selectMax) {
            return photos.size() + 1;
        } else {
            return photos.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position photos.size() exists only when the add tile is counted, so it always maps to
        // the footer.
        if (position == photos.size()) {
            return TYPE_FOOT;
        } else {
            return TYPE_NORMAL;
        }
    }

    public interface OnItemClickListener {

        void onAddPhotoClick(View view, int position);

        void onPhotoWatchClick(View view, int position);

        void onDeleteClick(View view, int position);

    }

    /**
     * Holds the photo view and its delete icon, found once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
