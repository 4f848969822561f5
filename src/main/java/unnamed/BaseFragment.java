package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.telnovan.huangmei.framework.KBaseActivity;

/**
 * Fragment base: mContext is the hosting activity while the fragment is attached.
 */
public class BaseFragment extends Fragment {
    public KBaseActivity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (KBaseActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
}
