/*
 * Models a three-level permission tree: a PermissionGroup holds PermissionSubGroup entries, each
 * of which holds PermissionLeaf entries, and every node carries an id, a display name stored in
 * shopName and its own checked flag. The constructors store the given lists by reference, so later
 * changes to those lists show through getItems. Nothing here links the flags of a parent and its
 * children; any cascading of checks has to be done by callers walking the lists.
 */
package app.model;

import java.util.List;

public class PermissionGroup {
    public long id;
    public List<PermissionSubGroup> items;
    public String shopName;
    public boolean checked=false;
       //有参构造
    public PermissionGroup(long id, String shop_name, boolean check, List<PermissionSubGroup> perMiss1Beans) {
        this.id = id;
        this.shopName = shop_name;
        this.checked=check;
        //添加数组
        this.items=perMiss1Beans;
    }
        /**
         * Returns the stored list itself, which is null when the constructor received null.
         */
        public List<PermissionSubGroup> getItems() {
        return items;
    }

        public long getId() {
        return id;
    }

        public String getShopName() {
        return shopName;
    }

        public boolean getChecked(){
        return checked;
    }
        public void setChecked(boolean check){
        this.checked=check;
    }

        /**
         * Concatenating items calls List.toString, which in turn calls each child's toString, so
         * the output spells out the whole subtree.
         */
        @Override
        public String toString() {
        return "PerMissBean{" +
                "id=" + id +
                ", shop_name='" + shopName + '\'' +
                ", check=" + checked +
                ", perMiss1Beans=" + items +
                '}';
    }

    /**
     * Middle level of the tree; its fields are public and also exposed through getters, so either
     * route reads the same values.
     */
    public static class PermissionSubGroup {

        public long id;

        public List<PermissionLeaf> items;

        //有参构造
        public PermissionSubGroup(long id, String shop_name, boolean check, List<PermissionLeaf> perMiss2Beans) {
            this.id = id;
            this.shopName = shop_name;
            this.checked=check;
            //添加数组
            this.items=perMiss2Beans;
        }
        public String shopName;
        public boolean checked=false;

        @Override
        public String toString() {
            return "PerMiss1Bean{" +
                    "id=" + id +
                    ", shop_name='" + shopName + '\'' +
                    ", check=" + checked +
                    ", perMiss2Beans=" + items +
                    '}';
        }
        public List<PermissionLeaf> getItems() {
            return items;
        }

        public long getId() {
            return id;
        }

        public String getShopName() {
            return shopName;
        }

        public boolean getChecked(){
            return checked;
        }
        public void setChecked(boolean check){
            this.checked=check;
        }

        /**
         * Leaf of the tree, with no child list; its checked flag is the finest selection the tree
         * records.
         */
        public static class PermissionLeaf {
            public long id;
            public String shopName;
            public boolean checked=false;
            public PermissionLeaf(long id, String shop_name, boolean check) {
                this.id = id;
                this.shopName = shop_name;
                this.checked=check;

            }
            @Override
            public String toString() {
                return "PerMiss2Bean{" +
                        "id=" + id +
                        ", shop_name='" + shopName + '\'' +
                        ", check=" + checked +
                        '}';
            }

            public long getId() {
                return id;
            }

            public String getShopName() {
                return shopName;
            }

            public boolean getChecked(){
                return checked;
            }
            public void setChecked(boolean check){
                this.checked=check;
            }
        }
    }
}
