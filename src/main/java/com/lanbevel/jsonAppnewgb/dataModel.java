/*
 * Plain holder of seven strings and one int, each with a getter and a setter that read or write
 * the field directly with no checks. Unset strings read as null and img reads as 0.
 */
package com.lanbevel.jsonAppnewgb;

public class dataModel {
    private String Inter2, Inter3, Inter4, Inter5, pub, Inter, pk;
    private int img;

    public String getPk() {
        return pk;
    }

    /**
     * Stores the value as given, including null; the same holds for every setter below.
     */
    public void setPk(String pk) {
        this.pk = pk;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getInter2() {
        return Inter2;
    }

    public void setInter2(String inter2) {
        Inter2 = inter2;
    }

    public String getInter3() {
        return Inter3;
    }

    public void setInter3(String inter3) {
        Inter3 = inter3;
    }

    public String getInter4() {
        return Inter4;
    }

    public void setInter4(String inter4) {
        Inter4 = inter4;
    }

    public String getInter5() {
        return Inter5;
    }

    public void setInter5(String inter5) {
        Inter5 = inter5;
    }

    public String getPub() {
        return pub;
    }

    public void setPub(String pub) {
        this.pub = pub;
    }

    public String getInter() {
        return Inter;
    }

    public void setInter(String inter) {
        Inter = inter;
    }
}
