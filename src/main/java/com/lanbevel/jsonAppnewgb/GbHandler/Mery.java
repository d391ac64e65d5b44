/*
 * Plain data holder that Firebase fills from a database snapshot: DataSnapshot.getValue maps child
 * keys onto the properties these getters and setters expose, using the implicit no-argument
 * constructor to create the instance.
 */
package com.lanbevel.jsonAppnewgb.GbHandler;

public class Mery {

    private  String codeMery;
    private  String rwdMery;
    private  String fbMery;
    private String linkMery;

    public String getCodeMery(){
        return codeMery;
    }

    public void setCodeMery(String codeMery){
        this.codeMery = codeMery;
    }

    public String getRwdMery(){
        return rwdMery;
    }

    public void setRwdMery(String rwdMery){
        this.rwdMery = rwdMery;
    }

    public String getFbMery(){
        return fbMery;
    }

    public void setFbMery(String fbMery){
        this.fbMery = fbMery;
    }

    public String getLinkMery(){
        return linkMery;
    }

    public void setLinkMery(String linkMery){
        this.linkMery = linkMery;
    }
}
