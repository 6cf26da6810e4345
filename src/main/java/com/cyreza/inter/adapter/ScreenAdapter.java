/*
 * Renders filter options as a single-choice list. Each row's text view is selected according to
 * its record's flag. A tap tags the view with the record's detail_type, forwards it to an optional
 * listener, selects that record, clears every other one through reSet and rebinds the whole list.
 */
package com.cyreza.inter.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyreza.inter.R;
import com.cyreza.inter.dao.ScreenDao;

public class ScreenAdapter extends BaseQuickAdapter<ScreenDao, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    public ScreenAdapter() {
        super(R.layout.item_screen);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenDao item) {
        final TextView category = helper.getView(R.id.tv_screen);
        category.setSelected(mData.get(helper.getAdapterPosition()).getSelected());
        category.setText(item.getContent());
        helper.getView(R.id.tv_screen).setOnClickListener(view -> {
            // The tag lets the external listener learn which option was tapped from the view
            // alone.
            view.setTag(item.detail_type);
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
            // Selection is stored in the data rather than in the views, so notifyDataSetChanged
            // redraws every row from the flags.
            mData.get(helper.getAdapterPosition()).setSelected(true);
            reSet(helper.getAdapterPosition());
            ScreenAdapter.this.notifyDataSetChanged();
        });
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Leaves only the given position selected; when mData is null it does nothing.
     */
    private void reSet(Integer position) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (!position.equals(i)) {
                    mData.get(i).setSelected(false);
                }
            }
        }
    }
}
