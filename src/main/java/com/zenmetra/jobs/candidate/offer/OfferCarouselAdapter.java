/*
 * Binds each CJOffer to a CellCarouselOffersBinding card through a view holder that keeps the
 * binding. The list is held by reference, so changes to it show once the adapter is notified.
 * getItemCount caps the positions RecyclerView asks for at maxItems.
 */
package com.zenmetra.jobs.candidate.offer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.model.offer.CJOffer;
import com.zenmetra.jobs.common.utils.UIUtils;
import com.zenmetra.jobs.databinding.CellCarouselOffersBinding;

import java.util.List;

/**
 * The cards of a carousel of offers (a company's offers, similar offers): picture, title and place, for at most the
 * given number of offers.
 */
public class OfferCarouselAdapter extends RecyclerView.Adapter<OfferCarouselAdapter.OfferViewHolder> {
    private final Context context;
    private final List<CJOffer> offers;
    private final int maxItems;

    public OfferCarouselAdapter(Context context, List<CJOffer> offers, int maxItems) {
        this.context = context;
        this.offers = offers;
        this.maxItems = maxItems;
    }

    /**
     * Reads the list directly by position. RecyclerView only asks for positions below
     * getItemCount.
     */
    public CJOffer getItem(int position) {
        return offers.get(position);
    }

    @Override
    public int getItemCount() {
        // For example, 7 offers with maxItems 5 show 5 cards, and 3 offers show 3.
        return Math.min(offers.size(), maxItems);
    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is not attached to parent here. RecyclerView attaches it itself.
        return new OfferViewHolder(CellCarouselOffersBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
        CJOffer offer = getItem(position);
        holder.binding.tvTitle.setText(offer.getTitle());
        holder.binding.tvLocation.setText(offer.getLocationString());
        // Without a picture, the placeholder is set directly, so a reused card doesn't keep the
        // previous offer's image. With one, the same placeholder is passed for both of UIUtils'
        // fallback images.
        if (offer.getPicture() != null) {
            UIUtils.setUrlImageTo(context, offer.getPicture(), holder.binding.ivImage, R.drawable.offer_placeholder, R.drawable.offer_placeholder);
        } else {
            holder.binding.ivImage.setImageResource(R.drawable.offer_placeholder);
        }
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the card's views without looking them up
     * again.
     */
    static class OfferViewHolder extends RecyclerView.ViewHolder {
        final CellCarouselOffersBinding binding;

        OfferViewHolder(CellCarouselOffersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
