package com.lanbevel.jsonAppnewgb.GbHandler;

/**
 * Data holder for Firebase deserialization. It relies on the implicit no-arg constructor and on
 * getter/setter names matching the database keys.
 */
public class Mery {

    private  String codeMery;
    private  String rwdMery;
    private  String fbMery;
    private String linkMery;

    public String getCodeMery(){
        return codeMery;
    }

    public void setCodeMery(String ready){
        this.codeMery = ready;
    }

    public String getRwdMery(){
        return rwdMery;
    }

    public void setRwdMery(String save){
        this.rwdMery = save;
    }

    public String getFbMery(){
        return fbMery;
    }

    public void setFbMery(String share){
        this.fbMery = share;
    }

    public String getLinkMery(){
        return linkMery;
    }

    public void setLinkMery(String link){
        this.linkMery = link;
    }
}
