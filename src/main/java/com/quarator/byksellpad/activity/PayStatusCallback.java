package com.quarator.byksellpad.activity;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import app.bean.PayResponse;
import app.cloud.HttpHelper;

/**
 * Takes the answer of a payment status query (MainActivity.submitPayment). While the payment is
 * still "PAYING" and the scan-pay dialog is open, it asks again after a short wait; once the
 * dialog is closed it stops asking. Every other answer is handled like the first answer of the
 * scan request, by MainActivity.payResultHandler, which finishes by vipOrJz.
 */
class PayStatusCallback implements HttpHelper.ResultCallback {
    /** Wait between two status queries while the customer confirms the payment. */
    static final long QUERY_DELAY_MS = 3000;

    final MainActivity activity;
    final Gson gson;
    final int vipOrJz;

    PayStatusCallback(MainActivity activity, Gson gson, int vipOrJz) {
        this.activity = activity;
        this.gson = gson;
        this.vipOrJz = vipOrJz;
    }

    private boolean dialogOpen() {
        return activity.confirmDialog != null && activity.confirmDialog.isAdded();
    }

    @Override
    public void onSuccess(String body) {
        final PayResponse payBodyBean = gson.fromJson(body, PayResponse.class);
        if (payBodyBean != null && "PAYING".equals(payBodyBean.result)) {
            if (dialogOpen()) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialogOpen()) {
                            activity.submitPayment(payBodyBean.payWay, payBodyBean.payDhId, vipOrJz, false);
                        }
                    }
                }, QUERY_DELAY_MS);
            }
            return;
        }
        activity.payResultHandler(gson, vipOrJz).onSuccess(body);
    }

    @Override
    public void onFailure(String msg) {
        activity.payResultHandler(gson, vipOrJz).onFailure(msg);
    }

    @Override
    public void onError(String err) {
        activity.payResultHandler(gson, vipOrJz).onError(err);
    }
}
