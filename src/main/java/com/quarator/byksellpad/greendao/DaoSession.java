/*
 * Builds one greenDAO session over a single Database. For every table, the constructor copies the
 * shared configuration, gives the copy an identity scope of the requested type, builds the DAO
 * from that copy and registers the DAO under an entity class. The config copies and DAOs are
 * created once and held in final fields. Every caller asking this session for a DAO therefore gets
 * the same instance and, with a session scope, the same entity cache. Session-level calls on an
 * entity find their DAO through the registrations made at the end of the constructor.
 */
package com.quarator.byksellpad.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Creates the DAO for each entity and registers it with this session.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is this session's private copy of one table's settings, taken from the
     * constructor's map and given its own identity scope. The DAO of the same table is built from
     * it, so the two must stay paired.
     */
    private final DaoConfig colorInfoDaoConfig;
    private final DaoConfig mallInfoDaoConfig;
    private final DaoConfig mallProInfoDaoConfig;
    private final DaoConfig mallProMoreUnitDaoConfig;
    private final DaoConfig proClsInfoDaoConfig;
    private final DaoConfig proColorSizeInfoDaoConfig;
    private final DaoConfig proInfoDaoConfig;
    private final DaoConfig proMoreUnitDaoConfig;
    private final DaoConfig sizeInfoDaoConfig;
    private final DaoConfig skZhInfoDaoConfig;
    private final DaoConfig tCartLsDaoConfig;
    private final DaoConfig tCartLsPayDaoConfig;
    private final DaoConfig tCxDetialDpCxDaoConfig;
    private final DaoConfig tCxDetialDpGdTcDaoConfig;
    private final DaoConfig tCxDetialDpGdTcProDaoConfig;
    private final DaoConfig tCxDetialDpMjDaoConfig;
    private final DaoConfig tCxDetialDpZkDaoConfig;
    private final DaoConfig tCxDetialDqZkDaoConfig;
    private final DaoConfig tCxDetialQcMjDaoConfig;
    private final DaoConfig tCxDetialQcZkDaoConfig;
    private final DaoConfig tCxMallListDaoConfig;
    private final DaoConfig tCxMasterDaoConfig;
    private final DaoConfig tGysProPriceDaoConfig;
    private final DaoConfig tKhProPriceDaoConfig;
    private final DaoConfig tPosDetialDaoConfig;
    private final DaoConfig tPosMasterDaoConfig;
    private final DaoConfig tPosSkDetialDaoConfig;
    private final DaoConfig tSystemOptionDaoConfig;
    private final DaoConfig userClsQxInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig userMallClsInfoDaoConfig;
    private final DaoConfig vProUnitDaoConfig;
    private final DaoConfig vMallProInfoDaoConfig;

    /**
     * One DAO per table, each built from the config copy with the matching name and this session.
     * They are created once in the constructor and never reassigned, so their caches live as long
     * as the session.
     */
    private final Color_InfoDao colorInfoDao;
    private final Mall_InfoDao mallInfoDao;
    private final Mall_Pro_InfoDao mallProInfoDao;
    private final Mall_Pro_More_UnitDao mallProMoreUnitDao;
    private final Pro_Cls_InfoDao proClsInfoDao;
    private final Pro_Color_Size_InfoDao proColorSizeInfoDao;
    private final Pro_InfoDao proInfoDao;
    private final Pro_More_UnitDao proMoreUnitDao;
    private final Size_InfoDao sizeInfoDao;
    private final Sk_Zh_InfoDao skZhInfoDao;
    private final T_Cart_LsDao tCartLsDao;
    private final T_Cart_Ls_PayDao tCartLsPayDao;
    private final T_Cx_Detial_Dp_CxDao tCxDetialDpCxDao;
    private final T_Cx_Detial_Dp_Gd_TcDao tCxDetialDpGdTcDao;
    private final T_Cx_Detial_Dp_Gd_Tc_ProDao tCxDetialDpGdTcProDao;
    private final T_Cx_Detial_Dp_MjDao tCxDetialDpMjDao;
    private final T_Cx_Detial_Dp_ZkDao tCxDetialDpZkDao;
    private final T_Cx_Detial_Dq_ZkDao tCxDetialDqZkDao;
    private final T_Cx_Detial_Qc_MjDao tCxDetialQcMjDao;
    private final T_Cx_Detial_Qc_ZkDao tCxDetialQcZkDao;
    private final T_Cx_Mall_ListDao tCxMallListDao;
    private final T_Cx_MasterDao tCxMasterDao;
    private final T_Gys_Pro_PriceDao tGysProPriceDao;
    private final T_Kh_Pro_PriceDao tKhProPriceDao;
    private final T_Pos_DetialDao tPosDetialDao;
    private final T_Pos_MasterDao tPosMasterDao;
    private final T_Pos_Sk_DetialDao tPosSkDetialDao;
    private final T_System_OptionDao tSystemOptionDao;
    private final User_Cls_Qx_InfoDao userClsQxInfoDao;
    private final User_InfoDao userInfoDao;
    private final User_Mall_Cls_InfoDao userMallClsInfoDao;
    private final V_Pro_UnitDao vProUnitDao;
    private final V_mall_pro_infoDao vMallProInfoDao;

    /**
     * The map must hold an entry for every DAO class looked up below. If one is absent, get
     * returns null and the clone call throws NullPointerException, so no session is created. The
     * type argument applies to all tables alike: with IdentityScopeType.Session each DAO caches
     * entities by key within this session, and with None it keeps no cache.
     */
    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // Hands the database to the base session, which uses it for session-wide work such as
        // running a block inside one transaction.
        super(db);

        // The clone keeps the identity scope created on the next line inside this session.
        // Initializing the map's own config instead would make every session built from the same
        // map share, and overwrite, one cache.
        colorInfoDaoConfig = daoConfigMap.get(Color_InfoDao.class).clone();
        // This must run before the DAO is built further down, because a greenDAO DAO takes its
        // identity scope from the config in its constructor. Swapping the order would leave that
        // DAO without a cache even when type asks for one.
        colorInfoDaoConfig.initIdentityScope(type);

        mallInfoDaoConfig = daoConfigMap.get(Mall_InfoDao.class).clone();
        mallInfoDaoConfig.initIdentityScope(type);

        mallProInfoDaoConfig = daoConfigMap.get(Mall_Pro_InfoDao.class).clone();
        mallProInfoDaoConfig.initIdentityScope(type);

        mallProMoreUnitDaoConfig = daoConfigMap.get(Mall_Pro_More_UnitDao.class).clone();
        mallProMoreUnitDaoConfig.initIdentityScope(type);

        proClsInfoDaoConfig = daoConfigMap.get(Pro_Cls_InfoDao.class).clone();
        proClsInfoDaoConfig.initIdentityScope(type);

        proColorSizeInfoDaoConfig = daoConfigMap.get(Pro_Color_Size_InfoDao.class).clone();
        proColorSizeInfoDaoConfig.initIdentityScope(type);

        proInfoDaoConfig = daoConfigMap.get(Pro_InfoDao.class).clone();
        proInfoDaoConfig.initIdentityScope(type);

        proMoreUnitDaoConfig = daoConfigMap.get(Pro_More_UnitDao.class).clone();
        proMoreUnitDaoConfig.initIdentityScope(type);

        sizeInfoDaoConfig = daoConfigMap.get(Size_InfoDao.class).clone();
        sizeInfoDaoConfig.initIdentityScope(type);

        skZhInfoDaoConfig = daoConfigMap.get(Sk_Zh_InfoDao.class).clone();
        skZhInfoDaoConfig.initIdentityScope(type);

        // The same clone-then-init pair repeats for every table. A new table needs its own config
        // field, a pair here, a DAO built from that config and a registerDao call, or the session
        // will not know it.
        tCartLsDaoConfig = daoConfigMap.get(T_Cart_LsDao.class).clone();
        tCartLsDaoConfig.initIdentityScope(type);

        tCartLsPayDaoConfig = daoConfigMap.get(T_Cart_Ls_PayDao.class).clone();
        tCartLsPayDaoConfig.initIdentityScope(type);

        tCxDetialDpCxDaoConfig = daoConfigMap.get(T_Cx_Detial_Dp_CxDao.class).clone();
        tCxDetialDpCxDaoConfig.initIdentityScope(type);

        tCxDetialDpGdTcDaoConfig = daoConfigMap.get(T_Cx_Detial_Dp_Gd_TcDao.class).clone();
        tCxDetialDpGdTcDaoConfig.initIdentityScope(type);

        tCxDetialDpGdTcProDaoConfig = daoConfigMap.get(T_Cx_Detial_Dp_Gd_Tc_ProDao.class).clone();
        tCxDetialDpGdTcProDaoConfig.initIdentityScope(type);

        tCxDetialDpMjDaoConfig = daoConfigMap.get(T_Cx_Detial_Dp_MjDao.class).clone();
        tCxDetialDpMjDaoConfig.initIdentityScope(type);

        tCxDetialDpZkDaoConfig = daoConfigMap.get(T_Cx_Detial_Dp_ZkDao.class).clone();
        tCxDetialDpZkDaoConfig.initIdentityScope(type);

        tCxDetialDqZkDaoConfig = daoConfigMap.get(T_Cx_Detial_Dq_ZkDao.class).clone();
        tCxDetialDqZkDaoConfig.initIdentityScope(type);

        tCxDetialQcMjDaoConfig = daoConfigMap.get(T_Cx_Detial_Qc_MjDao.class).clone();
        tCxDetialQcMjDaoConfig.initIdentityScope(type);

        tCxDetialQcZkDaoConfig = daoConfigMap.get(T_Cx_Detial_Qc_ZkDao.class).clone();
        tCxDetialQcZkDaoConfig.initIdentityScope(type);

        tCxMallListDaoConfig = daoConfigMap.get(T_Cx_Mall_ListDao.class).clone();
        tCxMallListDaoConfig.initIdentityScope(type);

        tCxMasterDaoConfig = daoConfigMap.get(T_Cx_MasterDao.class).clone();
        tCxMasterDaoConfig.initIdentityScope(type);

        tGysProPriceDaoConfig = daoConfigMap.get(T_Gys_Pro_PriceDao.class).clone();
        tGysProPriceDaoConfig.initIdentityScope(type);

        tKhProPriceDaoConfig = daoConfigMap.get(T_Kh_Pro_PriceDao.class).clone();
        tKhProPriceDaoConfig.initIdentityScope(type);

        tPosDetialDaoConfig = daoConfigMap.get(T_Pos_DetialDao.class).clone();
        tPosDetialDaoConfig.initIdentityScope(type);

        tPosMasterDaoConfig = daoConfigMap.get(T_Pos_MasterDao.class).clone();
        tPosMasterDaoConfig.initIdentityScope(type);

        tPosSkDetialDaoConfig = daoConfigMap.get(T_Pos_Sk_DetialDao.class).clone();
        tPosSkDetialDaoConfig.initIdentityScope(type);

        tSystemOptionDaoConfig = daoConfigMap.get(T_System_OptionDao.class).clone();
        tSystemOptionDaoConfig.initIdentityScope(type);

        userClsQxInfoDaoConfig = daoConfigMap.get(User_Cls_Qx_InfoDao.class).clone();
        userClsQxInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(User_InfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        userMallClsInfoDaoConfig = daoConfigMap.get(User_Mall_Cls_InfoDao.class).clone();
        userMallClsInfoDaoConfig.initIdentityScope(type);

        vProUnitDaoConfig = daoConfigMap.get(V_Pro_UnitDao.class).clone();
        vProUnitDaoConfig.initIdentityScope(type);

        vMallProInfoDaoConfig = daoConfigMap.get(V_mall_pro_infoDao.class).clone();
        vMallProInfoDaoConfig.initIdentityScope(type);

        // DAOs are built in field order while this constructor is still running, and each one
        // receives this session. At that moment the DAO fields built after it are still null, so a
        // DAO constructor must not reach into the session's other DAOs.
        colorInfoDao = new Color_InfoDao(colorInfoDaoConfig, this);
        mallInfoDao = new Mall_InfoDao(mallInfoDaoConfig, this);
        mallProInfoDao = new Mall_Pro_InfoDao(mallProInfoDaoConfig, this);
        mallProMoreUnitDao = new Mall_Pro_More_UnitDao(mallProMoreUnitDaoConfig, this);
        proClsInfoDao = new Pro_Cls_InfoDao(proClsInfoDaoConfig, this);
        proColorSizeInfoDao = new Pro_Color_Size_InfoDao(proColorSizeInfoDaoConfig, this);
        proInfoDao = new Pro_InfoDao(proInfoDaoConfig, this);
        proMoreUnitDao = new Pro_More_UnitDao(proMoreUnitDaoConfig, this);
        sizeInfoDao = new Size_InfoDao(sizeInfoDaoConfig, this);
        skZhInfoDao = new Sk_Zh_InfoDao(skZhInfoDaoConfig, this);
        tCartLsDao = new T_Cart_LsDao(tCartLsDaoConfig, this);
        tCartLsPayDao = new T_Cart_Ls_PayDao(tCartLsPayDaoConfig, this);
        tCxDetialDpCxDao = new T_Cx_Detial_Dp_CxDao(tCxDetialDpCxDaoConfig, this);
        tCxDetialDpGdTcDao = new T_Cx_Detial_Dp_Gd_TcDao(tCxDetialDpGdTcDaoConfig, this);
        tCxDetialDpGdTcProDao = new T_Cx_Detial_Dp_Gd_Tc_ProDao(tCxDetialDpGdTcProDaoConfig, this);
        tCxDetialDpMjDao = new T_Cx_Detial_Dp_MjDao(tCxDetialDpMjDaoConfig, this);
        tCxDetialDpZkDao = new T_Cx_Detial_Dp_ZkDao(tCxDetialDpZkDaoConfig, this);
        tCxDetialDqZkDao = new T_Cx_Detial_Dq_ZkDao(tCxDetialDqZkDaoConfig, this);
        tCxDetialQcMjDao = new T_Cx_Detial_Qc_MjDao(tCxDetialQcMjDaoConfig, this);
        tCxDetialQcZkDao = new T_Cx_Detial_Qc_ZkDao(tCxDetialQcZkDaoConfig, this);
        tCxMallListDao = new T_Cx_Mall_ListDao(tCxMallListDaoConfig, this);
        tCxMasterDao = new T_Cx_MasterDao(tCxMasterDaoConfig, this);
        tGysProPriceDao = new T_Gys_Pro_PriceDao(tGysProPriceDaoConfig, this);
        tKhProPriceDao = new T_Kh_Pro_PriceDao(tKhProPriceDaoConfig, this);
        tPosDetialDao = new T_Pos_DetialDao(tPosDetialDaoConfig, this);
        tPosMasterDao = new T_Pos_MasterDao(tPosMasterDaoConfig, this);
        tPosSkDetialDao = new T_Pos_Sk_DetialDao(tPosSkDetialDaoConfig, this);
        tSystemOptionDao = new T_System_OptionDao(tSystemOptionDaoConfig, this);
        userClsQxInfoDao = new User_Cls_Qx_InfoDao(userClsQxInfoDaoConfig, this);
        userInfoDao = new User_InfoDao(userInfoDaoConfig, this);
        userMallClsInfoDao = new User_Mall_Cls_InfoDao(userMallClsInfoDaoConfig, this);
        vProUnitDao = new V_Pro_UnitDao(vProUnitDaoConfig, this);
        // This is the last DAO built. Registration comes after all construction so that
        // registerDao never stores a field that is still null.
        vMallProInfoDao = new V_mall_pro_infoDao(vMallProInfoDaoConfig, this);

        // Registration ties an entity class to the DAO that stores it. Session-level calls such as
        // insert, update, load or delete on an entity then pick the DAO by the entity's class, so
        // an entity whose class is not registered here cannot go through those calls.
        registerDao(ColorInfo.class, colorInfoDao);
        registerDao(MallInfo.class, mallInfoDao);
        // Which table an entity lands in follows only from this pairing: a ProductStock handed to
        // the session is written by mallProInfoDao, and a ProductPrice by mallProMoreUnitDao.
        registerDao(ProductStock.class, mallProInfoDao);
        registerDao(ProductPrice.class, mallProMoreUnitDao);
        registerDao(ProductCategory.class, proClsInfoDao);
        registerDao(ProductColorSize.class, proColorSizeInfoDao);
        registerDao(ProductDetail.class, proInfoDao);
        registerDao(ProductUnit.class, proMoreUnitDao);
        registerDao(ProductSize.class, sizeInfoDao);
        registerDao(PaymentAccount.class, skZhInfoDao);
        registerDao(CartItem.class, tCartLsDao);
        registerDao(PaymentRecord.class, tCartLsPayDao);
        registerDao(PromotionSchedule.class, tCxDetialDpCxDao);
        registerDao(PromotionItem.class, tCxDetialDpGdTcDao);
        registerDao(ProductPrice2.class, tCxDetialDpGdTcProDao);
        registerDao(PromotionDetail.class, tCxDetialDpMjDao);
        registerDao(DiscountDetail.class, tCxDetialDpZkDao);
        registerDao(DiscountDay.class, tCxDetialDqZkDao);
        registerDao(MoneyDiscountDetail.class, tCxDetialQcMjDao);
        registerDao(DiscountItem.class, tCxDetialQcZkDao);
        registerDao(MallRecord.class, tCxMallListDao);
        registerDao(ExchangeItem.class, tCxMasterDao);
        registerDao(SupplierProductPrice.class, tGysProPriceDao);
        registerDao(CustomerProductPrice.class, tKhProPriceDao);
        registerDao(SellLineItem.class, tPosDetialDao);
        registerDao(SaleOrder.class, tPosMasterDao);
        registerDao(PayRecord.class, tPosSkDetialDao);
        registerDao(SystemParam.class, tSystemOptionDao);
        registerDao(ClassPermission.class, userClsQxInfoDao);
        registerDao(UserAccount.class, userInfoDao);
        registerDao(UserClassMall.class, userMallClsInfoDao);
        registerDao(ProductUnitPrice.class, vProUnitDao);
        registerDao(ProductInfo.class, vMallProInfoDao);
    }
    
    /**
     * Returns the instance built in the constructor, never a new one, so every caller shares its
     * identity scope. The same holds for each getter below.
     */
    public Color_InfoDao getColorInfoDao() {
        return colorInfoDao;
    }

    /**
     * Returns the DAO registered for MallInfo entities, built from mallInfoDaoConfig.
     */
    public Mall_InfoDao getMallInfoDao() {
        return mallInfoDao;
    }

    public Pro_Cls_InfoDao getProClsInfoDao() {
        return proClsInfoDao;
    }

    public Pro_Color_Size_InfoDao getProColorSizeInfoDao() {
        return proColorSizeInfoDao;
    }

    public Size_InfoDao getSizeInfoDao() {
        return sizeInfoDao;
    }

    public Sk_Zh_InfoDao getSkZhInfoDao() {
        return skZhInfoDao;
    }

    /**
     * The getter names drop the T_ prefix of their DAO classes; this one returns tCxDetialDpCxDao.
     */
    public T_Cx_Detial_Dp_CxDao getCxDetialDpCxDao() {
        return tCxDetialDpCxDao;
    }

    public T_Cx_Detial_Dp_Gd_TcDao getCxDetialDpGdTcDao() {
        return tCxDetialDpGdTcDao;
    }

    public T_Cx_Detial_Dp_Gd_Tc_ProDao getCxDetialDpGdTcProDao() {
        return tCxDetialDpGdTcProDao;
    }

    public T_Cx_Detial_Dp_MjDao getCxDetialDpMjDao() {
        return tCxDetialDpMjDao;
    }

    public T_Cx_Detial_Dp_ZkDao getCxDetialDpZkDao() {
        return tCxDetialDpZkDao;
    }

    public T_Cx_Detial_Dq_ZkDao getCxDetialDqZkDao() {
        return tCxDetialDqZkDao;
    }

    public T_Cx_Detial_Qc_MjDao getCxDetialQcMjDao() {
        return tCxDetialQcMjDao;
    }

    public T_Cx_Detial_Qc_ZkDao getCxDetialQcZkDao() {
        return tCxDetialQcZkDao;
    }

    public T_Cx_Mall_ListDao getCxMallListDao() {
        return tCxMallListDao;
    }

    public T_Cx_MasterDao getCxMasterDao() {
        return tCxMasterDao;
    }

    /**
     * Returns the DAO registered for SupplierProductPrice entities; the next getter serves
     * CustomerProductPrice.
     */
    public T_Gys_Pro_PriceDao getGysProPriceDao() {
        return tGysProPriceDao;
    }

    public T_Kh_Pro_PriceDao getKhProPriceDao() {
        return tKhProPriceDao;
    }

    /**
     * Returns the DAO registered for SystemParam entities, the same object that session-level
     * calls on a SystemParam use.
     */
    public T_System_OptionDao getSystemOptionDao() {
        return tSystemOptionDao;
    }

    /**
     * Returns the DAO registered for ClassPermission entities.
     */
    public User_Cls_Qx_InfoDao getUserClsQxInfoDao() {
        return userClsQxInfoDao;
    }

    /**
     * Returns the DAO registered for UserAccount entities.
     */
    public User_InfoDao getUserInfoDao() {
        return userInfoDao;
    }

    /**
     * Returns the DAO registered for UserClassMall entities.
     */
    public User_Mall_Cls_InfoDao getUserMallClsInfoDao() {
        return userMallClsInfoDao;
    }

    /**
     * Returns the DAO registered for ProductUnitPrice entities.
     */
    public V_Pro_UnitDao getVProUnitDao() {
        return vProUnitDao;
    }

    /**
     * Returns the DAO registered for ProductInfo entities.
     */
    public V_mall_pro_infoDao getVMallProInfoDao() {
        return vMallProInfoDao;
    }

}
