/*
 * Binds a list of Parse offer objects to the candidate search list, mixing two kinds of rows:
 * offer cells and a distance message cell, which is marked by an object id of "000". The hooks
 * getCellLayout, setUpViewHolder and updateViewHolder each branch on getItemViewType, so a row's
 * type decides its layout, which views it finds and whether it is bound to an offer. Offer cells
 * report inscription changes back through IInscriptionStatusChanged. Those callbacks flip one
 * canApply flag shared by all rows and redraw the whole list.
 */
package com.zenmetra.jobs.candidate.search;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseSearchAdapter;
import com.zenmetra.jobs.candidate.inscription.IInscriptionStatusChanged;
import com.zenmetra.jobs.common.abtest.CJABTest;
import com.zenmetra.jobs.common.search.IOnSearchDistanceDisplayedChanged;
import com.zenmetra.jobs.common.view.CustomCellOffer;
import com.parse.ParseObject;

import java.util.List;

public class UserSearchAdapter extends BaseSearchAdapter implements IInscriptionStatusChanged{

    /**
     * Shared by every offer row: set false while an application runs, back to true when it
     * finishes or fails, and passed to each cell in updateViewHolder.
     */
    private boolean canApply = true;
    private String offerApplyingId = null;
    /**
     * Set only by the three-argument constructor, from the apply-button A/B test; the two-argument
     * constructor leaves it null.
     */
    private String applyButtonText;

    public UserSearchAdapter(Context mContext, List<ParseObject> parselist) {
        super(mContext, parselist);
    }

    public UserSearchAdapter(Context context, List<ParseObject> parseObjects, IOnSearchDistanceDisplayedChanged onSearchDistanceDisplayedChanged){
        super(context,parseObjects,onSearchDistanceDisplayedChanged);
        if (context != null) {
            // Both strings are read from the context's resources, so with a null context neither
            // is loaded.
            boolean shouldApplyTestOfApplyButtonText = CJABTest.shouldApplyABTest(CJABTest.TestType.APPLY_BUTTON_TEXT, context);
            if (shouldApplyTestOfApplyButtonText) {
                applyButtonText = context.getResources().getString(R.string.apply_interested);
            } else {
                applyButtonText = context.getResources().getString(R.string.apply);
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of throwing.
        return parselist != null ? parselist.size() : 0;
    }

    @Override
    public ParseObject getItem(int position) {
        return parselist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Notifies the list at once, so a single added offer shows without further calls.
     */
    public void add(ParseObject object){
        parselist.add(object);
        this.notifyDataSetChanged();
    }

    /**
     * Unlike add, addAll and clear do not call notifyDataSetChanged, so callers must notify after
     * changing the list, as the search fragment does after clear and addAll.
     */
    public void addAll(List<ParseObject> list) {
        this.parselist.addAll(list);
    }

    public void clear() {
        this.parselist.clear();
    }

    /**
     * Holds the views of a search cell: the offer cell, the "more km" message
     * and the verified message.
     *
     * @see BaseViewHolder provides the basic elements shared by all view holders.
     */
    public class ViewHolder extends BaseViewHolder{
        public CustomCellOffer cellOffer;
        public FrameLayout frameMessage;
        public FrameLayout messageVerified;
    }

    @Override
    protected BaseViewHolder initializeViewHolder(int position) {
        return new ViewHolder();
    }

    @Override
    protected void setUpViewHolder(BaseViewHolder viewHolder, View cell, int position) {
        // Type 1 rows only hold the message frame; type 0 rows find the offer cell, register this
        // adapter for its inscription changes, and find the verified frame.
        int type = getItemViewType(position);
        if(type == 1){
            ((ViewHolder) viewHolder).frameMessage = (FrameLayout)cell.findViewById(R.id.cell_offer_message);
        }else {
            ((ViewHolder)viewHolder).cellOffer = (CustomCellOffer) cell.findViewById(R.id.cell_offer);
            if(((ViewHolder)viewHolder).cellOffer != null){
                ((ViewHolder)viewHolder).cellOffer.setInscriptionStatusChangeListener(this);
            }
            ((ViewHolder)viewHolder).messageVerified = (FrameLayout)cell.findViewById(R.id.cell_offer_message_verified);
        }
    }

    @Override
    protected void updateViewHolder(BaseViewHolder viewHolder, ParseObject searchItem, int position, View cell) {
        // Only offer rows get data; the offer, the shared canApply flag, the chosen button text
        // and the company shield are pushed into the cell.
        if(getItemViewType(position) == 0) {
            ((ViewHolder) viewHolder).cellOffer.setOffer(searchItem);
            ((ViewHolder)viewHolder).cellOffer.disableApplyButton(canApply);
            ((ViewHolder)viewHolder).cellOffer.setButtonText(applyButtonText);
            if(isCompanyVerified(searchItem)){
                ((ViewHolder)viewHolder).cellOffer.showShield();
            }
            else{
                ((ViewHolder)viewHolder).cellOffer.hideShield();
            }
        }
        // Padding is set on every row, not just the first, because a recycled view that last
        // showed position 0 would otherwise keep the top offset.
        if(position == 0) {
            cell.setPadding(0,getFirstItemOffset(),0,0);
        } else{
            cell.setPadding(0,0,0,0);
        }
    }

    @Override
    protected int getCellLayout(int position) {
        // Type 1 gets the "more km" message layout; every other row gets the offer layout.
        int type = getItemViewType(position);
        if(type == 1){
            return R.layout.cell_offer_message_more_km;
        }
        return R.layout.cell_offer_search;
    }

    @Override
    public void onApplicationStarted(String offerId) {
        // The whole list is redrawn so that every offer cell picks up the new flag, not just the
        // one that started applying.
        canApply = false;
        offerApplyingId = offerId;
        this.notifyDataSetChanged();
    }

    @Override
    public void onApplicationFinished() {
        canApply = true;
        offerApplyingId = null;
        this.notifyDataSetChanged();
    }

    @Override
    public void onApplicationFailed() {
        // A failure resets the same state as a finish, so the apply buttons return to their normal
        // state either way.
        canApply = true;
        offerApplyingId = null;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Items with the object id "000" are shown as the distance message cell
        if(parselist != null) {
            // The bounds check keeps getItem from throwing for a position past the end; such a
            // position, a null item or any other id falls through to type 0.
            if(position < parselist.size()){
                ParseObject object = this.getItem(position);
                if(object != null) {
                    if(object.getObjectId().equals("000")){
                        return 1;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Checks if the company associated to the offer is verified.
     * @param searchItem: the offer whose company could be verified.
     * @return true if the company has the "verified" flag set
     */
    private boolean isCompanyVerified(ParseObject searchItem) {
        // Expects the offer to carry a fromCompany object; a company without a "verified" key
        // counts as not verified.
        ParseObject userCompany = searchItem.getParseObject("fromCompany");
        boolean isCompanyVerified = userCompany.containsKey("verified") ? userCompany.getBoolean("verified") : false;
        return isCompanyVerified;
    }
}
