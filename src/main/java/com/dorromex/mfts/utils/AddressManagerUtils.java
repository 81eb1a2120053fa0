/*
 * A singleton that shows a three-level region picker (province, city, district) in a bottom
 * dialog, fed from City rows loaded from the local database. init must run before
 * showDialogAddress; otherwise cityModels stays empty and getDataAddress never answers the
 * selector. Each level lists the rows whose pid equals the parent id, and the first level uses the
 * fixed root 100000. On selection, the names and the last id are kept in the singleton's fields,
 * written to the TextView and passed to the InSetData callback.
 */
package com.dorromex.mfts.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import chihane.jdselector.BottomDialog;
import chihane.jdselector.DataProvider;
import chihane.jdselector.ISelectAble;
import chihane.jdselector.SelectedListener;
import chihane.jdselector.Selector;

import com.dorromex.mfts.base.MyApplication;
import com.dorromex.mfts.greendao.City;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerUtils {

    private static AddressManagerUtils instance;
    private int region_id;
    private String provice="";
    private String city="";
    private String distract ="";

    /**
     * Empty until init copies every City row into it, and reloaded in full on each later init.
     */
    private List<City> cityModels=new ArrayList<>();
    /**
     * Shared buffer that is cleared and refilled on every level query before being sent to the
     * receiver.
     */
    List<ISelectAble> ls_yh=new ArrayList<>();
    private AddressManagerUtils(){

    }
    public interface InSetData{
        void setData(String provice,String city,String distract,int region_id);
    }
    /**
     * The synchronized method makes concurrent first calls create only one instance.
     */
    public static synchronized AddressManagerUtils getInstance() {
        if (instance == null) {
            instance = new AddressManagerUtils();
        }
        return instance;
    }
    public void init(){
        cityModels= MyApplication.getInstances().getDaoSession().getCityDao().loadAll();
    }

    public void showDialogAddress(final Context context, final TextView tvArea, final InSetData inSetData){
        final BottomDialog dialog_yh = new BottomDialog(context);
        final Selector selector = new Selector(context,3);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int level, int parent, int position, DataReceiver dataReceiver) {
                // 第一级使用根节点编号查询
                int parentId = level == 0 ? 100000: parent;
                getDataAddress(level,parentId,position,dataReceiver);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> arrayList) {
                String addr = "";
                for (ISelectAble area : arrayList) {
                    // Each name is followed by a space, so picks A, B, C give "A B C ".
                    addr += area.getName() + " ";
                }
                // A null slot leaves in place the name kept from an earlier selection, because the
                // fields belong to the singleton.
                if (arrayList.get(0) != null) {
                    provice = arrayList.get(0).getName();
                }
                if (arrayList.get(1) != null) {
                    city = arrayList.get(1).getName();
                }
                if (arrayList.get(2) != null) {
                    distract = arrayList.get(2).getName();
                }
                // The id comes from the last picked entry, the district when all three levels are
                // chosen.
                region_id = arrayList.get(arrayList.size() - 1).getId();
                tvArea.setText(addr);
                inSetData.setData(provice, city, distract, region_id);
                dialog_yh.dismiss();
            }
        });
        dialog_yh.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        dialog_yh.init(context, selector);
        dialog_yh.show();

    }

    private void getDataAddress(int level, int parentId, int position, DataProvider.DataReceiver dataReceiver) {
        // With no rows loaded, the receiver is never called, so the level shows no options.
        if (cityModels.size() > 0) {
            ls_yh.clear();
            for (int i = 0; i < cityModels.size(); i++) {
                // pid is compared as text, so parentId 100000 matches only a pid of exactly
                // "100000".
                if (cityModels.get(i).getPid().equals("" + parentId)) {
                    ls_yh.add(cityModels.get(i));
                }
            }
            dataReceiver.send(ls_yh);
        }
    }

}
