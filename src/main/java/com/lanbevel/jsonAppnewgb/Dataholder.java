/*
 * Pairs an integer flag id with a code string in two package-visible, mutable fields.
 */
package com.lanbevel.jsonAppnewgb;

class Dataholder {
    int flagId;
    String Ccode;
    public Dataholder(int flagId, String ccode) {
        this.flagId = flagId;
        Ccode = ccode;
    }
}
