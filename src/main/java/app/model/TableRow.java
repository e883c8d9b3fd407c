package app.model;

/**
 * One row of the eight-column header tables: the column captions (empty for unused columns), in
 * the order the header adapters lay them out as top_1 to top_8.
 */
public class TableRow {
    private Long id;
    private String col1;
    private String col2;
    private String col3;
    private String col4;
    private String col5;
    private String col6;
    private String col7;
    private String col8;

    public TableRow(Long id, String col1, String col2, String col3, String col4, String col5,
                    String col6, String col7, String col8) {
        this.id = id;
        this.col1 = col1;
        this.col2 = col2;
        this.col3 = col3;
        this.col4 = col4;
        this.col5 = col5;
        this.col6 = col6;
        this.col7 = col7;
        this.col8 = col8;
    }

    public Long getId() {
        return id;
    }

    public String getCol1() {
        return col1;
    }

    public String getCol2() {
        return col2;
    }

    public String getCol3() {
        return col3;
    }

    public String getCol4() {
        return col4;
    }

    public String getCol5() {
        return col5;
    }

    public String getCol6() {
        return col6;
    }

    public String getCol7() {
        return col7;
    }

    public String getCol8() {
        return col8;
    }
}
