// Stand-in for the guess-TV library's TvActorBean: one TV show or actor, with the asset name of its picture.
package com.stark.guesstv.lib.module.bean;

public class TvActorBean {

    public String name;
    public String imgName;

    public TvActorBean(String name, String imgName) {
        this.name = name;
        this.imgName = imgName;
    }
}
