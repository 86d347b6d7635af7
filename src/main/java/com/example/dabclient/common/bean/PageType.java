/*
 * Three page-type constants, whose ordinals run from 0 to 2 in the declared order.
 */
package com.example.dabclient.common.bean;

public enum PageType {
    NO_DEFINE,
    DAB_PAGE,
    DAB_RADIO
}
