/*
 * Handles confirmation of the first relationship picker by saving the chosen index, looking up
 * relation1 from the option's display text, and showing that same text in the first relationship
 * row of the contact form.
 */
package com.solnono.kre.mor.fragment;

import com.solnono.kre.mor.event.SelectionEvent;
import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.bus.EventBus;
import com.velnelia.lib.util.StringUtils;

class Relationship1SelectListener extends DialogListener {
  final ContactInfomationFragment fragment;

  Relationship1SelectListener(ContactInfomationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSureClickListener(Object selected) {
    // SelectionEvent(3, true) fires only while relation1 is still empty, so choosing a different
    // relationship later posts no second event.
    if(StringUtils.isEmpty(fragment.relation1)) {
      EventBus.post(new SelectionEvent(3, true));
    }
    // selected must be an Integer index into options; relation1 holds the key found in
    // relationJson.
    fragment.relation1Index = (Integer) selected;
    fragment.relation1 = StringUtils.getJSONObjectKey(fragment.options.get(fragment.relation1Index), "relation", fragment.relationJson);
    this.fragment.setFieldText(fragment.stvRelationship1, fragment.options.get(fragment.relation1Index));
  }
}
