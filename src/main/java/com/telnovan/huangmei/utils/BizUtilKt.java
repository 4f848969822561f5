/*
 * Shows one of two dialogs depending on the object's type. An object that is not an HmPic gets a
 * plain delete confirmation whose button is handled by DialogClickListener2. An HmPic gets the
 * dialog_edit_pic form filled from its fields. The form's save button is handled by
 * DeleteDialogClickListener, and a separate delete button by DeletePicClickListener.
 */
package com.telnovan.huangmei.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import cn.bmob.v3.BmobObject;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;

import unnamed.DeleteDialogClickListener;
import unnamed.DeletePicClickListener;
import unnamed.DialogClickListener2;

/**
 * The edit / soft-delete dialog of a resource: a picture's fields are edited, saved or deleted;
 * any other resource is only soft-deleted.
 */
public final class BizUtilKt {
    private BizUtilKt() {
    }

    public static void showDeleteBmobObjectDialog(Context context, BmobObject object) {
        if (!(object instanceof HmPic)) {
            new AlertDialog.Builder(context)
                    .setMessage("确定删除？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("删除", new DialogClickListener2(object, 3, context))
                    .show();
            return;
        }
        HmPic pic = (HmPic) object;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_pic, null);
        EditText artist = view.findViewById(R.id.et_artist);
        EditText artist2 = view.findViewById(R.id.et_artist2);
        EditText character = view.findViewById(R.id.et_character);
        EditText description = view.findViewById(R.id.et_description);
        EditText likeCount = view.findViewById(R.id.et_like_count);
        EditText sort = view.findViewById(R.id.et_sort);
        EditText status = view.findViewById(R.id.et_status);
        SwitchCompat shown = view.findViewById(R.id.sc_shown);
        artist.setText(pic.artist);
        artist2.setText(pic.artist2);
        character.setText(pic.character);
        description.setText(pic.description);
        // Numeric fields are shown as their decimal text; a likeCount of 12 shows "12".
        likeCount.setText(String.valueOf(pic.likeCount));
        sort.setText(String.valueOf(pic.sort));
        status.setText(String.valueOf(pic.status));
        // The switch is checked when the picture is shown, meaning not soft-deleted.
        shown.setChecked(!pic.isDeleted);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("编辑图片")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DeleteDialogClickListener(pic, artist, artist2, likeCount, description,
                        character, sort, shown, status, context))
                .show();
        // The delete button is wired only after show() because its listener is given the dialog,
        // which exists once show() has returned it.
        view.findViewById(R.id.btn_delete).setOnClickListener(new DeletePicClickListener(pic, shown, dialog, context));
    }
}
