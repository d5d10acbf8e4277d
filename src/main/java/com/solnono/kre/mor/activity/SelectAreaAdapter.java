package com.solnono.kre.mor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.easyconnect.wy.R;
import com.velnelia.lib.adapter.base.ViewHolder;
import com.velnelia.lib.adapter.CommonAdapter;

import java.util.List;

/**
 * Lists area names. Each tap moves activity.level from 0 up to 3 and returns the choice at the
 * last level.
 */
class SelectAreaAdapter extends CommonAdapter<String> {
  final SelectAreaActivity activity;

  SelectAreaAdapter(SelectAreaActivity activity, Context context, int layoutId, List<String> datas) {
    super(context, layoutId, datas);
    this.activity = activity;
  }

  @Override
  protected void convert(ViewHolder holder, String areaName, final int position) {
    holder.setText(R.id.tv_area, areaName);
    holder.setOnClickListener(R.id.tv_area, v -> {
      // 未到最后一级时加载下一级区域，最后一级时返回所选地址
      if (activity.level == 0) {
        // This assumes areaList holds the entries in the same order as the names shown.
        activity.provinceId = activity.areaList.get(position).getId();
        activity.provinceName = activity.areaList.get(position).getName();
        // Level changes before loadAreas so the next list is loaded for the new level.
        activity.level = 1;
        activity.loadAreas();
        activity.setTitle(R.string.city);
      } else if (activity.level == 1) {
        activity.cityId = activity.areaList.get(position).getId();
        activity.cityName = activity.areaList.get(position).getName();
        activity.level = 2;
        activity.loadAreas();
        activity.setTitle(R.string.region);
      } else if (activity.level == 2) {
        activity.regionId = activity.areaList.get(position).getId();
        activity.regionName = activity.areaList.get(position).getName();
        activity.level = 3;
        activity.loadAreas();
        activity.setTitle(R.string.village);
      } else if (activity.level == 3) {
        // The four chosen ids go out as provinceId, cityId, regionId and villageId, in the order
        // they were picked.
        activity.villageId = activity.areaList.get(position).getId();
        activity.villageName = activity.areaList.get(position).getName();
        Intent intent = new Intent();
        intent.putExtra("provinceId", activity.provinceId);
        intent.putExtra("cityId", activity.cityId);
        intent.putExtra("regionId", activity.regionId);
        intent.putExtra("villageId", activity.villageId);
        // The names are trimmed and joined one per line, so four picks give "A\nB\nC\nD".
        intent.putExtra("area", activity.provinceName.trim() + "\n" +
                activity.cityName.trim() + "\n" + activity.regionName.trim() + "\n" + activity.villageName.trim());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
      }
    });
  }
}
