/*
 * Static tables of drawable and color resource IDs. There are three seven-entry tables and four
 * three-entry preview tables.
 */
package com.lanbevel.jsonAppnewgb.pack;

import com.lanbevel.jsonAppnewgb.R;

public class ClassA {

   /**
    * backgrounds, socialLogo and colors keep the same order, so one index picks matching entries
    * from all three. For example, index 0 gives R.drawable.fb, R.drawable.logofb and
    * R.color.fbcolor, and index 6 gives R.drawable.whts, R.drawable.logowhats and
    * R.color.whatscolor. Keep this order aligned across the three arrays when editing any of them.
    */
   public static final Integer[] backgrounds = {

           R.drawable.fb,
           R.drawable.snpchat,
           R.drawable.gallery,
           R.drawable.tik,
           R.drawable.youtb,
           R.drawable.insta,
           R.drawable.whts,

    };

    public static final Integer[] socialLogo = {

          R.drawable.logofb,
            R.drawable.logosnap,
            R.drawable.logogallery,
            R.drawable.logotiktok,
            R.drawable.logoyoutb,
            R.drawable.logoinsta,
            R.drawable.logowhats,
    };

    public static final Integer[] colors = {

            R.color.fbcolor,
            R.color.snapcolor,
            R.color.gallerycolor,
            R.color.tikcolor,
            R.color.youtubcolor,
            R.color.instacolor,
            R.color.whatscolor,
    };

    /**
     * Each preview array holds three images. preview2 and preview3 list their resources in 1, 3, 2
     * order, so index 1 in those arrays returns the image numbered 3.
     */
    public static final Integer[] preview1 = {
            R.drawable.aapreview1,
            R.drawable.aapreview2,
            R.drawable.aapreview3,
    };

    public static final Integer[] preview2 = {

            R.drawable.bbpreview1,
            R.drawable.bbpreview3,
            R.drawable.bbpreview2,

    };

    public static final Integer[] preview3 = {
       R.drawable.ccpreview1,
        R.drawable.ccpreview3,
        R.drawable.ccpreview2,

    };

    public static final Integer[] preview4 = {
            R.drawable.ddpreview1,
            R.drawable.ddpreview2,
            R.drawable.ddpreview3,

    };
}
