/*
 * Handles confirmation of the third relationship picker by recording the chosen index, resolving
 * relation3 from the option's display text, and putting that text into the third relationship row
 * of the contact form.
 */
package com.solnono.kre.mor.fragment;

import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

class Relationship3SelectListener extends DialogListener {
  final ContactInfomationFragment fragment;

  Relationship3SelectListener(ContactInfomationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSureClickListener(Object selected) {
    // Posted only on the first selection, while relation3 is empty; after that, later choices
    // replace the stored values without posting again.
    if(StringUtils.isEmpty(fragment.relation3)) {
      EventBus.post(new SelectionEvent(3, true));
    }
    // selected must be an Integer index into options; relation3 holds the key found in
    // relationJson.
    fragment.relation3Index = (Integer) selected;
    fragment.relation3 = StringUtils.getJSONObjectKey(fragment.options.get(fragment.relation3Index), "relation", fragment.relationJson);
    this.fragment.setFieldText(fragment.stvRelationship3, fragment.options.get(fragment.relation3Index));
  }
}
