/*
 * Pairs a tab's title with a layout resource id and uses that id to choose which fragment the tab
 * shows. createFragment switches over six layout ids and falls back to AddPhoto for any other id,
 * so every tab gets one of the six fragment types.
 */
package com.altarix.android.ui.cac.views;

import android.support.v4.app.Fragment;

import com.altarix.android.config.pro.R;
import com.altarix.android.ui.cac.views.tabs.AddPhoto;
import com.altarix.android.ui.cac.views.tabs.Embossment;
import com.altarix.android.ui.cac.views.tabs.Messaging;
import com.altarix.android.ui.cac.views.tabs.Network;
import com.altarix.android.ui.cac.views.tabs.Packaging;
import com.altarix.android.ui.cac.views.tabs.Value;
import com.altarix.android.ui.fragments.BaseV4Fragment;

public class CacTab  {

    /**
     * Serves both as the tab's layout and as the key createFragment switches on. Both fields are
     * final, so a tab's fragment type is fixed when it is constructed.
     */
    public final int layoutId;
    public final String title;

    public CacTab(String title, int layoutId) {
        this.title = title;
        this.layoutId = layoutId;
    }

    Fragment createFragment(){
        BaseV4Fragment bf;
        switch (layoutId){

            case R.layout.fragment_cac_photo:
                bf = AddPhoto.newInstance();
                break;
            case R.layout.fragment_cac_package:
                bf =  Packaging.newInstance();
                break;
            case R.layout.fragment_message:
                bf =  Messaging.newInstance();
                break;
            case R.layout.fragment_cac_network:
                bf =  Network.newInstance();
                break;
            case R.layout.fragment_cac_recipient:
                bf =  Embossment.newInstance();
                break;
            case R.layout.fragment_cac_value:
                bf =  Value.newInstance();
                break;
            default:
                bf =  AddPhoto.newInstance();
        }

        return bf;
    }

}
