/*
 * Bottom-anchored, full-width dialog offering two choices, camera and album. Each choice is
 * reported to a single DialogListener as 0 or 1 through onSureClickListener(Object). Choosing an
 * option does not dismiss the dialog.
 */
package com.solnono.kre.mor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solnono.kre.mor.listener.DialogListener;
import com.easyconnect.wy.R;

public class SelectPhotoDialog extends Dialog {

    private DialogListener listener;
    private Context context;

    public SelectPhotoDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Dialog_Alert);
        // context must be assigned before initDialogView, which inflates the layout with it.
        this.context=context;
        initDialogView();
    }

    private void initDialogView() {
        View view = View.inflate(context, R.layout.dialog_select_photo, null);
        // The pick is passed boxed as an Integer; with no listener set, the tap does nothing.
        view.findViewById(R.id.tv_take_camera).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSureClickListener(0);
            }
        });

        view.findViewById(R.id.tv_take_album).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSureClickListener(1);
            }
        });

        setContentView(view);
        Window dialogWindow = getWindow();
        // The window is full width with content height, anchored to the bottom and using the
        // custom animation style. These settings are applied after setContentView.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_animation);
    }

    public void setOnDialogInterface(DialogListener listener) {
        this.listener = listener;
    }

    /** Lambda form: pick is 0 for camera and 1 for album. */
    public void setOnDialogInterface(OnPickListener pick) {
        // Replaces any listener set earlier, since both setters write the same field. Only the
        // Object overload is overridden, so other DialogListener callbacks stay no-ops. The cast
        // relies on the Integer that both click handlers pass.
        this.listener = new DialogListener() {
            @Override
            public void onSureClickListener(Object object) {
                pick.onPick((Integer) object);
            }
        };
    }

    public interface OnPickListener {
        void onPick(int pick);
    }

}
