package edit.password.management.ad;

import edit.password.management.base.BaseFragment;

/**
 * A tab whose actions wait for the ad step, as in AdActivity: setupActions runs after it.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Uses the activity that BaseFragment sets in onCreateView, so call it only once the view
     * exists.
     */
    public void showAd() {
        AdActivity.showAd(activity, this::setupActions);
    }

    /** The pending action, once the ad step is done. */
    protected abstract void setupActions();
}
