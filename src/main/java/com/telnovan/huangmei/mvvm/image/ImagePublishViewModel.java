/*
 * Holds the observable state of one picture being published. ImagePublishActivity fills in user,
 * size and description and listens to publishState. The save callback sets publishState.
 */
package com.telnovan.huangmei.mvvm.image;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.telnovan.huangmei.entity.User;

/**
 * The fields of the picture being published.
 */
public class ImagePublishViewModel {

    public final ObservableField<String> description = new ObservableField<>("");
    public final ObservableField<String> artist = new ObservableField<>("");
    public final ObservableField<String> artist2 = new ObservableField<>("");
    public final ObservableField<String> character = new ObservableField<>("");
    public final ObservableField<User> user = new ObservableField<>();
    /**
     * width and height start at 0 and are filled from the picture's decoded bounds just before
     * upload.
     */
    public final ObservableInt width = new ObservableInt();
    public final ObservableInt height = new ObservableInt();
    public final ObservableInt status = new ObservableInt();
    public final ObservableBoolean anonymous = new ObservableBoolean(false);
    /**
     * 0 while editing, 1 once the picture is saved, 2 when saving it failed.
     */
    public final ObservableInt publishState = new ObservableInt(0);
}
