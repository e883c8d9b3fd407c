package com.quarator.byksellpad.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quarator.byksellpad.util.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;

import app.net.list.CustomerProductPriceListResponse;
import app.net.list.ExchangeItemListResponse;
import app.net.list.MallRecordListResponse;
import app.net.list.ProductCategoryListResponse;
import app.net.list.ProductInfoListResponse;
import app.net.list.SupplierProductPriceListResponse;
import app.net.list.UserAccountListResponse;

/**
 * The local database as the sync jobs fill it (pages of getBaseData rows parsed with Gson, stored
 * with insertOrReplaceInTx) and as the selling screens read it, on the app's own open helper.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoSyncTest {

    /** The entity of every DAO DaoSession registers. */
    private static final List<Class<?>> ENTITIES = Arrays.asList(
            ColorInfo.class, MallInfo.class, ProductStock.class, ProductPrice.class, ProductCategory.class,
            ProductColorSize.class, ProductDetail.class, ProductUnit.class, ProductSize.class, PaymentAccount.class,
            CartItem.class, PaymentRecord.class, PromotionSchedule.class, PromotionItem.class, ProductPrice2.class,
            PromotionDetail.class, DiscountDetail.class, DiscountDay.class, MoneyDiscountDetail.class, DiscountItem.class,
            MallRecord.class, ExchangeItem.class, SupplierProductPrice.class, CustomerProductPrice.class,
            SellLineItem.class, SaleOrder.class, PayRecord.class, SystemParam.class, ClassPermission.class,
            UserAccount.class, UserClassMall.class, ProductUnitPrice.class, ProductInfo.class);

    private final Gson gson = new Gson();
    private DaoSession session;

    @Before
    public void openSession() {
        session = DatabaseManager.openSession(RuntimeEnvironment.getApplication());
    }

    /** A sync reply page: {"result":"sucess","data":[rows]}, each row with RC/TR/TP. */
    private static String page(String... rows) {
        return "{\"result\":\"sucess\",\"msg\":\"\",\"data\":[" + String.join(",", rows) + "]}";
    }

    @Test
    public void everyDaoStoresAndReadsBackEveryJsonKeyOfItsRow() throws Exception {
        assertEquals(33, session.getAllDaos().size());
        for (Class<?> cls : ENTITIES) {
            // One row carrying every JSON key of the entity, each with its own value.
            JsonObject row = new JsonObject();
            for (Field f : cls.getDeclaredFields()) {
                SerializedName sn = f.getAnnotation(SerializedName.class);
                if (sn != null && !Modifier.isTransient(f.getModifiers())) {
                    row.addProperty(sn.value(), "v-" + sn.value());
                }
            }
            Object entity = gson.fromJson(row, cls);
            @SuppressWarnings("unchecked")
            AbstractDao<Object, ?> dao = (AbstractDao<Object, ?>) session.getDao(cls);
            dao.insertOrReplaceInTx(entity);

            List<Object> stored = dao.loadAll();
            assertEquals(cls.getSimpleName(), 1, stored.size());
            JsonObject back = gson.toJsonTree(stored.get(0)).getAsJsonObject();
            for (String key : row.keySet()) {
                assertEquals(cls.getSimpleName() + "." + key, row.get(key), back.get(key));
            }

            // refresh re-reads the row into the same object (readEntity(Cursor, T, int)).
            if (dao.getPkProperty() != null) {
                Object again = stored.get(0);
                for (Field f : cls.getDeclaredFields()) {
                    if (f.getType() == String.class && f.getAnnotation(SerializedName.class) != null
                            && !"id".equals(f.getAnnotation(SerializedName.class).value())) {
                        f.setAccessible(true);
                        f.set(again, null);
                    }
                }
                dao.refresh(again);
                JsonObject refreshed = gson.toJsonTree(again).getAsJsonObject();
                for (String key : row.keySet()) {
                    assertEquals(cls.getSimpleName() + " refresh " + key, row.get(key), refreshed.get(key));
                }
            }
        }
    }

    @Test
    public void syncPagesParseAndReplaceChangedRows() {
        // PRO_CLS_INFO: pym and user_memo are read under their real keys; TP is the page count.
        ProductCategoryListResponse cls = gson.fromJson(page(
                "{\"cls_id\":\"01\",\"cls_name\":\"饮料\",\"pym\":\"YL\",\"user_memo\":\"冷藏\",\"asc_desc\":\"2\",\"RC\":\"1\",\"TR\":\"3\",\"TP\":\"2\"}",
                "{\"cls_id\":\"02\",\"cls_name\":\"零食\",\"pym\":\"LS\",\"asc_desc\":\"1\",\"RC\":\"2\",\"TR\":\"3\",\"TP\":\"2\"}"),
                ProductCategoryListResponse.class);
        Pro_Cls_InfoDao clsDao = session.getProClsInfoDao();
        clsDao.insertOrReplaceInTx(cls.items);
        assertEquals("2", cls.items.get(0).getPageCount());
        // page 2 brings a changed row 01 and a new row 03
        ProductCategoryListResponse cls2 = gson.fromJson(page(
                "{\"cls_id\":\"01\",\"cls_name\":\"饮品\",\"pym\":\"YP\",\"asc_desc\":\"2\",\"RC\":\"3\",\"TR\":\"3\",\"TP\":\"2\"}",
                "{\"cls_id\":\"03\",\"cls_name\":\"日用\",\"pym\":\"RY\",\"asc_desc\":\"3\",\"RC\":\"3\",\"TR\":\"3\",\"TP\":\"2\"}"),
                ProductCategoryListResponse.class);
        clsDao.insertOrReplaceInTx(cls2.items);
        assertEquals(3, clsDao.count());
        ProductCategory c01 = clsDao.queryBuilder().where(Pro_Cls_InfoDao.Properties.Cls_id.eq("01")).unique();
        assertEquals("饮品", c01.getClsName());
        assertEquals("YP", c01.getPympym());
        ProductCategory c02 = clsDao.queryBuilder().where(Pro_Cls_InfoDao.Properties.Cls_id.eq("02")).unique();
        assertEquals("LS", c02.getPympym());
        // the category tab list: by asc_desc, then cls_id descending
        List<ProductCategory> tabs = clsDao.queryBuilder().orderAsc(Pro_Cls_InfoDao.Properties.Asc_desc)
                .orderDesc(Pro_Cls_InfoDao.Properties.Cls_id).list();
        assertEquals("02", tabs.get(0).getClsId());
        assertEquals("03", tabs.get(2).getClsId());

        // USER_INFO rows have no row id: the user_id index replaces a changed user.
        User_InfoDao userDao = session.getUserInfoDao();
        userDao.insertOrReplaceInTx(gson.fromJson(page(
                "{\"user_id\":\"1001\",\"user_name\":\"管理员\",\"bir\":\"1990-01-01\",\"RC\":\"1\",\"TR\":\"1\",\"TP\":\"1\"}"),
                UserAccountListResponse.class).items);
        userDao.insertOrReplaceInTx(gson.fromJson(page(
                "{\"user_id\":\"1001\",\"user_name\":\"店长\",\"RC\":\"1\",\"TR\":\"1\",\"TP\":\"1\"}"),
                UserAccountListResponse.class).items);
        List<UserAccount> users = userDao.queryBuilder().where(User_InfoDao.Properties.User_id.eq("1001")).list();
        assertEquals(1, users.size());
        assertEquals("店长", users.get(0).getUserName());
    }

    @Test
    public void cartLineWithSyncKeysParsesAndIsStoredUnderItsId() {
        // t_from, zs_num and RC are three keys; Gson used to reject the row for "RC" declared three times.
        CartItem line = gson.fromJson("{\"id\":\"L1\",\"ck_id\":\"001\",\"inout_mark\":\"出\",\"pro_id\":\"P1\","
                + "\"old_price\":\"5\",\"pro_num\":\"2\",\"pro_price\":\"4.5\",\"pro_unit\":\"瓶\",\"color_id\":\"0\","
                + "\"size_id\":\"0\",\"chg_time\":\"2024-01-02 10:00:00\",\"user_id\":\"1001\",\"t_from\":\"pad\","
                + "\"zs_num\":\"1\",\"RC\":\"1\",\"TR\":\"1\",\"TP\":\"1\"}", CartItem.class);
        assertEquals("pad", line.getTFrom());
        assertEquals("1", line.getZsNum());
        T_Cart_LsDao cartDao = (T_Cart_LsDao) session.getDao(CartItem.class);
        cartDao.insertOrReplace(line);
        cartDao.detachAll();
        CartItem stored = cartDao.load("L1");
        assertEquals("4.5", stored.getProPrice());
        assertEquals("pad", stored.getTFrom());
        assertEquals("1", stored.getZsNum());
    }

    @Test
    public void promotionAndPriceLookupsAsTheScreensAsk() {
        T_Cx_MasterDao masterDao = session.getCxMasterDao();
        masterDao.insertOrReplaceInTx(gson.fromJson(page(
                "{\"dh_id\":\"CX1\",\"t_type\":\"全场满减\",\"start_time\":\"2024-01-01 00:00:00\",\"over_time\":\"2099-01-01 00:00:00\","
                        + "\"use_fw\":\"全部通用\",\"vip_yn\":\"否\",\"creat_time\":\"2024-01-01 00:00:00\",\"chg_time\":\"2024-01-01 08:00:00\",\"TP\":\"1\"}",
                "{\"dh_id\":\"CX2\",\"t_type\":\"固定套餐\",\"use_fw\":\"线下使用\",\"vip_yn\":\"是\",\"TP\":\"1\"}"),
                ExchangeItemListResponse.class).items);
        session.getCxMallListDao().insertOrReplaceInTx(gson.fromJson(page(
                "{\"mall_id\":\"00010001\",\"dh_id\":\"CX1\",\"RC\":\"1\",\"TR\":\"2\",\"TP\":\"1\"}",
                "{\"mall_id\":\"00010002\",\"dh_id\":\"CX1\",\"RC\":\"2\",\"TR\":\"2\",\"TP\":\"1\"}"),
                MallRecordListResponse.class).items);

        List<ExchangeItem> mj = masterDao.queryBuilder().where(T_Cx_MasterDao.Properties.T_type.eq("全场满减")).list();
        assertEquals(1, mj.size());
        assertEquals("全部通用", mj.get(0).getUseFw());
        assertEquals("2099-01-01 00:00:00", mj.get(0).getOverTime());
        QueryBuilder<MallRecord> malls = session.getCxMallListDao().queryBuilder();
        malls.where(T_Cx_Mall_ListDao.Properties.Dh_id.eq(mj.get(0).getDhId()));
        malls.where(T_Cx_Mall_ListDao.Properties.Mall_id.eq("00010001"));
        assertEquals(1, malls.list().size());

        // product search by pinyin code, as the selling screens type it
        session.getVMallProInfoDao().insertOrReplaceInTx(gson.fromJson(page(
                "{\"mall_id\":\"00010001\",\"pro_id\":\"6901\",\"pro_name\":\"可乐\",\"pym\":\"KL\",\"sale_price\":\"3\",\"asc_desc\":\"2\",\"state\":\"正常\",\"TP\":\"1\"}",
                "{\"mall_id\":\"00010001\",\"pro_id\":\"6902\",\"pro_name\":\"可乐大瓶\",\"pym\":\"KLDP\",\"sale_price\":\"6\",\"asc_desc\":\"1\",\"state\":\"正常\",\"TP\":\"1\"}",
                "{\"mall_id\":\"00010001\",\"pro_id\":\"6903\",\"pro_name\":\"雪碧\",\"pym\":\"XB\",\"sale_price\":\"3\",\"asc_desc\":\"3\",\"state\":\"正常\",\"TP\":\"1\"}"),
                ProductInfoListResponse.class).items);
        List<ProductInfo> found = session.getVMallProInfoDao().queryBuilder()
                .where(V_mall_pro_infoDao.Properties.Pym.like("%KL%"))
                .orderAsc(V_mall_pro_infoDao.Properties.Asc_desc).list();
        assertEquals(2, found.size());
        assertEquals("6902", found.get(0).getProId());

        // last prices for supplier and customer, found by (gys_id|kh_id, pro_id)
        session.getGysProPriceDao().insertOrReplaceInTx(gson.fromJson(page(
                "{\"gys_id\":\"G1\",\"pro_id\":\"6901\",\"in_price\":\"2.1\",\"chg_time\":\"2024-01-01\",\"TP\":\"1\"}",
                "{\"gys_id\":\"G1\",\"pro_id\":\"6901\",\"in_price\":\"2.3\",\"chg_time\":\"2024-02-01\",\"TP\":\"1\"}"),
                SupplierProductPriceListResponse.class).items);
        List<SupplierProductPrice> gys = session.getGysProPriceDao().queryBuilder().where(
                T_Gys_Pro_PriceDao.Properties.Gys_id.eq("G1"), T_Gys_Pro_PriceDao.Properties.Pro_id.eq("6901")).list();
        assertEquals(1, gys.size());
        assertEquals("2.3", gys.get(0).inPrice);
        session.getKhProPriceDao().insertOrReplaceInTx(gson.fromJson(page(
                "{\"kh_id\":\"K1\",\"pro_id\":\"6901\",\"pf_price\":\"2.8\",\"TP\":\"1\"}"),
                CustomerProductPriceListResponse.class).items);
        List<CustomerProductPrice> kh = session.getKhProPriceDao().queryBuilder().where(
                T_Kh_Pro_PriceDao.Properties.Kh_id.eq("K1"), T_Kh_Pro_PriceDao.Properties.Pro_id.eq("6901")).list();
        assertEquals("2.8", kh.get(0).pfPrice);
        assertTrue(session.getKhProPriceDao().queryBuilder()
                .where(T_Kh_Pro_PriceDao.Properties.Kh_id.eq("K2")).list().isEmpty());
    }

    @Test
    public void resetDropsAndRecreatesEveryTable() {
        session.getSizeInfoDao().insertOrReplaceInTx(gson.fromJson(
                "{\"size_id\":\"XL\",\"size_name\":\"加大\",\"state\":\"正常\"}", ProductSize.class));
        assertEquals("正常", session.getSizeInfoDao().loadAll().get(0).getStateCode());

        // as LoginActivity.resetDatabase and the download button do
        SQLiteDatabase db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDatabase();
        DatabaseMaster daoMaster = new DatabaseMaster(db);
        DatabaseMaster.dropAllTables(daoMaster.getDatabase(), true);
        assertFalse(tableExists(db, Size_InfoDao.TABLENAME));
        DatabaseMaster.createAllTables(daoMaster.getDatabase(), true);

        for (AbstractDao<?, ?> dao : session.getAllDaos()) {
            dao.detachAll();
            assertTrue(dao.getTablename(), tableExists(db, dao.getTablename()));
            assertEquals(dao.getTablename(), 0, dao.count());
        }
        assertNull(session.getSizeInfoDao().queryBuilder().where(Size_InfoDao.Properties.Size_id.eq("XL")).unique());
    }

    private static boolean tableExists(SQLiteDatabase db, String table) {
        try (android.database.Cursor c = db.rawQuery(
                "SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
            return c.moveToFirst();
        }
    }
}
