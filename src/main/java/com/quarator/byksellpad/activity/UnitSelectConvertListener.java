/*
 * Fills the body of the unit dialog held in MainActivity.cardDialog2 with a vertical list of the
 * product's ProductUnitPrice rows, through an adapter that is also stored on
 * MainActivity.unitSelAdapter. A tap on a row reads that row's unit name back from the adapter and
 * passes it with the product to the activity's cart method. It then dismisses cardDialog2 and
 * clears it, so the next picker is built on a fresh reference.
 */
package com.quarator.byksellpad.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.quarator.bykSellPad.R;
import com.quarator.byksellpad.greendao.ProductInfo;
import com.quarator.byksellpad.greendao.ProductUnitPrice;

import java.util.List;

import app.ui.adapter.UnitSelAdapter;

/**
 * Binds the unit picker (dloag_dwsel) of a product sold in several units: the units are listed,
 * and a tap adds the product to the cart in that unit (MainActivity.addProductToCart) and closes
 * the picker.
 */
class UnitSelectConvertListener implements OnCreateBodyViewListener {
    final MainActivity activity;
    final ProductInfo info;
    final List<ProductUnitPrice> units;

    UnitSelectConvertListener(MainActivity activity, ProductInfo info, List<ProductUnitPrice> units) {
        this.activity = activity;
        this.info = info;
        this.units = units;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.setDialogDim(activity.cardDialog2);
        RecyclerView recyclerView = view.findViewById(R.id.rv_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.unitSelAdapter = new UnitSelAdapter(activity);
        // Rows appear in the order of the units list.
        activity.unitSelAdapter.setNewData(units);
        activity.unitSelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // The unit is read from the adapter's data at the tapped position, not from the
                // units field, so it follows whatever the adapter holds when the tap happens.
                String unitName = ((ProductUnitPrice) adapter.getData().get(position)).getUnitName();
                activity.addProductToCart(info, unitName, 0);
                // The null check stops a repeated tap from dismissing twice, because clearing the
                // field marks the picker as gone.
                if (activity.cardDialog2 != null) {
                    activity.cardDialog2.dismiss();
                    activity.cardDialog2 = null;
                }
            }
        });
        recyclerView.setAdapter(activity.unitSelAdapter);
    }
}
