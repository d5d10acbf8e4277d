/*
 * Reads the device's phone contacts on a background thread, sorts them by pinyin initial and shows
 * them in a list with a letter side bar for quick scrolling. A ContactHandler on the main thread
 * carries the work back in two messages. Message 0 shows the loading dialog. Message 1 assigns
 * sort letters, sorts the list, builds the adapter and hides the dialog. Touching the side bar
 * maps a letter to the first contact with that sort letter through getPositionForSection().
 * onDestroy() clears and drops the handler, so a late result from the loader thread is not
 * delivered.
 */
package com.solnono.kre.mor.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.SectionIndexer;

import butterknife.BindView;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.base.BasePresenter;
import com.solnono.kre.mor.manager.ContactManager;
import com.solnono.kre.mor.manager.PinyinComparator;
import com.solnono.kre.mor.model.ContactItem;
import com.easyconnect.wy.R;
import com.velnelia.lib.adapter.CommonAdapter;
import com.velnelia.lib.util.PinyinUtils;
import com.velnelia.lib.util.StringUtils;
import com.velnelia.lib.view.LoadingDialog;
import com.velnelia.lib.view.SideBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 联系人列表
 *
 */

public class SelectContactActivity extends BaseActivity implements SectionIndexer {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    /**
     * 好友列表
     */
    private List<ContactItem> contacts = new ArrayList<>();
    private CommonAdapter adapter;
    private LinearLayoutManager layoutManager;
    private PinyinComparator pinyinComparator;
    private ContactManager contactManager;
    private ContactHandler handler;
    /**
     * Filled from intent extras in initView(); each is null when the caller did not supply that
     * extra.
     */
    String contactName1, contactName2, contactName3, contactPhone1, contactPhone2, contactPhone3;

    /**
     * Gives each contact one sort letter: the upper-cased first character of its pinyin spelling
     * if that is A–Z, otherwise "#". For example, a spelling starting "zhang" gives "Z", and one
     * starting with a digit gives "#". The items are changed in place and the same list is
     * returned.
     */
    private List<ContactItem> assignSortLetters(List<ContactItem> contactItems) {
        for (int i = 0; i < contactItems.size(); i++) {
            //汉字转换成拼音
            String pinyin = contactManager.getSelling(PinyinUtils
                    .getFullSpell(contactItems.get(i).getName()));
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                contactItems.get(i).setSortLetters(sortString.toUpperCase());
            } else {
                contactItems.get(i).setSortLetters("#");
            }
        }
        return contactItems;
    }

    private void loadContacts() {
        // Contacts are queried off the main thread, and the result reaches the UI thread only
        // through the handler.
        new Thread(() -> {
            try (Cursor cursor = getApplicationContext().getContentResolver().query(ContactsContract
                        .CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)) {
                // A null cursor ends the loop at once, so the list stays empty and message 1 is
                // still sent.
                while (cursor != null && cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract
                            .CommonDataKinds.Phone.DISPLAY_NAME));
                    String phone = cursor.getString(cursor.getColumnIndex(ContactsContract
                            .CommonDataKinds.Phone.NUMBER));
                    // Rows missing either a name or a number are skipped.
                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(phone)) {
                        ContactItem contactItem = new ContactItem();
                        contactItem.setName(name);
                        contactItem.setPhone(phone);
                        contacts.add(contactItem);
                    }
                }
            } catch (Exception e) {
                // Any failure during the query is only logged; the contacts gathered up to that
                // point are still delivered.
                e.printStackTrace();
            }
            // A what value of 1 tells ContactHandler the list is ready; obj carries the same list
            // object the activity already holds.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = contacts;
            // the activity may already be destroyed and the handler cleared
            ContactHandler contactHandler = handler;
            if (contactHandler != null) {
                contactHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 初始化recyclerView
     */
    private void setupRecyclerView() {
        // Called from ContactHandler only after the list is sorted, so the adapter is created with
        // the final order.
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new SelectContactAdapter(this, mContext, R.layout.item_list_contact, contacts);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_contact;
    }

    @Override
    public void initView() {
        super.initView();
        //设置toolbar标题
        setToolbar(R.string.contact_list);
        // The handler is created first, so message 0 is queued to show the loading dialog before
        // the loader thread starts and can post message 1.
        handler = new ContactHandler(this);
        handler.sendEmptyMessage(0);

        contactManager = ContactManager.getInstance();
        pinyinComparator = new PinyinComparator();

        contactName1 = getIntent().getStringExtra("contactName1");
        contactName2 = getIntent().getStringExtra("contactName2");
        contactName3 = getIntent().getStringExtra("contactName3");
        contactPhone1 = getIntent().getStringExtra("contactPhone1");
        contactPhone2 = getIntent().getStringExtra("contactPhone2");
        contactPhone3 = getIntent().getStringExtra("contactPhone3");

        //加载通讯录
        loadContacts();

        //字母索引监听
        sideBar.setOnTouchingLetterChangedListener(value -> {
            // The side bar supplies a letter, and its first character's code is matched against
            // each contact's sort letter. A result of -1 means no contact has that letter, and the
            // list stays where it is.
            int position = getPositionForSection(value.charAt(0));
            if (position != -1) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // A linear scan that returns the first index whose sort letter starts with sectionIndex.
        // For example, 'M' (77) returns the index of the first contact sorted under M.
        for (int i = 0; i < contacts.size(); i++) {
            String sortStr = contacts.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the sort letter's character code as the section, or 0 when no letter has been
        // assigned.
        if (contacts.get(position).getSortLetters() != null) {
            return contacts.get(position).getSortLetters().charAt(0);
        } else {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing pending messages and nulling the field stops both a queued dialog message
            // and the loader thread's later result from reaching a destroyed activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Static, with only a weak reference to the activity, so a queued message does not keep the
     * activity alive; messages that arrive after the activity has been collected are ignored.
     */
    static class ContactHandler extends Handler {
        private WeakReference<SelectContactActivity> activityRef;

        public ContactHandler(SelectContactActivity activity) {
            activityRef = new WeakReference<SelectContactActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SelectContactActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        LoadingDialog.show(activity);
                        break;
                    case 1:
                        List<ContactItem> contacts = (List<ContactItem>) msg.obj;
                        // Letters are assigned before the sort and before the adapter is built, so
                        // getPositionForSection() finds a letter on every item.
                        activity.assignSortLetters(contacts);
                        activity.contacts = contacts;
                        Collections.sort(activity.contacts, activity.pinyinComparator);
                        activity.setupRecyclerView();
                        LoadingDialog.dismiss(activity);
                        break;
                }
            }
        }

    }
}
