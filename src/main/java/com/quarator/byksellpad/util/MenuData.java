/*
 * Builds two fixed menu trees as new in-memory lists on each call. It takes no input and keeps no
 * static state. buildPermissionMenus first fills the leaf lists, then wraps them in
 * PermissionSubGroup nodes, then wraps those in seven PermissionGroup nodes, so each leaf list
 * must exist before the subgroup that receives it. buildRetailMenus returns a flat list of
 * ShopGroup nodes that all receive one empty item list. Every node is created with false as its
 * third constructor argument, and every id is a hand-written Long literal that nothing here
 * checks.
 */
package com.quarator.byksellpad.util;

import app.model.PermissionGroup;
import app.model.PermissionGroup.PermissionSubGroup;
import app.model.PermissionGroup.PermissionSubGroup.PermissionLeaf;
import app.model.ShopGroup;
import app.model.ShopGroup.ShopItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限数据和零售数据
 */
public class MenuData {

    /**
     * 封装权限数据
     */
    public static List<PermissionGroup> buildPermissionMenus() {
        // 供应商档案权限
        final List<PermissionLeaf> missGYSBeans = (List<PermissionLeaf>) (List) new ArrayList<PermissionLeaf>() {
            {
                // Double-brace initialization: the outer braces define an anonymous ArrayList
                // subclass, and the inner braces are its instance initializer, which runs these
                // adds in order. The cast through raw List only quiets the generics check and does
                // nothing at runtime. Leaf ids are distinct across the whole method, not just
                // within this list, but they are not contiguous.
                add(new PermissionLeaf(0L, "增加供应商", false));
                add(new PermissionLeaf(1L, "修改供应商", false));
                add(new PermissionLeaf(2L, "删除供应商", false));
                add(new PermissionLeaf(3L, "增加供应商分类", false));
                add(new PermissionLeaf(5L, "修改供应商分类", false));
                add(new PermissionLeaf(6L, "删除供应商分类", false));
            }
        };

        // 商品档案权限
        final List<PermissionLeaf> missSPDNBean = (List<PermissionLeaf>) (List) new ArrayList<PermissionLeaf>() {
            {
                // Product-file leaves take ids 7 to 12 and go to subgroup 1 商品档案 under 基础档案. Here
                // the list order matches the id order.
                add(new PermissionLeaf(7L, "增加商品分类", false));
                add(new PermissionLeaf(8L, "修改商品分类", false));
                add(new PermissionLeaf(9L, "删除商品分类", false));
                add(new PermissionLeaf(10L, "增加商品", false));
                add(new PermissionLeaf(11L, "修改商品", false));
                add(new PermissionLeaf(12L, "删除商品", false));
            }
        };

        // 标签打印权限
        final List<PermissionLeaf> missBqDYBean = new ArrayList<>();

        // 无下级权限的分组共用的空列表
        final List<PermissionLeaf> missSZCcBean = new ArrayList<>();

        // 员工档案权限
        final List<PermissionLeaf> missYGDABean = (List<PermissionLeaf>) (List) new ArrayList<PermissionLeaf>() {
            {
                // Employee-file leaves take ids 13 to 18. No leaf built in this method uses ids 19
                // to 24, and the next list starts again at 25.
                add(new PermissionLeaf(13L, "增加员工组", false));
                add(new PermissionLeaf(14L, "修改员工组", false));
                add(new PermissionLeaf(15L, "删除员工组", false));
                add(new PermissionLeaf(16L, "增加员工", false));
                add(new PermissionLeaf(17L, "修改员工", false));
                add(new PermissionLeaf(18L, "删除员工", false));
            }
        };

        // 员工权限
        final List<PermissionLeaf> missYGQxBean = (List<PermissionLeaf>) (List) new ArrayList<PermissionLeaf>() {
            {
                // These two leaves, 25 and 26, become the whole content of subgroup 6 员工权限 under
                // 基础档案.
                add(new PermissionLeaf(25L, "保存权限", false));
                add(new PermissionLeaf(26L, "复制权限", false));
            }
        };

        // 门店档案权限
        final List<PermissionLeaf> missMDDABean = (List<PermissionLeaf>) (List) new ArrayList<PermissionLeaf>() {
            {
                // Five leaves, ids 27 to 31, are held by subgroup 7 门店档案, the last subgroup of
                // 基础档案.
                add(new PermissionLeaf(27L, "增加门店分类", false));
                add(new PermissionLeaf(28L, "修改门店分类", false));
                add(new PermissionLeaf(29L, "删除门店分类", false));
                add(new PermissionLeaf(30L, "修改门店", false));
                add(new PermissionLeaf(31L, "删除门店", false));
            }
        };

        // 零售报表权限
        final List<PermissionLeaf> missLsBBABean = (List<PermissionLeaf>) (List) new ArrayList<PermissionLeaf>() {
            {
                // Nine report leaves, ids 32 to 40, go to subgroup 8 零售报表. Each one is a separate
                // report entry.
                add(new PermissionLeaf(32L, "零售交班对账", false));
                add(new PermissionLeaf(33L, "零售单据明细", false));
                add(new PermissionLeaf(34L, "零售商品明细", false));
                add(new PermissionLeaf(35L, "门店收款汇总", false));
                add(new PermissionLeaf(36L, "单据收款明细", false));
                add(new PermissionLeaf(37L, "会员余额明细", false));
                add(new PermissionLeaf(38L, "会员积分明细", false));
                add(new PermissionLeaf(39L, "会员消费排行", false));
                add(new PermissionLeaf(40L, "会员商品排行", false));
            }
        };

        // 促销管理权限
        final List<PermissionLeaf> missCxglABean = (List<PermissionLeaf>) (List) new ArrayList<PermissionLeaf>() {
            {
                // Promotion leaves take ids 41 to 47 and go to subgroup 9 促销管理.
                add(new PermissionLeaf(41L, "全场折扣促销", false));
                add(new PermissionLeaf(42L, "全场满减促销", false));
                add(new PermissionLeaf(43L, "定期折扣促销", false));
                add(new PermissionLeaf(44L, "限时特价促销", false));
                add(new PermissionLeaf(45L, "单品折扣促销", false));
                add(new PermissionLeaf(46L, "单品满减促销", false));
                add(new PermissionLeaf(47L, "固定套餐促销", false));
            }
        };

        // 会员管理权限
        final List<PermissionLeaf> missHYGLABean = (List<PermissionLeaf>) (List) new ArrayList<PermissionLeaf>() {
            {
                // Member-management leaves take ids 48 to 53 and go to subgroup 10 会员管理.
                add(new PermissionLeaf(48L, "增加会员等级", false));
                add(new PermissionLeaf(49L, "修改会员等级", false));
                add(new PermissionLeaf(50L, "删除会员等级", false));
                add(new PermissionLeaf(51L, "增加会员", false));
                add(new PermissionLeaf(52L, "修改会员", false));
                add(new PermissionLeaf(53L, "删除会员", false));
            }
        };

        // 卡券管理权限
        final List<PermissionLeaf> missKQGLABean = (List<PermissionLeaf>) (List) new ArrayList<PermissionLeaf>() {
            {
                // Card and coupon leaves take ids 54 to 59 and go to subgroup 11 卡券管理.
                add(new PermissionLeaf(54L, "增加卡券分类", false));
                add(new PermissionLeaf(55L, "修改卡券分类", false));
                add(new PermissionLeaf(56L, "删除卡券分类", false));
                add(new PermissionLeaf(57L, "增加卡券", false));
                add(new PermissionLeaf(58L, "修改卡券", false));
                add(new PermissionLeaf(59L, "删除卡券", false));
            }
        };

        // 库存查询权限
        final List<PermissionLeaf> missKCCxABean = (List<PermissionLeaf>) (List) new ArrayList<PermissionLeaf>() {
            {
                // This list has one element but still uses the anonymous-subclass pattern. Leaf 60
                // ends up under subgroup 18 库存查询 in 仓库连锁.
                add(new PermissionLeaf(60L, "调整库存", false));
            }
        };

        // 供应商结算权限
        final List<PermissionLeaf> missCgGysJsABean = (List<PermissionLeaf>) (List) new ArrayList<PermissionLeaf>() {
            {
                // Leaf 83 is declared before leaves 72 to 81, so declaration order does not follow
                // id order. It is attached as subgroup 22 供应商结算, the last entry of 采购管理.
                add(new PermissionLeaf(83L, "供应商账款结算", false));
            }
        };

        // 采购进货权限
        final List<PermissionLeaf> missCgJhABean = (List<PermissionLeaf>) (List) new ArrayList<PermissionLeaf>() {
            {
                // Purchase-receipt leaves take ids 72 to 76 and become subgroup 19 采购进货.
                add(new PermissionLeaf(72L, "采购进货复制新开", false));
                add(new PermissionLeaf(73L, "采购进货保存草稿", false));
                add(new PermissionLeaf(74L, "采购进货收货入库", false));
                add(new PermissionLeaf(75L, "采购进货删除作废", false));
                add(new PermissionLeaf(76L, "采购进货打印单据", false));
            }
        };

        // 采购退货权限
        final List<PermissionLeaf> missCgThABean = (List<PermissionLeaf>) (List) new ArrayList<PermissionLeaf>() {
            {
                // Purchase-return leaves take ids 77 to 81 and become subgroup 20 采购退货. Each name
                // mirrors its purchase-receipt counterpart five ids lower.
                add(new PermissionLeaf(77L, "采购退货复制新开", false));
                add(new PermissionLeaf(78L, "采购退货保存草稿", false));
                add(new PermissionLeaf(79L, "采购退货收货入库", false));
                add(new PermissionLeaf(80L, "采购退货删除作废", false));
                add(new PermissionLeaf(81L, "采购退货打印单据", false));
            }
        };

        // 门店调货权限（未挂到任何分组）
        final List<PermissionLeaf> missMdDbABean = (List<PermissionLeaf>) (List) new ArrayList<PermissionLeaf>() {
            {
                add(new PermissionLeaf(61L, "新开门店调货单", false));
                add(new PermissionLeaf(62L, "门店调货复制新开", false));
                add(new PermissionLeaf(63L, "门店调货保存草稿", false));
                add(new PermissionLeaf(64L, "门店调货出库调出", false));
                add(new PermissionLeaf(65L, "门店调货要货申请", false));
                add(new PermissionLeaf(66L, "门店调货删除作废", false));
                add(new PermissionLeaf(67L, "门店调货打印单据", false));
            }
        };

        // 库存盘点权限
        final List<PermissionLeaf> missKcPdABean = (List<PermissionLeaf>) (List) new ArrayList<PermissionLeaf>() {
            {
                // Stocktake leaves take ids 68 to 71 and go to subgroup 23 库存盘点 under 仓库连锁.
                add(new PermissionLeaf(68L, "发起库存盘点", false));
                add(new PermissionLeaf(69L, "库存盘点保存草稿", false));
                add(new PermissionLeaf(70L, "库存盘点差异处理", false));
                add(new PermissionLeaf(71L, "库存盘点打印单据", false));
            }
        };

        // 二级权限分组
        List<PermissionSubGroup> jcGlBeans = (List<PermissionSubGroup>) (List) new ArrayList<PermissionSubGroup>() {
            { // 基础档案
                // Example path through the finished tree: group 1 基础档案 holds subgroup 0 供应商档案,
                // which holds leaf 2 删除供应商. The subgroup is given the missGYSBeans list that was
                // filled above.
                add(new PermissionSubGroup(0L, "供应商档案", false, missGYSBeans));
                add(new PermissionSubGroup(1L, "商品档案", false, missSPDNBean));
                // 标签打印 receives missBqDYBean, an empty list that belongs to it alone, not the
                // shared missSZCcBean.
                add(new PermissionSubGroup(2L, "标签打印", false, missBqDYBean));
                // This one empty list instance is passed to seven subgroups: 散装称重, 通用信息, POS零售,
                // 参数设置, 数据管理, 操作日志 and 采购报表. A leaf added to it would be handed to all seven. A
                // subgroup that needs leaves gets its own list, as 标签打印 already does.
                add(new PermissionSubGroup(3L, "散装称重", false, missSZCcBean));
                add(new PermissionSubGroup(4L, "通用信息", false, missSZCcBean));
                add(new PermissionSubGroup(5L, "员工档案", false, missYGDABean));
                add(new PermissionSubGroup(6L, "员工权限", false, missYGQxBean));
                add(new PermissionSubGroup(7L, "门店档案", false, missMDDABean));
            }
        };

        List<PermissionSubGroup> lsGlBeans = (List<PermissionSubGroup>) (List) new ArrayList<PermissionSubGroup>() {
            { // 零售管理
                // Subgroups 8 to 11 each receive their own filled leaf list. POS零售, with id 12,
                // receives the shared empty one.
                add(new PermissionSubGroup(8L, "零售报表", false, missLsBBABean));
                add(new PermissionSubGroup(9L, "促销管理", false, missCxglABean));
                add(new PermissionSubGroup(10L, "会员管理", false, missHYGLABean));
                add(new PermissionSubGroup(11L, "卡券管理", false, missKQGLABean));
                add(new PermissionSubGroup(12L, "POS零售", false, missSZCcBean));
            }
        };

        // All three 系统设置 subgroups receive the same shared empty list, so none of them has leaves.
        List<PermissionSubGroup> xtSzBeans = (List<PermissionSubGroup>) (List) new ArrayList<PermissionSubGroup>() {
            { // 系统设置
                add(new PermissionSubGroup(13L, "参数设置", false, missSZCcBean));
                add(new PermissionSubGroup(14L, "数据管理", false, missSZCcBean));
                add(new PermissionSubGroup(15L, "操作日志", false, missSZCcBean));
            }
        };

        // This group has two subgroups, and each one gets its own non-empty leaf list: 库存查询 with
        // one leaf and 库存盘点 with four.
        List<PermissionSubGroup> ckLsBeans = (List<PermissionSubGroup>) (List) new ArrayList<PermissionSubGroup>() { // 仓库连锁
            { // 仓库连锁
                // Subgroup ids also run across all top-level groups: 0 to 7 in 基础档案, 8 to 12 in
                // 零售管理, 13 to 15 in 系统设置, then 18 and 23 here, 19 to 22 in 采购管理 and 24 to 27 in
                // 批发管理. Ids 16 and 17 do not appear.
                add(new PermissionSubGroup(18L, "库存查询", false, missKCCxABean));
                add(new PermissionSubGroup(23L, "库存盘点", false, missKcPdABean));
            }
        };

        List<PermissionSubGroup> cgGlBeans = (List<PermissionSubGroup>) (List) new ArrayList<PermissionSubGroup>() { // 采购管理
            { // 采购管理
                add(new PermissionSubGroup(19L, "采购进货", false, missCgJhABean));
                add(new PermissionSubGroup(20L, "采购退货", false, missCgThABean));
                // 采购报表 is the last of the seven subgroups handed the shared empty list.
                add(new PermissionSubGroup(21L, "采购报表", false, missSZCcBean));
                add(new PermissionSubGroup(22L, "供应商结算", false, missCgGysJsABean));
            }
        };


        // 批发管理: the names the wholesale menu, its tabs, the customer file and PfActivity check
        final List<PermissionLeaf> missKhDaBean = new ArrayList<>(Arrays.asList(new PermissionLeaf(84L, "增加客户", false),
                new PermissionLeaf(85L, "修改客户", false), new PermissionLeaf(86L, "删除客户", false),
                new PermissionLeaf(87L, "增加客户分类", false), new PermissionLeaf(88L, "修改客户分类", false),
                new PermissionLeaf(89L, "删除客户分类", false)));
        // Arrays.asList returns a fixed-size list backed by an array. Copying it into a new
        // ArrayList makes this list resizable like the double-brace lists above, without creating
        // an anonymous subclass.
        final List<PermissionLeaf> missPfXsBean = new ArrayList<>(Arrays.asList(new PermissionLeaf(90L, "批发销售复制新开", false),
                new PermissionLeaf(91L, "批发销售删除作废", false), new PermissionLeaf(92L, "批发销售打印单据", false)));
        final List<PermissionLeaf> missPfThBean = new ArrayList<>(Arrays.asList(new PermissionLeaf(93L, "批发退货复制新开", false),
                new PermissionLeaf(94L, "批发退货删除作废", false), new PermissionLeaf(95L, "批发退货打印单据", false)));
        // Subgroup ids 24 to 27 finish the subgroup sequence. 账款结算 gets an empty list created
        // inline instead of the shared missSZCcBean, and this list is not passed to any other
        // subgroup.
        List<PermissionSubGroup> pfGlBeans = new ArrayList<>(Arrays.asList(new PermissionSubGroup(24L, "客户档案", false, missKhDaBean),
                new PermissionSubGroup(25L, "批发销售", false, missPfXsBean), new PermissionSubGroup(26L, "批发退货", false, missPfThBean),
                new PermissionSubGroup(27L, "账款结算", false, new ArrayList<>())));

        // 一级权限分组
        List<PermissionSubGroup> mixtBeans = (List<PermissionSubGroup>) (List) new ArrayList<PermissionSubGroup>() {
            { // 系统首页
            }
        };
        // Every call builds a new set of lists and nodes. Changes made to one returned tree do not
        // reach the tree from another call, and the shared empty list is shared only within a
        // single call. Top-level order follows ids 0 to 6, so 仓库连锁 (subgroup 18) comes before 系统设置
        // (subgroups 13 to 15).
        return new ArrayList<PermissionGroup>() {
            {
                // 系统首页 is given mixtBeans, whose initializer adds nothing, so this group has no
                // subgroups at all. Each of the other six groups gets the subgroup list built for
                // it above.
                add(new PermissionGroup(0L, "系统首页", false, mixtBeans));
                add(new PermissionGroup(1L, "基础档案", false, jcGlBeans));
                add(new PermissionGroup(2L, "零售管理", false, lsGlBeans));
                add(new PermissionGroup(3L, "仓库连锁", false, ckLsBeans));
                add(new PermissionGroup(4L, "系统设置", false, xtSzBeans));
                add(new PermissionGroup(5L, "采购管理", false, cgGlBeans));
                add(new PermissionGroup(6L, "批发管理", false, pfGlBeans));
            }
        };
    }

    /**
     * 封装零售数据
     */
    public static List<ShopGroup> buildRetailMenus() {
        // One empty ShopItem list is created on each call. This same list instance is handed to
        // all 26 ShopGroup entries below, so an item added to it would be passed along to every
        // one of them.
        final List<ShopItem> ls1MissLSJMBeans = (List<ShopItem>) (List) new ArrayList<ShopItem>() {
            {
            }
        };

        // The list is built as ArrayList<ShopGroup> and cast through raw List to List<ShopGroup>.
        // The cast does no runtime check, so the elements remain ShopGroup objects.
        List<ShopGroup> lsMissBeans = (List<ShopGroup>) (List) new ArrayList<ShopGroup>() {
            {
                // The returned list follows this add order. The ids run 0 to 23 and then 25 and
                // 26, so 24 is not used and the last id is not the entry count minus one.
                add(new ShopGroup(0L, "零售进入后台", false, ls1MissLSJMBeans));
                add(new ShopGroup(1L, "零售查询", false, ls1MissLSJMBeans));
                add(new ShopGroup(2L, "零售挂单", false, ls1MissLSJMBeans));
                add(new ShopGroup(3L, "零售赠送", false, ls1MissLSJMBeans));
                add(new ShopGroup(4L, "零售清空", false, ls1MissLSJMBeans));
                add(new ShopGroup(5L, "零售退货", false, ls1MissLSJMBeans));
                add(new ShopGroup(6L, "零售重打", false, ls1MissLSJMBeans));
                add(new ShopGroup(7L, "零售钱箱", false, ls1MissLSJMBeans));
                add(new ShopGroup(8L, "零售订单", false, ls1MissLSJMBeans));
                add(new ShopGroup(9L, "零售更多功能", false, ls1MissLSJMBeans));
                add(new ShopGroup(10L, "零售新增商品", false, ls1MissLSJMBeans));
                add(new ShopGroup(11L, "零售下载数据", false, ls1MissLSJMBeans));
                add(new ShopGroup(12L, "零售收银设置", false, ls1MissLSJMBeans));
                add(new ShopGroup(13L, "零售打印格式", false, ls1MissLSJMBeans));
                add(new ShopGroup(14L, "零售员工交班", false, ls1MissLSJMBeans));
                add(new ShopGroup(15L, "零售删除挂单", false, ls1MissLSJMBeans));
                add(new ShopGroup(16L, "零售新增会员", false, ls1MissLSJMBeans));
                add(new ShopGroup(17L, "零售会员充值", false, ls1MissLSJMBeans));
                add(new ShopGroup(18L, "零售积分充减", false, ls1MissLSJMBeans));
                add(new ShopGroup(19L, "零售删除商品", false, ls1MissLSJMBeans));
                add(new ShopGroup(20L, "零售单品折扣", false, ls1MissLSJMBeans));
                add(new ShopGroup(21L, "零售修改单价", false, ls1MissLSJMBeans));
                add(new ShopGroup(22L, "零售修改数量", false, ls1MissLSJMBeans));
                add(new ShopGroup(23L, "零售赠送数量", false, ls1MissLSJMBeans));
                add(new ShopGroup(25L, "零售修改小计", false, ls1MissLSJMBeans));
                add(new ShopGroup(26L, "零售整单作废", false, ls1MissLSJMBeans));
            }
        };
        // The double cast returns the same list object. It makes no copy and adds no runtime
        // check, so the caller gets the anonymous ArrayList subclass built above.
        return (List<ShopGroup>) (List) lsMissBeans;
    }

}
