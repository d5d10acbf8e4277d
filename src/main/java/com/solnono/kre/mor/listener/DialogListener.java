/*
 * Callback base whose methods all do nothing by default, so subclasses override only the ones they
 * need.
 */
package com.solnono.kre.mor.listener;

import java.io.File;

public abstract class DialogListener {
    public void onSureClickListener(){};

    public void onFileListener(File file){}

    public void onSureClickListener(Object object){}

    public void onDateSelectListener(int year, int month, int day){}
}
