/*
 * Two-level selection model: a ShopGroup owns a list of ShopItem children, and the group and each
 * item keep their own independent checked flag.
 */
package app.model;

import java.util.List;

public class ShopGroup {


    private long id;
    private String shopName;
    private boolean checked=false;
    /**
     * Stored as passed to the constructor, not copied; may be null.
     */
    private List<ShopItem> items;

    public boolean getChecked(){
        return checked;
    }
    public void setChecked(boolean check){
        this.checked=check;
    }
    public List<ShopItem> getItems() {
        return items;
    }

    // getter
    public long getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * 子类
     * */
  public  static  class ShopItem{
        /**
         * ShopItem has no constructor arguments or setters for id and name, so only checked can be
         * changed through its methods.
         */
        private long id;
        private String name;
        private boolean checked;

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean check) {
            this.checked = check;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }

      //有参构造
        public ShopGroup(long id, String shop_name,boolean check,List<ShopItem> ls1MissBeans) {
            this.id = id;
            this.shopName = shop_name;
            this.checked=check;
            //添加数组
            this.items=ls1MissBeans;
        }
}
