package unnamed;

import android.os.CountDownTimer;
import android.widget.Button;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.user.BindPhoneActivity;

/**
 * Counts a minute down on the bind-phone screen's code button after a code was sent; the button
 * asks for a new code again when the time is up.
 */
public final class CodeCountDownTimer extends CountDownTimer {
    public final BindPhoneActivity activity;

    public CodeCountDownTimer(BindPhoneActivity activity) {
        super(60_000L, 1_000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Button button = activity.findViewById(R.id.btn_code);
        button.setEnabled(false);
        button.setText(activity.getString(R.string.bind_phone_resend, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        Button button = activity.findViewById(R.id.btn_code);
        button.setEnabled(true);
        button.setText(R.string.bind_phone_code);
    }
}
