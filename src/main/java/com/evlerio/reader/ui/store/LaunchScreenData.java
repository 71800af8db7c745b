/*
 * A serializable holder for one launch-screen ad: its id, image, action URL, skip flag and display
 * limits.
 */
package com.evlerio.reader.ui.store;

import java.io.Serializable;

public class LaunchScreenData implements Serializable {
    /*开屏广告Id*/
    public String id;
    /*开屏广告是否可跳过*/
    public int isSkip;
    /*开屏广告的图片url*/
    public String image;
    /*广告的行为url*/
    public String url;
    /*最多展现次数*/
    public int maxDisplayTimes;
    /*开屏广告最少展现时间*/
    public int minSkipTime;

}
