// Stand-in for the MobFox SDK (com.mobfox.sdk): the mode a MobFoxView requests ads in.
package com.mobfox.sdk;

public enum Mode {
    LIVE
}
