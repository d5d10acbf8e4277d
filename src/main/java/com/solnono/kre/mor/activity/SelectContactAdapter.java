package com.solnono.kre.mor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solnono.kre.mor.model.ContactItem;
import com.allen.library.SuperTextView;
import com.easyconnect.wy.R;
import com.velnelia.lib.adapter.base.ViewHolder;
import com.velnelia.lib.adapter.CommonAdapter;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.util.ToastUtils;

import java.util.List;

/**
 * Contacts grouped by sort letter, with a header on each group's first row. A tap returns the name
 * and phone.
 */
class SelectContactAdapter extends CommonAdapter<ContactItem> {
  final SelectContactActivity activity;

  SelectContactAdapter(SelectContactActivity activity, Context context, int layoutId,
      List<ContactItem> datas) {
    super(context, layoutId, datas);
    this.activity = activity;
  }

  @Override
  protected void convert(ViewHolder holder, final ContactItem contactItem, int position) {
    int section = activity.getSectionForPosition(position);
    // The header and divider show only on the first row of a section.
    if (position == activity.getPositionForSection(section)) {
      holder.setVisible(R.id.tv_title, true);
      holder.setVisible(R.id.view, true);
      holder.setText(R.id.tv_title, contactItem.getSortLetters());
    } else {
      holder.setVisible(R.id.view, false);
      holder.setVisible(R.id.tv_title, false);
    }
    SuperTextView stvContact = (SuperTextView) holder.getView(R.id.stv_contact);
    // Names over 24 characters are cut to 24 plus "...", so a 30-character name shows as 27
    // characters.
    stvContact.setLeftString(contactItem.getName().length() > 24 ? contactItem.getName().substring(0, 24)+"..." : contactItem.getName())
        .setRightString(contactItem.getPhone());
    stvContact.setOnClickListener(v -> {
      // The contact is refused if its name or phone matches any of the three already chosen. All
      // six checks must pass.
      if (!contactItem.getName().equals(StringUtils.getText(activity.contactName1))
          && !contactItem.getPhone().equals(StringUtils.getText(activity.contactPhone1))
          && !contactItem.getName().equals(StringUtils.getText(activity.contactName2))
          && !contactItem.getPhone().equals(StringUtils.getText(activity.contactPhone2))
          && !contactItem.getName().equals(StringUtils.getText(activity.contactName3))
          && !contactItem.getPhone().equals(StringUtils.getText(activity.contactPhone3))) {
        Intent intent = new Intent();
        // The caller reads the result from the "name" and "phone" extras.
        intent.putExtra("name", contactItem.getName());
        intent.putExtra("phone", contactItem.getPhone());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
      } else {
        ToastUtils.showShort(mContext, R.string.the_contact_has_select);
      }
    });
  }
}
