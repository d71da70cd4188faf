/*
 * RecyclerView adapter showing a grid of images from a list of URL strings, each cell sized to a
 * quarter of the screen width. Each bound cell loads its URL with Picasso, resized and
 * center-cropped, and reports a tap by position to the given selection callback.
 */
package com.zenmetra.jobs.company.search;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.utils.DeviceUtils;
import com.zenmetra.jobs.common.view.callback.IOnRecyclerViewItemSelectedCallback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CompanySearchInternetImageAdapter extends RecyclerView.Adapter<CompanySearchInternetImageAdapter.InternetImageViewHolder> {

    private List<String> photos;
    private Context context;
    private int columnWidth = 0;
    private IOnRecyclerViewItemSelectedCallback callback;



    public CompanySearchInternetImageAdapter(Context context, List<String> photos, IOnRecyclerViewItemSelectedCallback callback) {
        this.context = context;
        this.photos = photos;
        this.callback = callback;

        // Get Screen width
        int screenWidth = DeviceUtils.getScreenWidthPx(context);

        // Sets the four-column cell width; on a 1080 px screen this gives 270, and images are
        // resized to 266 by 270.
        columnWidth = screenWidth / 4;
    }

    @Override
    public InternetImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_internet_image, parent, false);
        InternetImageViewHolder iivh = new InternetImageViewHolder(v);
        return iivh;
    }

    @Override
    public void onBindViewHolder(final InternetImageViewHolder holder, final int position) {
        String url = photos.get(position);
        // A null or empty URL skips both the image load and the click listener for that cell.
        if (!TextUtils.isEmpty(url)) {
            final Picasso pic = Picasso.with(context);
            pic.load(url)
                    .resize(columnWidth - 4, columnWidth)
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_small)
                    .error(R.drawable.placeholder_small)
                    .into(holder.photoImageView);

            // The listener captures the position it was bound at; a null callback ignores taps.
            holder.photoImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null)
                        callback.onItemSelected(position);
                }
            });
        }
    }



    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);


    }


    public static class InternetImageViewHolder extends RecyclerView.ViewHolder {

        ImageView photoImageView;

        public InternetImageViewHolder(View itemView) {
            super(itemView);
            photoImageView = (ImageView) itemView.findViewById(R.id.photo_imageview);
        }
    }
}
