/*
 * Binds splash_container into LauncherActivity.mSplashContainer, and findRequiredViewAsType throws
 * if it is missing. unbind leaves the reference in place, and LauncherActivity.onDestroy clears
 * the container's children.
 */
package edit.password.management.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edit.password.management.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    public LauncherActivity_ViewBinding(final LauncherActivity target, View source) {

        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);

    }

    @Override
    public void unbind() {
        // 不单独释放视图引用
    }

}
