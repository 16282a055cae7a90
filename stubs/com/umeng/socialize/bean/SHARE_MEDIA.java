// Stand-in for Umeng share's SHARE_MEDIA (not served by any registry): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ
}
