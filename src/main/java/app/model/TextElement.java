package app.model;

/**
 * 文本类型的组件的属性
 */
public class TextElement {

    //公共属性
    //文本
    public String text;
    //位置
    public float x;
    /**
     * No field has an initializer. x, y, width, height and fontSize start at 0, and text,
     * fontFamily and alignment at null.
     */
    public float y;
    //文本边距
    public float width;
    public float height;
    //文本分配的分量
    public float fontSize;
    //使用的字体的名字
    public String fontFamily;//sunmi.ttf  ;  sunmi-bold.ttf
    //文本的对齐方式:center(默认居中),left左对齐,right右对齐,justify两端对齐
    public String alignment;

}
