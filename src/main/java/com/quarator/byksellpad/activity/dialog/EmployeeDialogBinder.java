/*
 * Fills the body of StoreFragment.employeeDialog with a fixed header list and a paged employee
 * list. The employee adapter is kept on fragment.employeeAdapter, so fragment.bindEmployeeList and
 * fragment.loadEmployees can fill it later. Pull-to-refresh resets the fragment's shared pageIndex
 * to 1 and load-more advances it. Both call loadEmployees with the same fzr and ed_text, so a
 * later pick still targets the right field. A tap stores the employee's userId according to fzr,
 * shows the name in ed_text and closes the dialog.
 */
package com.quarator.byksellpad.activity.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bean.EmployResponse;
import app.model.TableRow;
import app.ui.adapter.TabSelCountAdapter;
import app.ui.adapter.TabSelItemAdapter;

import com.quarator.bykSellPad.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Store manager picker: lists employees; a pick writes the name into ed_text and the user id into
 * extraValue1 (fzr 0, first manager) or extraValue2 (fzr 1, second manager), which the store save
 * sends as user1Id / user2Id.
 */
class EmployeeDialogBinder implements OnCreateBodyViewListener {
    final StoreFragment fragment;
    final List<TableRow> headerRows;
    final EmployResponse employBodyBean;
    final int fzr;
    final EditText ed_text;

    EmployeeDialogBinder(StoreFragment fragment, List<TableRow> headerRows, EmployResponse employBodyBean, int fzr, EditText ed_text) {
        this.fragment = fragment;
        this.headerRows = headerRows;
        this.employBodyBean = employBodyBean;
        this.fzr = fzr;
        this.ed_text = ed_text;
    }

    @Override
    public void onCreateBodyView(View view) {
        fragment.setupDialogWindow(fragment.employeeDialog);
        RecyclerView rec_top = view.findViewById(R.id.rec_top);
        RecyclerView rec_count = view.findViewById(R.id.rec_count);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshlayoutspp);
        ImageView dlo_add_finsh = view.findViewById(R.id.dlo_add_finsh);
        // Every context here comes from the parent fragment, so StoreFragment must be nested in a
        // parent fragment when this runs.
        rec_top.setLayoutManager(new LinearLayoutManager(fragment.getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        TabSelCountAdapter headerAdapter = new TabSelCountAdapter(fragment.getParentFragment().getContext());
        headerAdapter.setNewData(headerRows);
        rec_top.setAdapter(headerAdapter);
        rec_count.setLayoutManager(new LinearLayoutManager(fragment.getParentFragment().getContext(), LinearLayoutManager.VERTICAL, false));
        fragment.employeeAdapter = new TabSelItemAdapter(fragment.getParentFragment().getContext());
        rec_count.setAdapter(fragment.employeeAdapter);
        // The first page is bound only when employBodyBean has items; an empty result leaves the
        // list blank.
        if (employBodyBean.items.size() > 0) {
            fragment.bindEmployeeList(employBodyBean, false);
        }
        dlo_add_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.employeeDialog.dismiss();
                fragment.employeeDialog = null;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // pageIndex is raised before the call, for example from 1 to 2, so the request
                // asks for the next page; pageSize and pageIndex are sent as strings, and the
                // final true here against false on refresh is the only other difference between
                // the two calls.
                fragment.pageIndex++;
                fragment.loadEmployees(true, true, "" + fragment.pageSize, "" + fragment.pageIndex, false, fzr, ed_text, true);
                // The load-more spinner is stopped as soon as loadEmployees returns.
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                fragment.pageIndex = 1;
                fragment.loadEmployees(true, true, "" + fragment.pageSize, "" + fragment.pageIndex, false, fzr, ed_text, false);
                refreshLayout.finishRefresh(true);
            }
        });
        fragment.employeeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                EmployResponse.Employee employee = (EmployResponse.Employee) adapter.getData().get(position);
                // fzr 0 fills extraValue1, and any other value fills extraValue2.
                if (fzr == 0) {
                    fragment.extraValue1 = employee.userId;
                } else {
                    fragment.extraValue2 = employee.userId;
                }
                ed_text.setText(employee.userName);
                // Each pick closes the dialog and clears its reference.
                fragment.employeeDialog.dismiss();
                fragment.employeeDialog = null;
            }
        });
    }
}
