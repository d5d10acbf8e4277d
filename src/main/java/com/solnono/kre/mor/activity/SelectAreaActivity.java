/*
 * Lists administrative areas and lets the user walk down from province through city and district
 * to town, reading them from a local city database. The value of level picks which query
 * loadAreas() runs. That method refills areaList (the items) and areaNames (the strings the
 * adapter shows) and then notifies the adapter. The system back key and the toolbar back button
 * both call goBack(), which raises the view one level and reloads; only at the province level does
 * it finish the activity. initView() must copy the database file and create the adapter before the
 * first loadAreas() call.
 */
package com.solnono.kre.mor.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.base.BasePresenter;
import com.solnono.kre.mor.manager.CityDatabase;
import com.solnono.kre.mor.model.LeaveItem;
import com.easyconnect.wy.R;
import com.velnelia.lib.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省市区
 */

public class SelectAreaActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CommonAdapter adapter;//列表适配器
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<String> areaNames = new ArrayList<>();
    private CityDatabase areaManager;

    /**
     * Runs parallel to areaNames: index i in both lists refers to the same area.
     */
    List<LeaveItem> areaList = new ArrayList<>();

    int level = 0;//0-province,1-city,2-district,3-town
    /**
     * loadAreas() uses provinceId at level 1, cityId at level 2 and regionId at level 3, so
     * each id must be set before level is raised to match it.
     */
    String villageId, provinceName, cityName, regionName, villageName, provinceId,
            cityId, regionId;

    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        adapter = new SelectAreaAdapter(this, mContext, R.layout.item_list_area, areaNames);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Each step back lowers level by one and reloads using the parent id still held. For example,
     * from level 3 it returns to level 2 and lists the districts for cityId again.
     */
    private void goBack() {
        switch (level) {
            case 3:
                level = 2;
                setTitle(R.string.region);
                loadAreas();
                break;
            case 2:
                level = 1;
                setTitle(R.string.city);
                loadAreas();
                break;
            case 1:
                level = 0;
                setTitle(R.string.province);
                loadAreas();
                break;
            case 0:
                finish();
                break;
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_area;
    }

    @Override
    public void initView() {
        super.initView();
        //设置toolbar标题
        setToolbar(R.mipmap.icon_back, R.string.province);
        //设置toolbar返回按钮监听器
        setOnBackClick(v -> goBack());

        // The database file is copied before any query, because loadAreas() below reads from it
        // straight away.
        areaManager = new CityDatabase(mContext);
        areaManager.copyDBFile();

        // setupRecyclerView() must run before loadAreas(), which calls notifyDataSetChanged() on
        // the adapter it creates.
        setupRecyclerView();
        loadAreas();
    }

    final void loadAreas() {
        switch (level) {
            case 0:
                areaNames.clear();
                areaList.clear();
                areaList.addAll(areaManager.getAllProvice());
                for (LeaveItem area : areaList) {
                    areaNames.add(area.getName());
                }
                break;
            case 1:
                areaNames.clear();
                areaList.clear();
                areaList.addAll(areaManager.getCities(provinceId));
                for (LeaveItem area : areaList) {
                    areaNames.add(area.getName());
                }
                break;
            case 2:
                areaNames.clear();
                areaList.clear();
                areaList.addAll(areaManager.getDistrict(cityId));
                for (LeaveItem area : areaList) {
                    areaNames.add(area.getName());
                }
                break;
            case 3:
                areaNames.clear();
                areaList.clear();
                areaList.addAll(areaManager.getSmallDistrict(regionId));
                for (LeaveItem area : areaList) {
                    areaNames.add(area.getName());
                }
                break;
            // A level outside 0–3 leaves both lists untouched and skips the adapter refresh.
            default:
                return;
        }
        adapter.notifyDataSetChanged();
    }

}
