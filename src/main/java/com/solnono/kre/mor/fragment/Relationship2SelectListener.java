/*
 * Handles confirmation of the second relationship picker by storing the chosen index, resolving
 * relation2 from the option's display text, and writing that text into the second relationship row
 * of the contact form.
 */
package com.solnono.kre.mor.fragment;

import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

class Relationship2SelectListener extends DialogListener {
  final ContactInfomationFragment fragment;

  Relationship2SelectListener(ContactInfomationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSureClickListener(Object selected) {
    // The event goes out only while relation2 is empty, so it marks the first choice; picking
    // again only overwrites the index, key and text.
    if(StringUtils.isEmpty(fragment.relation2)) {
      EventBus.post(new SelectionEvent(3, true));
    }
    // selected must be an Integer index into options; relation2 holds the key found in
    // relationJson.
    fragment.relation2Index = (Integer) selected;
    fragment.relation2 = StringUtils.getJSONObjectKey(fragment.options.get(fragment.relation2Index), "relation", fragment.relationJson);
    this.fragment.setFieldText(fragment.stvRelationship2, fragment.options.get(fragment.relation2Index));
  }
}
