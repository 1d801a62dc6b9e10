package edit.password.management.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the tabs: inflates the layout, binds its views, then sets up the top bar.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initTopBar();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set here, not in onAttach, so activity is null until the view is first created.
        activity = requireActivity();
        // attachToRoot false: the FragmentManager adds the view to container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Runs after binding, so the top bar fields are set.
        initTopBar();
        return view;
    }
}
