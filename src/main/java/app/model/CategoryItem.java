/*
 * Plain holder for a category record: its id, its parent's id and its display name.
 */
package app.model;

public class CategoryItem {
    public String id;
    public String parentId;
    public String name;

    public CategoryItem(String cls_id,String cls_name,String p_cls_id,String s_cls_name){
        this.id=cls_id;
        this.name=cls_name;
        this.parentId=p_cls_id;
    }
}
