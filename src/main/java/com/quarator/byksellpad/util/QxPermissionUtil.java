/*
 * Decides whether the logged-in user holds a named permission, using the user id kept in Hawk
 * storage and the permission rows in the local greenDAO database.
 */
package com.quarator.byksellpad.util;

import android.text.TextUtils;

import com.quarator.byksellpad.base.BaseApp;
import com.quarator.byksellpad.greendao.DaoSession;
import com.quarator.byksellpad.greendao.User_Cls_Qx_InfoDao;
import com.quarator.byksellpad.greendao.ClassPermission;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class QxPermissionUtil {

    public static boolean hasQxPermission(String qxName) {
        // With no stored user id, and for the ids 1001 and 9999, the check passes without a
        // database query.
        if (!Hawk.contains("user_id") || TextUtils.isEmpty(Hawk.get("user_id"))) {
            return true;
        }
        String user_id = (String) Hawk.get("user_id");

        if(user_id.equals("1001")||user_id.equals("9999")){
            return true;
        }
        DaoSession daoSession = BaseApp.getInstance().getDaoSession();
        User_Cls_Qx_InfoDao user_cls_qx_infoDao=daoSession.getUserClsQxInfoDao();
        // Any stored row whose Qx_name equals qxName grants the permission; the query matches on
        // the name alone.
        QueryBuilder<ClassPermission> queryBuilder = user_cls_qx_infoDao.queryBuilder().where(User_Cls_Qx_InfoDao.Properties.Qx_name.eq(qxName));
        List<ClassPermission> qxlist = queryBuilder.list();
        return qxlist.size() > 0;
    }
}
